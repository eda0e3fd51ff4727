/*
 * Stores and fetches variable-length files using an index stream and a data stream. The index
 * holds one 6-byte entry per file id: a 24-bit length and a 24-bit first sector. The data stream
 * is split into 520-byte sectors, each holding a header (file id, part number, next sector, one
 * check byte) and then payload. readBlock follows a file's chain from its index entry and checks
 * every header. The write routines first rewrite the index entry, then either overwrite the file's
 * current chain in place or append fresh sectors; read and readSectionAny try in place first and
 * fall back to appending. All stream work runs under synchronized(dataStream) and passes through
 * the shared static scratch buffer, and the class also holds static helpers for a script int
 * stack, definition decoding and menu hit-testing.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class Key
{

	/**
	 * Entries are 6 bytes, and the entry for fileId sits at offset 6 * fileId; an entry counts as
	 * present only when getLimit is at least 6 * fileId + 6.
	 */
	BufferedWindowStream indexStream;
	/**
	 * Sector n starts at offset 520 * n. Sector 0 is never handed out, because a next-sector value
	 * of 0 marks the end of a chain. This stream is also the lock object for every transfer.
	 */
	BufferedWindowStream dataStream;
	/**
	 * Held as a product with a constant. Every use multiplies by 598131079 first; the low byte of
	 * that result is written into each sector header and compared on the way back.
	 */
	int id;
	/**
	 * 520 bytes is exactly one sector: a 10-byte header plus 510 payload bytes, or an 8-byte
	 * header plus 512. It is reused for index entries and sector headers, and is only touched
	 * while dataStream is locked.
	 */
	static byte[] scratch;
	/**
	 * The value blockCount * -1213800967 is the upper bound that read and readSectionAny accept
	 * for length, and that readBlock accepts for a stored total.
	 */
	int blockCount;
	/**
	 * findTarget uses -956354997 * scrollOffset as the width of the sub-menu column.
	 */
	static int scrollOffset;

	static 
	{
		scratch = new byte[520];
	}

	/**
	 * Stores length bytes of data as file fileId. A negative or over-bound length throws
	 * IllegalArgumentException. It returns the result of the in-place attempt or, if that fails,
	 * of the append attempt.
	 */
	public boolean read(int fileId, byte[] data, int length, int guard)
	{
		try
		{
			synchronized (dataStream)
			{
				if (length >= 0)
				{
					if (guard >= 626669493)
						throw new IllegalStateException();
					if (length <= blockCount * -1213800967)
					{
						// The first attempt reuses the sectors the file already owns, so rewriting
						// an existing file does not grow the data stream.
						boolean ok = transferSection(fileId, data, length, true, -488005234);
						if (!ok)
						{
							if (guard >= 626669493)
								while (true) {}
							// The failed in-place attempt may already have rewritten the index
							// entry. This append call writes the entry again, with a start sector
							// at the end of the data stream, so the entry points to a complete
							// chain. Holding the lock across both calls stops another writer on
							// this stream from getting in between them.
							ok = transferSection(fileId, data, length, false, 1481345188);
						}
						return ok;
					}
					if (guard >= 626669493)
						while (true) {}
				}
				throw new IllegalArgumentException();
			}
		}
		catch (java.lang.RuntimeException _ex)
		{
			// Runtime failures are rethrown through ErrorWrapper.wrap together with a fixed label
			// for this method.
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.r(").append(')').toString());
		}
	}

	// Reads a file by following its chain of 520-byte sectors, starting from its 6-byte index entry.
	public byte[] readBlock(int fileId, int guard)
	{
		try
		{
			synchronized (dataStream)
			{
				try
				{
					// For example, fileId 3 needs a limit of at least 24, because its entry spans
					// bytes 18 to 23.
					if (indexStream.getLimit(-1693171520) < 6 + 6 * fileId)
					{
						if (guard == -601402182)
							throw new IllegalStateException();
						return null;
					}
					indexStream.seek(6 * fileId);
					indexStream.writeInternal(scratch, 0, 6, -2075719822);
					// Bytes 0 to 2 form a big-endian total length, so bytes 00 04 00 give 1024.
					int total = ((scratch[0] & 0xff) << 16) + ((scratch[1] & 0xff) << 8) + (scratch[2] & 0xff);
					// Bytes 3 to 5 form the big-endian first sector, so 00 00 02 gives sector 2,
					// which starts at offset 1040.
					int sector = (scratch[5] & 0xff) + (((scratch[3] & 0xff) << 16) + ((scratch[4] & 0xff) << 8));
					if (total >= 0)
					{
						// Oversized totals are rejected before the output array is allocated.
						if (total > blockCount * -1213800967)
						{
							if (guard == -601402182)
								while (true) {}
							return null;
						}
						// A start sector of 0 yields null even when the total is 0. A positive
						// start sector with a total of 0 skips the loop and returns an empty
						// array.
						if (sector > 0)
						{
							if (guard == -601402182)
								throw new IllegalStateException();
							// Integer division means a sector equal to limit / 520 still passes.
							// For example, with a limit of 1040, sector 2 is accepted although it
							// begins exactly at the limit.
							if (sector > dataStream.getLimit(-1693171520) / 520L)
								return null;
							byte out[] = new byte[total];
							int pos = 0;
							int part = 0;
							while (pos < total)
							{
								// The chain ended before total bytes were collected, so no partial
								// array is returned.
								if (0 == sector)
								{
									if (guard == -601402182)
										while (true) {}
									return null;
								}
								dataStream.seek(520 * sector);
								int chunk = total - pos;
								int headerLen;
								int headerId;
								int headerPart;
								int nextSector;
								int headerVersion;
								// Files with ids above 65535 use a 10-byte sector header instead of 8 bytes
								if (fileId > 65535)
								{
									if (guard == -601402182)
										throw new IllegalStateException();
									if (chunk > 510)
									{
										if (guard == -601402182)
											throw new IllegalStateException();
										chunk = 510;
									}
									headerLen = 10;
									// Only the header plus the bytes still needed are taken, so
									// the last sector is read short. For example, a 1024-byte file
									// with a small id reads 8 + 512 bytes twice.
									dataStream.writeInternal(scratch, 0, chunk + headerLen, -1946505206);
									// The id is 32-bit big-endian from bytes 0 to 3; the order of
									// the terms in the sum does not change the result.
									headerId = (scratch[3] & 0xff) + (((scratch[2] & 0xff) << 8) + (((scratch[0] & 0xff) << 24) + ((scratch[1] & 0xff) << 16)));
									headerPart = ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
									// The next sector is 24-bit big-endian from bytes 6 to 8.
									nextSector = ((scratch[7] & 0xff) << 8) + ((scratch[6] & 0xff) << 16) + (scratch[8] & 0xff);
									headerVersion = scratch[9] & 0xff;
								} else
								{
									if (chunk > 512)
									{
										if (guard == -601402182)
											throw new IllegalStateException();
										chunk = 512;
									}
									headerLen = 8;
									dataStream.writeInternal(scratch, 0, headerLen + chunk, -2138552905);
									headerId = ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
									headerPart = ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
									nextSector = ((scratch[4] & 0xff) << 16) + ((scratch[5] & 0xff) << 8) + (scratch[6] & 0xff);
									headerVersion = scratch[7] & 0xff;
								}
								// Each sector must name this file, carry the expected part number
								// (0, 1, 2 and so on in chain order), match the check byte and
								// point to an in-range next sector. Any mismatch makes the whole
								// read return null.
								if (headerId != fileId)
									return null;
								if (guard == -601402182)
									throw new IllegalStateException();
								if (headerPart != part)
									return null;
								if (guard == -601402182)
									throw new IllegalStateException();
								// headerVersion lies in 0 to 255, so this passes only when the
								// product falls in that range and equals the stored byte.
								if (headerVersion != 598131079 * id)
								{
									if (guard == -601402182)
										throw new IllegalStateException();
									return null;
								}
								if (nextSector < 0)
									return null;
								if (guard == -601402182)
									while (true) {}
								if (nextSector > dataStream.getLimit(-1693171520) / 520L)
								{
									if (guard == -601402182)
										throw new IllegalStateException();
									return null;
								}
								int end = headerLen + chunk;
								for (int k = headerLen; k < end; k++)
								{
									if (guard == -601402182)
										throw new IllegalStateException();
									// pos advances across sectors, so the payloads are joined in
									// chain order into out.
									out[pos++] = scratch[k];
								}

								// A next sector of 0 ends the walk only if pos has reached total
								// by then; otherwise the next pass returns null.
								sector = nextSector;
								part++;
							}
							return out;
						}
						return null;
					}
					return null;
				}
				catch (IOException _ex)
				{
					// Any I/O failure, including reading past the end of either stream, gives null
					// rather than an exception.
					return null;
				}
			}
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.t(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as transferSection, including the in-place and append modes and the
	 * header checks. It has no guard parameter and rethrows runtime failures unwrapped; the
	 * do/break loop behaves like a while loop on pos < length.
	 */
	boolean transferSectionA(int fileId, byte[] data, int length, boolean existing)
	{
		synchronized (dataStream)
		{
			try
			{
				int sectors;
				if (existing)
				{
					if (indexStream.getLimit(-1693171520) < fileId * 6 + 6)
						return false;
					indexStream.seek(6 * fileId);
					indexStream.writeInternal(scratch, 0, 6, -2035759950);
					sectors = ((scratch[4] & 0xff) << 8) + ((scratch[3] & 0xff) << 16) + (scratch[5] & 0xff);
					if (sectors <= 0 || sectors > dataStream.getLimit(-1693171520) / 520L)
						return false;
				} else
				{
					// Append mode starts at the first sector wholly beyond the current data. For
					// example, a limit of 1041 gives (1041 + 519) / 520 = 3.
					sectors = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
					if (sectors == 0)
						sectors = 1;
				}
				scratch[0] = (byte) (length >> 16);
				scratch[1] = (byte) (length >> 8);
				scratch[2] = (byte) length;
				scratch[3] = (byte) (sectors >> 16);
				scratch[4] = (byte) (sectors >> 8);
				scratch[5] = (byte) sectors;
				indexStream.seek(6 * fileId);
				indexStream.writeRange(scratch, 0, 6, -1960944868);
				int pos = 0;
				int part = 0;
				do
				{
					if (pos >= length)
						break;
					int nextSector = 0;
					if (existing)
					{
						dataStream.seek(520 * sectors);
						int headerId;
						int headerPart;
						int headerVersion;
						if (fileId > 65535)
							try
							{
								dataStream.writeInternal(scratch, 0, 10, -1901187784);
							}
							catch (EOFException _ex)
							{
								return true;
							}
						else
							try
							{
								dataStream.writeInternal(scratch, 0, 8, -2034510337);
							}
							catch (EOFException _ex)
							{
								return true;
							}
						if (fileId > 65535)
						{
							headerId = ((scratch[1] & 0xff) << 16) + ((scratch[0] & 0xff) << 24) + ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
							headerPart = ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
							nextSector = ((scratch[7] & 0xff) << 8) + ((scratch[6] & 0xff) << 16) + (scratch[8] & 0xff);
							headerVersion = scratch[9] & 0xff;
						} else
						{
							headerId = ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
							headerPart = ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
							nextSector = ((scratch[4] & 0xff) << 16) + ((scratch[5] & 0xff) << 8) + (scratch[6] & 0xff);
							headerVersion = scratch[7] & 0xff;
						}
						// A sector that no longer belongs to this file at this part number ends
						// the in-place attempt with false, which lets a caller retry in append
						// mode.
						if (fileId != headerId || part != headerPart || headerVersion != id * 598131079)
							return false;
						if (nextSector < 0 || nextSector > dataStream.getLimit(-1693171520) / 520L)
							return false;
					}
					if (0 == nextSector)
					{
						existing = false;
						nextSector = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
						if (0 == nextSector)
							nextSector++;
						// The current sector may have just been allocated at the end and not yet
						// written, so the limit does not cover it; bumping avoids pointing the
						// chain back at itself.
						if (sectors == nextSector)
							nextSector++;
					}
					// When the rest fits in this sector, next is set to 0 so the chain ends here.
					if (length - pos <= (fileId > 65535 ? 510 : 512))
						nextSector = 0;
					if (fileId > 65535)
					{
						scratch[0] = (byte) (fileId >> 24);
						scratch[1] = (byte) (fileId >> 16);
						scratch[2] = (byte) (fileId >> 8);
						scratch[3] = (byte) fileId;
						scratch[4] = (byte) (part >> 8);
						scratch[5] = (byte) part;
						scratch[6] = (byte) (nextSector >> 16);
						scratch[7] = (byte) (nextSector >> 8);
						scratch[8] = (byte) nextSector;
						scratch[9] = (byte) (598131079 * id);
						dataStream.seek(sectors * 520);
						dataStream.writeRange(scratch, 0, 10, 2088728152);
						int chunk = length - pos;
						if (chunk > 510)
							chunk = 510;
						dataStream.writeRange(data, pos, chunk, 2025336812);
						pos += chunk;
					} else
					{
						scratch[0] = (byte) (fileId >> 8);
						scratch[1] = (byte) fileId;
						scratch[2] = (byte) (part >> 8);
						scratch[3] = (byte) part;
						scratch[4] = (byte) (nextSector >> 16);
						scratch[5] = (byte) (nextSector >> 8);
						scratch[6] = (byte) nextSector;
						scratch[7] = (byte) (598131079 * id);
						dataStream.seek(sectors * 520);
						dataStream.writeRange(scratch, 0, 8, 1612073302);
						int chunk = length - pos;
						if (chunk > 512)
							chunk = 512;
						dataStream.writeRange(data, pos, chunk, -1909863924);
						pos += chunk;
					}
					sectors = nextSector;
					part++;
				} while (true);
			}
			catch (IOException _ex)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the check value id * 598131079 in decimal, the same string that describe, describeB
	 * and describeC produce.
	 */
	@Override
	public String toString()
	{
		try
		{
			return (new StringBuilder()).append("").append(id * 598131079).toString();
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.toString(").append(')').toString());
		}
	}

	/**
	 * The index and data streams are used as given; nothing is read from them here.
	 */
	public Key(int id, BufferedWindowStream data, BufferedWindowStream index, int blocks)
	{
		try
		{
			// These first values are all replaced by the assignments that follow before the
			// constructor returns.
			dataStream = null;
			indexStream = null;
			blockCount = -35616984;
			// id and blocks are stored multiplied by constants; readers multiply by different
			// constants, as in the check-byte and length-bound expressions.
			this.id = id * -1535429577;
			dataStream = data;
			indexStream = index;
			blockCount = blocks * -293776311;
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.<init>(").append(')').toString());
		}
	}

	public String describe()
	{
		return (new StringBuilder()).append("").append(id * 598131079).toString();
	}

	public String describeB()
	{
		return (new StringBuilder()).append("").append(id * 598131079).toString();
	}

	public String describeC()
	{
		return (new StringBuilder()).append("").append(id * 598131079).toString();
	}

	/**
	 * Follows the same steps as read without a guard or error wrapping. The bound check throws
	 * before any stream is touched, and the lock covers both attempts.
	 */
	public boolean readSectionAny(int fileId, byte[] data, int length)
	{
		boolean result;
		synchronized (dataStream)
		{
			if (length < 0 || length > blockCount * -1213800967)
				throw new IllegalArgumentException();
			boolean ok = transferSection(fileId, data, length, true, -1531865996);
			if (!ok)
			{
				ok = transferSection(fileId, data, length, false, -1553359329);
			}
			result = ok;
		}
		return result;
	}

	/**
	 * A second copy of transferSectionA, with the same byte layout, modes and return values.
	 */
	boolean transferSectionB(int fileId, byte[] data, int length, boolean existing)
	{
		synchronized (dataStream)
		{
			try
			{
				int sectors;
				if (existing)
				{
					if (indexStream.getLimit(-1693171520) < fileId * 6 + 6)
						return false;
					indexStream.seek(6 * fileId);
					indexStream.writeInternal(scratch, 0, 6, -1930271745);
					sectors = ((scratch[4] & 0xff) << 8) + ((scratch[3] & 0xff) << 16) + (scratch[5] & 0xff);
					if (sectors <= 0 || sectors > dataStream.getLimit(-1693171520) / 520L)
						return false;
				} else
				{
					// With an empty data stream the formula gives 0, which is raised to 1 because
					// sector 0 would read as an end-of-chain marker.
					sectors = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
					if (sectors == 0)
						sectors = 1;
				}
				scratch[0] = (byte) (length >> 16);
				scratch[1] = (byte) (length >> 8);
				scratch[2] = (byte) length;
				scratch[3] = (byte) (sectors >> 16);
				scratch[4] = (byte) (sectors >> 8);
				scratch[5] = (byte) sectors;
				indexStream.seek(6 * fileId);
				indexStream.writeRange(scratch, 0, 6, 259369265);
				int pos = 0;
				int part = 0;
				do
				{
					if (pos >= length)
						break;
					int nextSector = 0;
					if (existing)
					{
						dataStream.seek(520 * sectors);
						int headerId;
						int headerPart;
						int headerVersion;
						if (fileId > 65535)
							try
							{
								dataStream.writeInternal(scratch, 0, 10, -1932462459);
							}
							catch (EOFException _ex)
							{
								return true;
							}
						else
							try
							{
								dataStream.writeInternal(scratch, 0, 8, -1922250650);
							}
							catch (EOFException _ex)
							{
								return true;
							}
						if (fileId > 65535)
						{
							headerId = ((scratch[1] & 0xff) << 16) + ((scratch[0] & 0xff) << 24) + ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
							headerPart = ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
							nextSector = ((scratch[7] & 0xff) << 8) + ((scratch[6] & 0xff) << 16) + (scratch[8] & 0xff);
							headerVersion = scratch[9] & 0xff;
						} else
						{
							headerId = ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
							headerPart = ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
							nextSector = ((scratch[4] & 0xff) << 16) + ((scratch[5] & 0xff) << 8) + (scratch[6] & 0xff);
							headerVersion = scratch[7] & 0xff;
						}
						// These checks run in the same order as in transferSection: id, part
						// number, check byte, then next sector range.
						if (fileId != headerId || part != headerPart || headerVersion != id * 598131079)
							return false;
						if (nextSector < 0 || nextSector > dataStream.getLimit(-1693171520) / 520L)
							return false;
					}
					if (0 == nextSector)
					{
						existing = false;
						nextSector = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
						if (0 == nextSector)
							nextSector++;
						if (sectors == nextSector)
							nextSector++;
					}
					// Small ids carry 512 payload bytes per sector and ids above 65535 carry 510,
					// because of the larger header.
					if (length - pos <= (fileId > 65535 ? 510 : 512))
						nextSector = 0;
					if (fileId > 65535)
					{
						scratch[0] = (byte) (fileId >> 24);
						scratch[1] = (byte) (fileId >> 16);
						scratch[2] = (byte) (fileId >> 8);
						scratch[3] = (byte) fileId;
						scratch[4] = (byte) (part >> 8);
						scratch[5] = (byte) part;
						scratch[6] = (byte) (nextSector >> 16);
						scratch[7] = (byte) (nextSector >> 8);
						scratch[8] = (byte) nextSector;
						scratch[9] = (byte) (598131079 * id);
						dataStream.seek(sectors * 520);
						dataStream.writeRange(scratch, 0, 10, -1332384637);
						int chunk = length - pos;
						if (chunk > 510)
							chunk = 510;
						dataStream.writeRange(data, pos, chunk, 695821825);
						pos += chunk;
					} else
					{
						scratch[0] = (byte) (fileId >> 8);
						scratch[1] = (byte) fileId;
						scratch[2] = (byte) (part >> 8);
						scratch[3] = (byte) part;
						scratch[4] = (byte) (nextSector >> 16);
						scratch[5] = (byte) (nextSector >> 8);
						scratch[6] = (byte) nextSector;
						scratch[7] = (byte) (598131079 * id);
						dataStream.seek(sectors * 520);
						dataStream.writeRange(scratch, 0, 8, 1619884879);
						int chunk = length - pos;
						if (chunk > 512)
							chunk = 512;
						dataStream.writeRange(data, pos, chunk, 1595022555);
						pos += chunk;
					}
					sectors = nextSector;
					part++;
				} while (true);
			}
			catch (IOException _ex)
			{
				return false;
			}
		}
		return true;
	}

	// Writes a file as a chain of sectors; with existing set it first tries to reuse the file's current sectors.
	boolean transferSection(int fileId, byte[] data, int length, boolean existing, int guard)
	{
		try
		{
			synchronized (dataStream)
			{
				try
				{
					int sectors;
					// In-place mode takes the start sector from the existing index entry. A
					// missing entry, a start of 0, or a start beyond the data ends the attempt
					// with false before anything is written.
					if (existing)
					{
						if (guard >= 2001437963)
							while (true) {}
						if (indexStream.getLimit(-1693171520) < fileId * 6 + 6)
							return false;
						indexStream.seek(6 * fileId);
						indexStream.writeInternal(scratch, 0, 6, -1958280408);
						sectors = ((scratch[4] & 0xff) << 8) + ((scratch[3] & 0xff) << 16) + (scratch[5] & 0xff);
						if (sectors <= 0)
							return false;
						if (guard >= 2001437963)
							while (true) {}
						if (sectors > dataStream.getLimit(-1693171520) / 520L)
						{
							if (guard >= 2001437963)
								while (true) {}
							return false;
						}
					} else
					{
						// For example, a limit of 1040 gives sector 2, 1041 gives 3 (a partial
						// trailing sector is skipped), and 0 gives 0, which is then raised to 1.
						sectors = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
						if (sectors == 0)
						{
							if (guard >= 2001437963)
								throw new IllegalStateException();
							sectors = 1;
						}
					}
					// The index entry is written before any sector. If the loop stops later, the
					// entry already holds the new length and start sector.
					scratch[0] = (byte) (length >> 16);
					scratch[1] = (byte) (length >> 8);
					scratch[2] = (byte) length;
					scratch[3] = (byte) (sectors >> 16);
					scratch[4] = (byte) (sectors >> 8);
					scratch[5] = (byte) sectors;
					indexStream.seek(6 * fileId);
					indexStream.writeRange(scratch, 0, 6, 2045857414);
					int pos = 0;
					int part = 0;
					// A length of 0 writes only the index entry.
					while (pos < length)
					{
						if (guard >= 2001437963)
							while (true) {}
						int nextSector = 0;
						if (existing)
						{
							if (guard >= 2001437963)
								while (true) {}
							// In in-place mode the old header at the current sector is read only
							// to learn where the existing chain continues; its payload is then
							// overwritten.
							dataStream.seek(520 * sectors);
							int headerId;
							int headerPart;
							int headerVersion;
							if (fileId > 65535)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								try
								{
									dataStream.writeInternal(scratch, 0, 10, -2118459938);
								}
								catch (EOFException _ex)
								{
									return true;
								}
								headerId = ((scratch[0] & 0xff) << 24) + ((scratch[1] & 0xff) << 16) + ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
								headerPart = ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
								nextSector = ((scratch[7] & 0xff) << 8) + ((scratch[6] & 0xff) << 16) + (scratch[8] & 0xff);
								headerVersion = scratch[9] & 0xff;
							} else
							{
								try
								{
									dataStream.writeInternal(scratch, 0, 8, -2110846498);
								}
								catch (EOFException _ex)
								{
									return true;
								}
								headerId = ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
								headerPart = ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
								nextSector = ((scratch[4] & 0xff) << 16) + ((scratch[5] & 0xff) << 8) + (scratch[6] & 0xff);
								headerVersion = scratch[7] & 0xff;
							}
							if (fileId != headerId)
								return false;
							if (guard >= 2001437963)
								while (true) {}
							if (part != headerPart)
								return false;
							if (guard >= 2001437963)
								throw new IllegalStateException();
							if (headerVersion != id * 598131079)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								return false;
							}
							if (nextSector < 0)
								return false;
							if (guard >= 2001437963)
								while (true) {}
							if (nextSector > dataStream.getLimit(-1693171520) / 520L)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								return false;
							}
						}
						// Reaching the end of the old chain, or being in append mode already,
						// switches to append for the rest of the write; existing stays false from
						// here on.
						if (0 == nextSector)
						{
							if (guard >= 2001437963)
								throw new IllegalStateException();
							existing = false;
							nextSector = (int) ((dataStream.getLimit(-1693171520) + 519L) / 520L);
							if (0 == nextSector)
							{
								if (guard >= 2001437963)
									while (true) {}
								nextSector++;
							}
							// For example, if the current sector 2 was just allocated at limit
							// 1040, the formula gives 2 again, so the next sector becomes 3.
							if (sectors == nextSector)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								nextSector++;
							}
						}
						// For example, a 1000-byte file with a small id: part 0 has 1000 bytes
						// left (more than 512), so it links to a next sector and writes 512; part
						// 1 has 488 left, so its next is 0 and it writes the rest.
						if (length - pos <= (fileId > 65535 ? 510 : 512))
						{
							if (guard >= 2001437963)
								throw new IllegalStateException();
							nextSector = 0;
						}
						if (fileId > 65535)
						{
							if (guard >= 2001437963)
								while (true) {}
							scratch[0] = (byte) (fileId >> 24);
							scratch[1] = (byte) (fileId >> 16);
							scratch[2] = (byte) (fileId >> 8);
							scratch[3] = (byte) fileId;
							scratch[4] = (byte) (part >> 8);
							scratch[5] = (byte) part;
							scratch[6] = (byte) (nextSector >> 16);
							scratch[7] = (byte) (nextSector >> 8);
							scratch[8] = (byte) nextSector;
							// Only the low 8 bits of the check value fit in the header.
							scratch[9] = (byte) (598131079 * id);
							// The header and payload are written back to back from the start of
							// the sector. A short final payload leaves the rest of that sector
							// untouched.
							dataStream.seek(sectors * 520);
							dataStream.writeRange(scratch, 0, 10, 2045405634);
							int chunk = length - pos;
							if (chunk > 510)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								chunk = 510;
							}
							dataStream.writeRange(data, pos, chunk, -1602962552);
							pos += chunk;
						} else
						{
							scratch[0] = (byte) (fileId >> 8);
							scratch[1] = (byte) fileId;
							scratch[2] = (byte) (part >> 8);
							scratch[3] = (byte) part;
							scratch[4] = (byte) (nextSector >> 16);
							scratch[5] = (byte) (nextSector >> 8);
							scratch[6] = (byte) nextSector;
							scratch[7] = (byte) (598131079 * id);
							dataStream.seek(sectors * 520);
							dataStream.writeRange(scratch, 0, 8, 1043874246);
							int chunk = length - pos;
							if (chunk > 512)
							{
								if (guard >= 2001437963)
									throw new IllegalStateException();
								chunk = 512;
							}
							dataStream.writeRange(data, pos, chunk, -1406649293);
							pos += chunk;
						}
						// The sector just written links to nextSector, so the walk continues there
						// with the next part number.
						sectors = nextSector;
						part++;
					}
					return true;
				}
				catch (IOException _ex)
				{
					// An I/O failure returns false, and read then falls back to the append
					// attempt.
					return false;
				}
			}
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.j(").append(')').toString());
		}
	}

	/**
	 * Resets the definition's state code, sets its model id to the local player's index and
	 * clears its time seed. The component is invalidated only when hashId is -1, the guard
	 * matches and the script state is inactive.
	 */
	static final void resetAnim(ObjectDefinition def, ScriptState state, RenderRequest request, int guard)
	{
		try
		{
			def.stateCode = -1648072533;
			def.animIndex = client.localPlayerIndex * 274002521;
			def.timeSeed = 0;
			// The three field assignments above happen every time; only the invalidation depends
			// on this condition.
			if (def.hashId * -1293164209 == -1 && guard == 1449461010 && !state.silent)
				WidgetInvalidator.invalidate(def.packedKey * 1758440859, (byte) 17);
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.is(").append(')').toString());
		}
	}

	static final void pushFlag(RenderRequest request, int guard)
	{
		try
		{
			int intStack[] = request.intStack;
			// The stored stack size is adjusted first, and the slot written is derived from the
			// adjusted value minus one.
			int index = (request.intStackSize -= 940205637) * 1632650099 - 1;
			int value;
			// client.scriptFlag is pushed as an int, 1 for true and 0 for false.
			if (client.scriptFlag)
			{
				if (guard <= -1599429582)
					while (true) {}
				value = 1;
			} else
			{
				value = 0;
			}
			intStack[index] = value;
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.abw(").append(')').toString());
		}
	}

	public static RecordBase decodeSpec(ByteStream stream, int guard)
	{
		try
		{
			RecordBase base = AbstractClientUtil.decodeRecord(stream, -749050803);
			// The six variable-length ints must be read in this order, right after the base
			// record, because each read moves the stream forward.
			int sizeA = stream.readVarInt(-948417264);
			int sizeB = stream.readVarInt(1883598866);
			int sizeC = stream.readVarInt(852715925);
			int sizeD = stream.readVarInt(-396305120);
			int sizeE = stream.readVarInt(626191094);
			int sizeF = stream.readVarInt(-502978535);
			// The base record's scaled fields are multiplied back before being passed on, while
			// the six sizes are passed as read.
			return new LocDefinition(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063,
					base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963,
					sizeA, sizeB, sizeC, sizeD, sizeE, sizeF);
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.f(").append(')').toString());
		}
	}

	// Returns the id of the entry under the mouse, or -1 when there is none.
	static int findTarget(int guard)
	{
		try
		{
			// An open dialog means no target, and the method falls straight to -1.
			if (null == client.activeDialog)
			{
				if (!Widget.open)
				{
					if (guard <= -950864032)
						throw new IllegalStateException();
					// With no menu open, the target is the current world's id when bySource is
					// active, otherwise the inventory item's id; a null source gives -1.
					if (ConfigReader.bySource.active)
					{
						if (WorldHolder.current != null)
						{
							if (guard <= -950864032)
								throw new IllegalStateException();
							return WorldHolder.current.id * 628938891;
						}
					} else
					if (null != InventoryLookup.item)
					{
						if (guard <= -950864032)
							throw new IllegalStateException();
						return InventoryLookup.item.id * 628938891;
					}
				} else
				{
					FontMetrics metrics = Layout.getFontMetrics(-934579030);
					int mouseX = Statistics.pointer.getX(1811272056);
					int mouseY = Statistics.pointer.getY(-454591164);
					if (!Widget.grouped)
					{
						if (guard <= -950864032)
							while (true) {}
						// The pointer must lie strictly between the menu's left edge and that edge
						// plus the canvas width.
						if (mouseX > -146877929 * Viewport.menuX && mouseX < -146877929 * Viewport.menuX + -396786255 * Canvas2.width)
						{
							int hit = -1;
							for (int idx = 0; idx < -1734648165 * Widget.entryCount; idx++)
							{
								if (guard <= -950864032)
									throw new IllegalStateException();
								if (Widget.useFontMetrics)
								{
									if (guard <= -950864032)
										throw new IllegalStateException();
									// Rows are counted from the bottom, so entry 0 is the lowest
									// row. For example, with 3 entries, row height 15, menu top
									// 100 and ascent 12, idx 0 gives rowY = 30 + 133 = 163; with
									// descent 3, the band is 150 < y < 166.
									int rowY = (-1734648165 * Widget.entryCount - 1 - idx) * (Widget.rowHeight * 2103004537)
											+ (-1155163527 * Widget.menuY + 20 + metrics.ascent * 1625925869 + 1);
									if (mouseY > rowY - 1625925869 * metrics.ascent - 1)
									{
										if (guard <= -950864032)
											throw new IllegalStateException();
										if (mouseY < rowY + metrics.descent * -1316611543)
										{
											if (guard <= -950864032)
												throw new IllegalStateException();
											// hit is not cleared on later rows, so when bands
											// overlap the highest matching index wins.
											hit = idx;
										}
									}
								} else
								{
									// Without font metrics the row base is menu top + 31. With the
									// same numbers, idx 0 gives 161, so the band is 148 < y < 164.
									int rowY = 2103004537 * Widget.rowHeight * (-1734648165 * Widget.entryCount - 1 - idx)
											+ (-1155163527 * Widget.menuY + 31);
									if (mouseY > rowY - metrics.ascent * 1625925869 - 1)
									{
										if (guard <= -950864032)
											throw new IllegalStateException();
										if (mouseY < metrics.descent * -1316611543 + rowY)
											hit = idx;
									}
								}
							}

							if (-1 != hit)
							{
								if (guard <= -950864032)
									throw new IllegalStateException();
								int idx = 0;
								// The ring is walked in order to the hit-th node, the same order
								// in which the rows were numbered.
								NodeRing ring = new NodeRing(Widget.entries);
								for (CacheNode cache = (CacheNode) ring.first((byte) -95); cache != null; cache = (CacheNode) ring.next())
								{
									if (guard <= -950864032)
										throw new IllegalStateException();
									if (idx++ == hit)
									{
										if (guard <= -950864032)
											while (true) {}
										return cache.id * 628938891;
									}
								}

							}
						}
					} else
					{
						if (mouseX > -146877929 * Viewport.menuX)
						{
							if (guard <= -950864032)
								while (true) {}
							if (mouseX < Viewport.menuX * -146877929 + -396786255 * Canvas2.width)
							{
								if (guard <= -950864032)
									throw new IllegalStateException();
								int hit = -1;
								for (int idx = 0; idx < -419771395 * Widget.groupCount; idx++)
								{
									if (guard <= -950864032)
										while (true) {}
									if (Widget.useFontMetrics)
									{
										if (guard <= -950864032)
											throw new IllegalStateException();
										// Grouped rows are counted from the top, so group 0 is the
										// first row.
										int rowY = Widget.rowHeight * 2103004537 * idx
												+ (-1155163527 * Widget.menuY + 20 + 1625925869 * metrics.ascent + 1);
										if (mouseY > rowY - 1625925869 * metrics.ascent - 1)
										{
											if (guard <= -950864032)
												throw new IllegalStateException();
											if (mouseY < metrics.descent * -1316611543 + rowY)
											{
												if (guard <= -950864032)
													throw new IllegalStateException();
												hit = idx;
											}
										}
									} else
									{
										int rowY = Widget.menuY * -1155163527 + 31 + idx * (2103004537 * Widget.rowHeight);
										if (mouseY > rowY - metrics.ascent * 1625925869 - 1 && mouseY < rowY + -1316611543 * metrics.descent)
										{
											if (guard <= -950864032)
												throw new IllegalStateException();
											hit = idx;
										}
									}
								}

								if (hit != -1)
								{
									if (guard <= -950864032)
										while (true) {}
									int idx = 0;
									NodeRing ringB = new NodeRing(Widget.groups);
									for (NodeCache node = (NodeCache) ringB.first((byte) 1097585176); null != node; node = (NodeCache) ringB.next())
									{
										if (idx++ == hit)
										{
											if (guard <= -950864032)
												while (true) {}
											// A grouped row reports the id of the node after its
											// queue's head.
											return ((CacheNode) ((LinkedNode) node.queue.head).next).id * 628938891;
										}
									}
								}
								// Inside the main column with no hit, the result is -1 and the
								// sub-menu is not tested.
								return -1;
							}
						}
						// Outside the viewport, the scroll entry's own column is tested, using its
						// rows and ScrollConfig.subMenuY as the origin.
						if (null != Widget.subMenu)
						{
							if (guard <= -950864032)
								throw new IllegalStateException();
							if (mouseX > ScrollState.subMenuX * 525209859)
							{
								if (guard <= -950864032)
									while (true) {}
								// The sub-menu column spans from subMenuX to subMenuX plus the
								// width taken from scrollOffset, both as their scaled products.
								if (mouseX < -956354997 * scrollOffset + ScrollState.subMenuX * 525209859)
								{
									if (guard <= -950864032)
										throw new IllegalStateException();
									int hit = -1;
									for (int idx = 0; idx < -1674627651 * Widget.subMenu.size; idx++)
									{
										if (guard <= -950864032)
											throw new IllegalStateException();
										if (Widget.useFontMetrics)
										{
											int rowY = 1625925869 * metrics.ascent + (-1915136947 * ScrollConfig.subMenuY + 20) + 1
													+ 2103004537 * Widget.rowHeight * idx;
											if (mouseY > rowY - metrics.ascent * 1625925869 - 1 && mouseY < -1316611543 * metrics.descent + rowY)
											{
												if (guard <= -950864032)
													throw new IllegalStateException();
												hit = idx;
											}
										} else
										{
											int rowY = idx * (Widget.rowHeight * 2103004537) + (-1915136947 * ScrollConfig.subMenuY + 31);
											if (mouseY > rowY - 1625925869 * metrics.ascent - 1 && mouseY < rowY + metrics.descent * -1316611543)
												hit = idx;
										}
									}

									if (hit != -1)
									{
										if (guard <= -950864032)
											throw new IllegalStateException();
										int idx = 0;
										NodeRing ringB = new NodeRing(Widget.subMenu.queue);
										for (CacheNode cache = (CacheNode) ringB.first((byte) -2033249347); null != cache; cache = (CacheNode) ringB.next())
										{
											if (guard <= -950864032)
												while (true) {}
											if (idx++ == hit)
											{
												if (guard <= -950864032)
													throw new IllegalStateException();
												return cache.id * 628938891;
											}
										}

									}
								}
							}
						}
					}
				}
			}
			// Every path that finds no target ends here.
			return -1;
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.ar(").append(')').toString());
		}
	}

	public static void openPanel(int guard, int spare)
	{
		try
		{
			// guard is passed on as getOrCreate's second argument, and the node returned for 21 is
			// handed straight to recycleToPool.
			ObjectNode.getOrCreate(21, guard).recycleToPool(1154534431);
		}
		catch (java.lang.RuntimeException _ex)
		{
			throw ErrorWrapper.wrap(_ex, (new StringBuilder()).append("nh.c(").append(')').toString());
		}
	}

}
