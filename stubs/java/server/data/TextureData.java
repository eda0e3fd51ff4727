package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data: the procedural textures (the client's texture source, ModelLoader, reads
 * them; made by the project). One texture, id 0:
 * - archive 29, group 0, file 0: the texture table: the count (unsigned short), then each column
 *   for every texture in turn: present, opaque (0 = yes), sky box, mipmapped (bytes), brightness,
 *   contrast, speed u, speed v (smarts), colour (unsigned short), wrap u, wrap v (smarts), lit,
 *   alpha blended (bytes), blend mode (smart), repeated, filtered, shaded, size (bytes),
 *   animation (var-int), format (byte);
 * - archive 13, group 0 (the texture's id), file 0: its op graph: the op count (int); for each op
 *   its type (byte: 0 curve, 1 blend, 2 range), its parameters (a code byte and the parameter, up
 *   to the code 255) and its inputs (an int each, the index of an op); then the indices of the
 *   colour, alpha and light ops (ints).
 * The graph: op 0, a linear curve through (0, 4096) and (4096, 0), over op 1, a blend in mode 3
 * (multiply) of ops 2 and 3. The client has no source op (noise, colour, ...): ops 2 and 3 are
 * curves that read themselves, and an op asked for its own row while it computes it gets the row
 * as it stands (zeros), so each gives its curve's value at 0 everywhere: 1024 and 3072. Every
 * value is 4096ths: 1024 * 3072 / 4096 = 768, and the curve turns 768 into 4096 - 768 = 3328,
 * which is 208 of 255 in each colour channel.
 */
public class TextureData {
	public static void addTo(CacheStore store) {
		DataWriter table = new DataWriter().writeShort(1).writeByte(1).writeByte(0).writeByte(0).writeByte(0);
		table.writeSmart(0).writeSmart(0).writeSmart(0).writeSmart(0).writeShort(0).writeSmart(0).writeSmart(0);
		table.writeByte(0).writeByte(0).writeSmart(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0);
		store.put(29, 0, 0, table.writeVarInt(0).writeByte(0).toByteArray());
		DataWriter graph = new DataWriter().writeInt(4);
		curve(graph, 4096, 0).writeInt(1);
		graph.writeByte(1).writeByte(0).writeByte(3).writeByte(255).writeInt(2).writeInt(3);
		curve(graph, 1024, 4096).writeInt(2);
		curve(graph, 3072, 4096).writeInt(3);
		store.put(13, 0, 0, graph.writeInt(0).writeInt(0).writeInt(0).toByteArray());
	}

	/** A linear curve op (mode 0) through (0, atZero) and (4096, atFull). */
	static DataWriter curve(DataWriter graph, int atZero, int atFull) {
		graph.writeByte(0).writeByte(0).writeInt(0).writeInt(2);
		return graph.writeShort(0).writeShort(atZero).writeShort(4096).writeShort(atFull).writeByte(255);
	}
}
