package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.TreeMap;
import org.junit.After;
import org.junit.Test;
import pridalix.misc.SimplePeer;
import pridalix.ogg.OggPacket;
import pridalix.ogg.OggPage;
import pridalix.ogg.OggSyncState;
import pridalix.vorbis.DSPState;
import pridalix.vorbis.VorbisBlock;
import pridalix.vorbis.VorbisComment;
import server.CacheStore;
import server.UpdateService;
import server.data.MusicData;

/** Music (MidiSequence, the MIDI player, SampleResampler) and Ogg/Vorbis through the pridalix classes. */
public class AudioTest {
	UpdateService update;

	/**
	 * Resets the static state the tests share so that no test sees another's player, cache or
	 * settings. The cache worker, storage and archives are only set up when the update service was
	 * started, so they are only torn down then.
	 */
	@After
	public void stopAudio() throws Exception {
		if (this.update != null) {
			this.update.close();
			VarpStore.worker.stop();
			VarpStore.storage = null;
			VarpStore.masterIndex = null;
			TrackArchives.primary = null;
		}
		// These are reset after every test, whether or not the update service ran.
		SessionData.active = null;
		TrackPlayer.pendingArchive = null;
		StateCache.clear((byte) 0);
		ResourceManager.started = false;
		ResourceManager.currentId = -1 * 2110393107;
		AudioSettings.stereo = false;
	}

	/**
	 * Reads two hex digits per byte, so "ff" gives -1 after the cast. A trailing odd digit is
	 * dropped, and a non-hex pair throws NumberFormatException.
	 */
	static byte[] hex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int index = 0; index < bytes.length; ++index) {
			bytes[index] = (byte) Integer.parseInt(text.substring(index * 2, index * 2 + 2), 16);
		}
		return bytes;
	}

	// Music: the stand-in's song and its instruments.

	@Test
	public void aTrackACutsceneStartsPlaysFromTheUpdateServiceIntoTheDevice() throws Exception {
		this.update = new UpdateService(CacheStore.standard(), 0);
		this.update.start();
		client.updatePort = this.update.getPort();
		client.cacheDirectory = Files.createTempDirectory("audio").toFile();
		client.startCache();
		client.startAudio();
		// Waits at most 500 ticks of 10 ms, about 5 s, for the master index, and stops early once
		// it is loaded.
		for (int tick = 0; tick < 500 && VarpStore.masterIndex == null; ++tick) {
			client.tickCache();
			Thread.sleep(10);
		}
		// As the loading steps open it.
		TrackArchives.primary = VarpStore.openResourceStream(FileKind.SOUNDS, false, 1, false, 2024425357);
		// A cutscene's ParamTask: track MusicData.TRACK at volume 256.
		new ParamTask(new ByteStream(new byte[] {0, 0, 0, MusicData.TRACK, 1, 0})).execute(0);
		// Clears the peak so that the loop below only sees sound made after the track started.
		AudioDevice.instance.peak = 0;
		for (int tick = 0; tick < 500 && AudioDevice.instance.peak == 0; ++tick) {
			client.tickCache();
			client.tickAudio();
			Thread.sleep(10);
		}
		assertTrue("the device takes sound", AudioDevice.instance.peak > 0);
		TreeMap<Integer, Integer> voices = new TreeMap<Integer, Integer>();
		// Walks the channels of the player that starting the track made active.
		for (ChannelNode voice = (ChannelNode) SessionData.active.chain.channels.first((byte) 0); voice != null; voice = (ChannelNode) SessionData.active.chain.channels.next(0)) {
			voices.put(voice.slot * -843173397, voice.factory.sampleRate);
		}
		assertEquals("key 60 on patch 0's instrument (file 1), the drum key 36 on patch 128's (file 129)", "{36=11025, 60=8372}", voices.toString());
	}

	@Test
	public void theSongConvertsToTheMidiDataItHoldsAndListsItsPatches() {
		MidiSequence song = new MidiSequence(new ByteStream(MusicData.song()));
		// Format 1, two tracks, 96 ticks a beat; track 0: the tempo, then its end (a meta event under
		// running status, as the converter writes it); track 1: programs 0 on channels 0 and 9,
		// volume 100, then the notes.
		assertArrayEquals(hex("4d546864000000060001000200604d54726b0000000b00ff510307a12084402f"
				+ "004d54726b0000003800c00000c90000b0076400903c640099247860803c4000"
				+ "904064608040400090436400992478608043400090486e81408048408140ff2f00"), song.data);
		// Builds the cache before it is read below.
		song.rebuildCache();
		TreeMap<Long, String> patches = new TreeMap<Long, String>();
		for (Node notes = song.cache.firstEntry((byte) 0); notes != null; notes = song.cache.nextEntry((byte) 0)) {
			StringBuilder keys = new StringBuilder();
			// There are 128 MIDI keys, and a nonzero byte marks a key the patch plays.
			for (int key = 0; key < 128; ++key) {
				if (((byte[]) ((ServerMessage) notes).payload)[key] != 0) {
					keys.append(' ').append(key);
				}
			}
			patches.put(notes.key * -7679453951636933191L, keys.toString());
		}
		assertEquals("channel 9 plays from bank 128", "{0= 60 64 67 72, 128= 36}", patches.toString());
	}

	@Test
	public void thePlayerStopsAtTheSongsEndOrStartsItAgainWhenItLoops() {
		MidiSequence song = new MidiSequence(new ByteStream(MusicData.song()));
		// Large enough to hold one full pass of 77175 frames.
		int[] samples = new int[80000];
		// 672 ticks at 500000 us a beat of 96 ticks: 3.5 s, 77175 frames at 22050 Hz.
		SessionData player = TextUtils.cloneOrNew(null, 0);
		player.play(song, false);
		// Stopping exactly at the frame the last events are due leaves them pending. The one extra
		// frame below runs them.
		player.fill(samples, 0, 77175);
		assertNotNull("the last events are due at frame 77175", player.decoder);
		player.fill(samples, 0, 1);
		assertNull(player.decoder);
		player.play(song, true);
		player.fill(samples, 0, 77175);
		player.fill(samples, 0, 1);
		assertNotNull(player.decoder);
		assertEquals("it starts again from tick 0", 0, player.tick);
	}

	// Mixing: SampleResampler at rate 256 (a sample a frame), mono.

	static final byte[] SAMPLES = {10, 20, 30, 40, 50, 60};

	static int[] mix(SampleResampler stream, int frames) {
		int[] buffer = new int[frames];
		stream.mixSamples(buffer, 0, frames);
		return buffer;
	}

	/** What the rules give: each frame the sample at its position times its volume (in 1/64ths) << 2. */
	static int[] expected(int[] positions, int[] levels) {
		// Twelve frames, to match mix(stream, 12). Frames past the positions stay 0, as silence
		// after the stream ends.
		int[] buffer = new int[12];
		for (int frame = 0; frame < positions.length; ++frame) {
			// For example, frame 0 is 10 * (4096 << 2) = 163840.
			buffer[frame] = SAMPLES[positions[frame]] * (levels[frame] << 2);
		}
		return buffer;
	}

	@Test
	public void aLoopWithRepeatsAndAVolumeRampGiveTheSamplesTheRulesCompute() {
		SampleResampler stream = new SoundSample(22050, SAMPLES, 2, 4, false).create(256, 64, 8192);
		stream.setStep(2, 0);
		stream.setRepeat(5, 128, 0);
		// The loop [2, 4) plays three times (two repeats), then the rest of the sample, whose end ends
		// the stream; the volume goes from 64 to 128 (4096 to 8192 in 1/64ths) over 5 frames, by
		// (8192 - 4096) / 5 = 819 a frame across the loop's end, then holds.
		int[] levels = new int[10];
		for (int frame = 0; frame < 10; ++frame) {
			// Frame 4 is 4096 + 819 * 4 = 7372, and from frame 5 the volume holds at 8192.
			levels[frame] = frame < 5 ? 4096 + 819 * frame : 8192;
		}
		assertArrayEquals(expected(new int[] {0, 1, 2, 3, 2, 3, 2, 3, 4, 5}, levels), mix(stream, 12));
		assertFalse("it has ended", stream.isFinished(0));
	}

	@Test
	public void aNoteLoopingForEverEndsWhenItsFadeOutIsOver() {
		SampleResampler stream = new SoundSample(22050, SAMPLES, 2, 4, false).create(256, 64, 8192);
		stream.setStep(-1, 0);
		mix(stream, 3);
		// Three frames were mixed already, so play goes on from position 3.
		stream.advance(4, (byte) 0);
		// On from position 3 round the loop at 4096 less 1024 a frame, then nothing.
		assertArrayEquals(expected(new int[] {3, 2, 3, 2}, new int[] {4096, 3072, 2048, 1024}), mix(stream, 12));
		assertFalse(stream.isFinished(0));
	}

	// Ogg/Vorbis through the pridalix classes and the pridalix library (stubs/native/pridalix.c).

	/**
	 * A stream made for this test (serial 9): page 0 (first) the identification header (mono,
	 * 8000 Hz, blocks of 64); page 1 the comment header (no vendor, no comments) and the setup
	 * header (one codebook of two entries, a floor 1 of no partitions, an empty residue 0, one
	 * mapping, one mode); pages 2 and 3 (last) three audio packets of 3 bytes, each a floor line.
	 */
	static final byte[] STREAM = hex("4f676753000200000000000000000900000000000000aaefce57011e01766f72"
			+ "6269730000000001401f000000000000000000000000000066014f6767530000"
			+ "0000000000000000090000000100000014d1201702103403766f726269730000"
			+ "0000000000000105766f72626973004243560100020000000000000010000028"
			+ "0000000000000000000000000000000000000000000000000000014f67675300"
			+ "00200000000000000009000000020000003e5b43710203032a50007aa0004f67"
			+ "67530004400000000000000009000000030000000259eb2d0103caf000");

	/** libogg's stream state (no pridalix class of the first commit wraps it): pages in, packets out. */
	static final class StreamState extends SimplePeer {
		StreamState(int serial) {
			init(serial);
		}

		private native void init(int serial);

		native boolean pageIn(OggPage page);

		native int packetOut(OggPacket packet);

		@Override
		protected native void clear();
	}

	/** libvorbis's info (no pridalix class wraps it either): read from the headers, it sets up a DSPState. */
	static final class VorbisInfo extends SimplePeer {
		VorbisInfo() {
			init();
		}

		private native void init();

		native int headerIn(VorbisComment comment, OggPacket packet);

		native boolean synthesisInit(DSPState dsp);

		@Override
		protected native void clear();
	}

	static void loadPridalix() {
		assertTrue(new NamedResource("pridalix").isAvailable(0));
	}

	@Test
	public void anOggVorbisStreamGoesThroughItsPagesPacketsAndSynthesis() {
		loadPridalix();
		OggSyncState sync = new OggSyncState();
		OggPage page = new OggPage();
		OggPacket packet = new OggPacket();
		StreamState stream = new StreamState(9);
		VorbisInfo info = new VorbisInfo();
		VorbisComment comment = new VorbisComment();
		DSPState dsp = new DSPState();
		VorbisBlock block = null;
		int pages = 0;
		int packets = 0;
		StringBuilder results = new StringBuilder();
		// Written in two parts: 100 bytes of the whole array, then the rest.
		assertTrue(sync.write(STREAM, 100));
		for (int part = 0; part < 2; ++part) {
			if (part == 1) {
				assertTrue(sync.write(java.util.Arrays.copyOfRange(STREAM, 100, STREAM.length), STREAM.length - 100));
			}
			while (sync.pageOut(page) == 1) {
				++pages;
				assertTrue(stream.pageIn(page));
				while (stream.packetOut(packet) == 1) {
					// Vorbis takes its three headers in order: identification, comment, setup. The
					// DSPState can only be set up after the third.
					if (++packets <= 3) {
						assertEquals("header " + packets, 0, info.headerIn(comment, packet));
						if (packets == 3) {
							assertTrue(info.synthesisInit(dsp));
							block = new VorbisBlock(dsp);
						}
					} else {
						// Block is set here, since only packets after the third header reach this
						// branch.
						results.append(block.synthesis(packet)).append(' ');
					}
				}
			}
			assertEquals("pages given out after part " + part, part == 0 ? 1 : 4, pages);
		}
		assertEquals(6, packets);
		assertEquals("the three audio packets are synthesised", "0 0 0 ", results.toString());
		// Each object is released before the ones it was built from: the block before its
		// DSPState, and that before the info.
		block.release();
		dsp.release();
		info.release();
		comment.release();
		stream.release();
		packet.release();
		page.release();
		sync.release();
		assertTrue(sync.isDisposed());
	}

	@Test
	public void synthesisRefusesAHeaderPacketAndABlockOfAStateWithoutHeaders() {
		loadPridalix();
		OggSyncState sync = new OggSyncState();
		OggPage page = new OggPage();
		OggPacket packet = new OggPacket();
		StreamState stream = new StreamState(9);
		DSPState dsp = new DSPState();
		VorbisBlock block = new VorbisBlock(dsp);
		// A damaged page (a byte of page 0's body changed) is skipped: -1, then page 1.
		byte[] damaged = STREAM.clone();
		// Byte 40 lies past page 0's 28-byte header, so the page checksum fails.
		damaged[40] ^= 1;
		assertTrue(sync.write(damaged, damaged.length));
		assertEquals(-1, sync.pageOut(page));
		assertEquals(1, sync.pageOut(page));
		// Drops the buffered damaged data so the intact stream is read from its start.
		assertTrue(sync.reset());
		assertTrue(sync.write(STREAM, STREAM.length));
		assertEquals(1, sync.pageOut(page));
		assertTrue(stream.pageIn(page));
		assertEquals(1, stream.packetOut(packet));
		// OV_EBADPACKET: the state was not set up from headers.
		assertEquals(-136, block.synthesis(packet));
		VorbisInfo info = new VorbisInfo();
		VorbisComment comment = new VorbisComment();
		// The identification header that synthesis refused is accepted here.
		assertEquals(0, info.headerIn(comment, packet));
		// Page 1 holds the comment and setup headers. Their results are checked in the test above.
		sync.pageOut(page);
		stream.pageIn(page);
		stream.packetOut(packet);
		info.headerIn(comment, packet);
		stream.packetOut(packet);
		info.headerIn(comment, packet);
		DSPState ready = new DSPState();
		assertTrue(info.synthesisInit(ready));
		VorbisBlock readyBlock = new VorbisBlock(ready);
		// OV_ENOTAUDIO: the setup header is not an audio packet.
		assertEquals(-135, readyBlock.synthesis(packet));
		readyBlock.release();
		ready.release();
		block.release();
		dsp.release();
		info.release();
		comment.release();
		stream.release();
		packet.release();
		page.release();
		sync.release();
	}
}
