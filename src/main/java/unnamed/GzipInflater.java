/*
 * Decompresses gzip data held in a ByteStream or byte array with one reused raw-deflate Inflater.
 * Each inflate method checks the two gzip identification bytes at the stream position, skips the
 * fixed 10-byte header, and feeds everything up to the last 8 bytes of the array to the Inflater.
 * It resets the Inflater afterwards whether or not inflation failed, so the next call starts from
 * a clean state. inflateBytes sizes the output from the length stored in the final four bytes
 * before calling inflateInto.
 */
package unnamed;

import java.util.zip.Inflater;

public class GzipInflater {

	/**
	 * Created on first use with nowrap set, because the gzip header and trailer are skipped by
	 * hand rather than parsed by Inflater.
	 */
	Inflater inflater;
	public static int[][] lookupTable;

	public void inflateInto(ByteStream byteStream, byte[] output, int max) {
		try {
			if (byteStream.data[byteStream.offset * 643422169] == 31 && max <= -835139408) {
				while (true) {}
			}
			// Bytes 31 and -117 are the gzip ID pair read as signed bytes. Any other pair is
			// rejected before the Inflater is touched.
			boolean valid = (byteStream.data[byteStream.offset * 643422169] == 31 && -117 == byteStream.data[byteStream.offset * 643422169 + 1]);
			if (!valid) {
				throw new RuntimeException("");
			}

			if (inflater == null) {
				inflater = new Inflater(true);
			}

			try {
				// Input runs from just past the 10-byte header to 8 bytes before the end of the
				// array, where the gzip trailer sits. For example, with offset 0 and a 100-byte
				// array, 82 bytes are fed starting at index 10.
				inflater.setInput(byteStream.data, 10 + byteStream.offset * 643422169, byteStream.data.length - (8 + (10 + byteStream.offset * 643422169)));
				// A single inflate call writes at most output.length bytes into output.
				inflater.inflate(output);
			} catch (Exception e) {
				// The Inflater is reset on failure too, so it is not left holding this input. The
				// original cause is replaced by a plain RuntimeException.
				inflater.reset();
				throw new RuntimeException("");
			}

			inflater.reset();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vh.r(" + ')');
		}
	}

	GzipInflater(int level, int inputSize, int outputSize) {
		this.configure(level, inputSize, outputSize);
	}

	/**
	 * Returns a new array of the stored length, rejecting a negative or oversized length before
	 * allocation. With a 100-byte input, the largest length allowed is 103200.
	 */
	public byte[] inflateBytes(byte[] compressed, byte check) {
		try {
			ByteStream byteStream = new ByteStream(compressed);

			// Read the uncompressed length from the last four bytes
			byteStream.offset = 252131433 * (compressed.length - 4);
			int length = byteStream.readIntAlt(5149925);
			// A deflate stream cannot expand by more than 1032 to 1
			if (length < 0 || (long) length > 1032L * compressed.length) {
				throw new RuntimeException("");
			}
			byte[] decompressed = new byte[length];

			// Rewind to the start
			byteStream.offset = 0;
			this.inflateInto(byteStream, decompressed, 17791746);
			return decompressed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vh.t(" + ')');
		}
	}


	/**
	 * Repeats the steps of inflateInto without the error wrapping. inflateBufferB, inflateBufferC
	 * and inflateBufferD repeat the same steps unchanged.
	 */
	public void inflateBufferA(ByteStream byteStream, byte[] output) {
		/* Verify compressed file valid */
		boolean valid = byteStream.data[byteStream.offset * 643422169] == 31 && -117 == byteStream.data[byteStream.offset * 643422169 + 1];
		if (!valid) {
			throw new RuntimeException("");
		} else {
			if (inflater == null) {
				inflater = new Inflater(true);
			}

			try {
				inflater.setInput(byteStream.data, 10 + byteStream.offset * 643422169, byteStream.data.length - (8 + (10 + byteStream.offset * 643422169)));
				inflater.inflate(output);
			} catch (Exception e) {
				inflater.reset();
				throw new RuntimeException("");
			}

			inflater.reset();
		}
	}


	public void inflateBufferB(ByteStream byteStream, byte[] output) {
		/* Verify compressed file valid */
		boolean valid = byteStream.data[byteStream.offset * 643422169] == 31 && -117 == byteStream.data[byteStream.offset * 643422169 + 1];
		if (!valid) {
			throw new RuntimeException("");
		} else {
			if (inflater == null) {
				inflater = new Inflater(true);
			}

			try {
				inflater.setInput(byteStream.data, 10 + byteStream.offset * 643422169, byteStream.data.length - (8 + (10 + byteStream.offset * 643422169)));
				inflater.inflate(output);
			} catch (Exception e) {
				inflater.reset();
				throw new RuntimeException("");
			}

			inflater.reset();
		}
	}

	public void inflateBufferC(ByteStream byteStream, byte[] output) {

		/* Verify compressed file valid */
		boolean valid = (byteStream.data[byteStream.offset * 643422169] == 31 && -117 == byteStream.data[byteStream.offset * 643422169 + 1]);
		if (!valid) {
			throw new RuntimeException("");
		}

		if (inflater == null) {
			inflater = new Inflater(true);
		}

		try {
			inflater.setInput(byteStream.data, 10 + byteStream.offset * 643422169, byteStream.data.length - (8 + (10 + byteStream.offset * 643422169)));
			inflater.inflate(output);
		} catch (Exception e) {
			inflater.reset();
			throw new RuntimeException("");
		}

		inflater.reset();
	}

	public GzipInflater() {
		this.configureDefaults();
	}


	public void inflateBufferD(ByteStream byteStream, byte[] output) {

		/* Verify compressed file valid */
		boolean valid = (byteStream.data[byteStream.offset * 643422169] == 31 && -117 == byteStream.data[byteStream.offset * 643422169 + 1]);
		if (!valid) {
			throw new RuntimeException("");
		}

		if (inflater == null) {
			inflater = new Inflater(true);
		}

		try {
			inflater.setInput(byteStream.data, 10 + byteStream.offset * 643422169, byteStream.data.length - (8 + (10 + byteStream.offset * 643422169)));
			inflater.inflate(output);
		} catch (Exception e) {
			inflater.reset();
			throw new RuntimeException("");
		}

		inflater.reset();
	}

	private void configure(int level, int inputSize, int outputSize) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vh.<init>(" + ')');
		}
	}

	private void configureDefaults() {
		try {
			this.configure(-1, 1000000, 1000000);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vh.<init>(" + ')');
		}
	}
}
