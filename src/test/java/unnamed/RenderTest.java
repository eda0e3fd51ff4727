package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.util.Arrays;
import java.util.zip.CRC32;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.CacheStore;
import server.data.TextureData;

/** Rendering: the toolkits over the texture source, the procedural textures and the sprite edits. */
public class RenderTest {
	Frame frame;

	@Before
	public void openCanvas() {
		// The canvas sits in a packed frame, so it has a native peer for the toolkits.
		client.canvas = new WrappingCanvas(new client());
		frame = new Frame();
		frame.add(client.canvas);
		frame.pack();
	}

	@After
	public void closeToolkit() {
		if (Renderer.main != null) {
			// The native side is shut down before the toolkit is dropped.
			Renderer.main.shutdownNative(0);
			Renderer.main = null;
		}
		ColourConfig.modelLoader = null;
		client.toolkit = "java";
		client.gameState = 0;
		frame.dispose();
	}

	/**
	 * The pixels from the last getArgbPixels call.
	 */
	int[] pixels;

	/** The texture source over the stand-in's texture data (TextureData: texture 0, a curve op over a blend op). */
	ModelLoader textureSource() {
		CacheStore store = new CacheStore();
		TextureData.addTo(store);
		return new ModelLoader(archive(store, 29), archive(store, 13), archive(store, 4)) {
			public int[] getArgbPixels(int id, float f, int w, int h, boolean b, int g) {
				return pixels = super.getArgbPixels(id, f, w, h, b, g); // kept for the tests
			}
		};
	}

	/** An archive whose index and groups are the stand-in store's containers, as the update service sends them. */
	static Archive archive(final CacheStore store, final int id) {
		return new Archive(new DataStore() {
			RegionData getDefault() {
				// An archive's index is container 255/id, handed over with its CRC.
				byte[] index = store.container(255, id);
				CRC32 crc = new CRC32();
				crc.update(index);
				return new RegionData(index, (int) crc.getValue(), null);
			}

			byte[] getBytes(int group) {
				return store.container(id, group);
			}

			// Archive asks for nothing else.
			RegionData getCursor() { return null; }
			byte[] readBytes(int count) { return null; }
			byte[] readRange(int offset, int count) { return null; }
			int getValue(int a, byte b) { return 0; }
			RegionData getStream(int index) { return null; }
			void setPosition(int position) { }
			int getLength(int b) { return 0; }
			void setValue(int a, int b) { }
			int getCount(int b) { return 0; }
			int getShift(int b) { return 0; }
			int getMask(int b) { return 0; }
		}, false, false);
	}

	@Test
	public void textureRendersThePixelsItsOpsCompute() {
		ModelLoader textures = textureSource();
		// 4 x 4 = 16 pixels.
		int[] expected = new int[16];
		// Ops 2 and 3 give 1024 and 3072, the blend multiplies them (768), the curve gives
		// 4096 - 768 = 3328, that is 3328 >> 4 = 208 in each channel: opaque grey.
		Arrays.fill(expected, 0xffd0d0d0);
		assertArrayEquals(expected, textures.getArgbPixels(0, 1.0F, 4, 4, false, 0));
	}

	@Test
	public void theSoftwareToolkitTakesItsTexturesFromTheSourceAndDrawsAFrame() {
		ColourConfig.modelLoader = textureSource();
		client.gameState = client.STATE_LOGIN * 917085871;
		client.toolkit = "sw";
		client.createToolkit();
		// The library, given texture 0, called SwRenderer.SA back for its pixels, 128 x 128 at brightness
		// 0.7: each channel of textureRendersThePixelsItsOpsCompute's grey goes through the gamma
		// curve, (208 / 255) ^ 0.7 * 255 = 221.
		int[] expected = new int[128 * 128];
		Arrays.fill(expected, 0xffdddddd);
		assertArrayEquals(expected, pixels);
		Canvas3 toolkit = Renderer.main;
		// The frame must take this effect off again; an empty list shows the frame began and was
		// shown.
		toolkit.pushEffect(new Object());
		client.drawFrame();
		assertTrue("the frame began and was shown", toolkit.effects.isEmpty());
	}

	@Test
	public void theSoftwareToolkitWaitsForTheTextureSourceLoadingMakes() {
		client.toolkit = "sw";
		client.createToolkit();
		// With no texture source yet, no toolkit is made.
		client.drawFrame();
		assertNull(Renderer.main);
		ColourConfig.modelLoader = textureSource();
		client.drawFrame();
		assertTrue(Renderer.main instanceof SwRenderer);
		assertSame(ColourConfig.modelLoader, Renderer.main.source);
	}

	@Test
	public void aToolkitWhoseLibraryCannotLoadIsNotMade() {
		ColourConfig.modelLoader = textureSource();
		client.toolkit = "gl";
		NativeLoader loader = NativeLoader.getInstance(0);
		// The library is marked as not loadable. put returns the earlier entry, which is restored
		// afterwards.
		Boolean loaded = loader.loaded.put("jaggl", false);
		try {
			client.createToolkit();
			fail("made without its library");
		} catch (RuntimeException expected) {
			assertNull(Renderer.main);
		} finally {
			// Whether or not the test passes, the loader goes back to how it was.
			loader.loaded.remove("jaggl");
			if (loaded != null) {
				loader.loaded.put("jaggl", loaded);
			}
		}
	}

	@Test
	public void spriteEditsGiveThePixelsTheyPromise() {
		int a = 0xff000001, b = 0xff000002, c = 0xff000003, d = 0xff000004, e = 0xff000005, f = 0xff000006, x = 0xffffffff;
		// a b c
		// d e f, with a transparent margin of 1 on the left and 2 below.
		PixelSprite sprite = new PixelSprite(3, 2, new int[] {a, b, c, d, e, f});
		sprite.offsetLeft = 1;
		sprite.offsetBottom = 2;
		// Each row is reversed.
		sprite.flipHorizontal();
		assertArrayEquals(new int[] {c, b, a, f, e, d}, sprite.pixels);
		// The rows are swapped.
		sprite.flipVertical();
		assertArrayEquals(new int[] {f, e, d, c, b, a}, sprite.pixels);
		// A quarter turn clockwise: the margins turn with the image (now 2 on the right, 1 below).
		sprite.rotate90();
		assertArrayEquals(new int[] {c, f, b, e, a, d}, sprite.pixels);
		// The 2 below moves to the right, and the 1 on the left moves below.
		assertEquals(0, sprite.offsetTop);
		assertEquals(2, sprite.offsetRight);
		// Padding by 1 takes a transparent column from the right margin and a row from the bottom.
		sprite.pad(1);
		assertEquals(3, sprite.width);
		assertEquals(4, sprite.height);
		assertEquals(1, sprite.offsetRight);
		assertEquals(0, sprite.offsetBottom);
		// The outline colours each transparent pixel whose upper-left neighbour is opaque.
		sprite.outline(x);
		assertArrayEquals(new int[] {c, f, 0, b, e, x, a, d, x, 0, x, x}, sprite.pixels);
	}
}
