/**
 * Stand-in game service content, one class a part: each public class here with a
 * {@code public static void afterLogin(server.GameSession session)} sends what its part of the
 * client needs after a login, through session.sendPacket(opcode, body) (the opcodes and bodies are
 * listed in server.GameSession; server.DataWriter writes the bodies). StandInServer finds the
 * classes of this package on the class path and runs them on each session in the order of their
 * names (Arrival, the scene and the world, comes first).
 */
package server.game;
