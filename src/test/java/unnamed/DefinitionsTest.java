package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.DataWriter;
import server.data.LoadingData;

/**
 * The definition decoders the load's archives feed, each over the stand-in's data
 * (server.data.LoadingData), and the lookups they answer.
 */
public class DefinitionsTest {
	static PropertyTable table(byte[] data) {
		PropertyTable table = new PropertyTable();
		ByteStream stream = new ByteStream(data);
		// The zero that ends the table is read by the loop test and is never passed to
		// decodeField.
		for (int opcode; (opcode = stream.readUnsignedByte(0)) != 0; ) {
			table.decodeField(stream, opcode, (byte) 0);
		}
		return table;
	}

	@Test
	public void anEnumAnswersItsValuesAndItsDefaults() {
		PropertyTable names = table(LoadingData.enumTable());
		assertEquals('i', names.charKey);
		assertEquals('s', names.charSuffix);
		assertEquals("two", names.getStringChecked(2, 530249825));
		assertEquals("a missing key gives the default", "none", names.getStringChecked(3, 530249825));
		// findIndicesChecked goes from a value back to its keys: "one" is held by key 1 alone.
		assertArrayEquals("the keys of a value", new int[] {1}, names.findIndicesChecked("one", 0));
		assertFalse(names.hasValueChecked("three", -1179670699));
		PropertyTable numbers = table(LoadingData.intEnumTable());
		assertEquals(20, numbers.getIntChecked(2, -1364688648));
		// Key 7 has no entry and gives -1.
		assertEquals(-1, numbers.getIntChecked(7, -1364688648));
	}

	@Test
	public void anEnumByIndexLeavesTheSlotsNoEntryNames() {
		// Opcode 3 sets the default "none"; opcode 7 is followed by 4 and then 2 index/string
		// pairs, 0 "zero" and 3 "three"; the zero byte ends the table.
		PropertyTable table = table(new DataWriter().writeByte(3).writeString("none").writeByte(7).writeShort(4).writeShort(2)
				.writeShort(0).writeString("zero").writeShort(3).writeString("three").writeByte(0).toByteArray());
		assertEquals("three", table.getStringChecked(3, 530249825));
		assertEquals("none", table.getStringChecked(1, 530249825));
		assertEquals("past the end", "none", table.getStringChecked(4, 530249825));
		// size counts the two entries written.
		assertEquals(2, table.size((short) 0));
	}

	@Test
	public void aQuickChatPhraseHasItsTextAndTypedEntries() {
		ConfigDefinition phrase = new ConfigDefinition();
		phrase.decodeLoop(new ByteStream(LoadingData.quickChat()), 0);
		assertEquals("I have ... coins.", phrase.getDisplayName());
		assertEquals(1, phrase.getEntryCount());
		assertSame(ModelDefinition.ENTRY, phrase.getEntry(0));
		assertEquals("its parameter: the enum", LoadingData.ENUM, phrase.getValueAt(0, 0));
		// Parameter 1 of entry 0 and any parameter of entry 1 lie outside what the phrase holds,
		// and both give -1.
		assertEquals(-1, phrase.getValueAt(0, 1));
		assertEquals(-1, phrase.getValueAt(1, 0));
		assertTrue(phrase.visible);
	}

	@Test
	public void aFloorColourHasItsHsl() {
		HslColor colour = new HslColor();
		colour.decodeAll(new ByteStream(LoadingData.floorColour()), (byte) 2);
		// 0x804000: red 0.5, green 0.25, blue 0: lightness 0.25, saturation 1 (256, held at 255), hue 1/12 of the chroma 128.
		assertEquals(64, colour.lightness * 1834984311);
		assertEquals(255, colour.saturation * -1338884335);
		assertEquals(128, colour.chroma * -861274297);
		assertEquals(10, colour.hue * -1575575301);
	}

	@Test
	public void aSmallConfigHasItsModelAndSize() {
		ObjectDef config = new ObjectDef();
		config.decodeAll(new ByteStream(LoadingData.smallConfig()), 0, (byte) 36);
		assertEquals(5, config.modelId * 488903001);
		assertEquals("sizes are stored less one", 2, config.xSize * 1247606273);
		assertEquals(3, config.ySize * 1413530087);
		assertTrue(config.hidden);
	}

	@Test
	public void aSpriteComponentHasItsSpriteAndParams() {
		ObjectDefinition component = new ObjectDefinition();
		// The high 16 bits carry 5 and the low bits carry 1; the parent asserted below, 5 << 16,
		// has the same high bits with low bits 0.
		component.packedKey = (5 << 16 | 1) * 1490743443;
		ByteStream stream = new ByteStream(LoadingData.spriteComponent(LoadingData.SPRITE, 0));
		component.decodeHeader(stream, 1556200388);
		// The stream offset must reach the data's length, which shows that decodeHeader read every
		// byte of the component.
		assertEquals("all read", stream.data.length, stream.offset * 643422169);
		assertEquals(5, component.type * 784238073);
		assertEquals(LoadingData.SPRITE, component.animBase * -1550661775);
		assertEquals("the parent: child 0 of the same interface", 5 << 16, component.textureId * 350305999);
		assertEquals(7, component.getIntParam(1, -1));
		assertEquals(-1, component.getIntParam(2, -1));
	}
}
