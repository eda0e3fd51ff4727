package unnamed;

/** What the client runs on, sent in the login block: the system's name, the Java version, the processors and the memory. */
public class DeviceInfo {

	static DeviceInfo current = new DeviceInfo();

	final String osName = System.getProperty("os.name", "");
	final String javaVersion = System.getProperty("java.version", "");
	final int processors = Runtime.getRuntime().availableProcessors();
	/**
	 * The shift by 20 turns bytes into MB. For example, 2147483648 bytes gives 2048.
	 */
	final int maxMemoryMb = (int) (Runtime.getRuntime().maxMemory() >> 20);

	/** The system's name and the Java version (strings), the processor count (byte) and the maximum heap in MB (short, at most 65535). */
	void write(ByteStream buffer, int guard) {
		buffer.writeString(this.osName, 0);
		buffer.writeString(this.javaVersion, 0);
		// Clamped so each value fits its field: 255 for the byte, 65535 for the short.
		buffer.writeByte(Math.min(this.processors, 255), (byte) 0);
		buffer.writeShort(Math.min(this.maxMemoryMb, 65535), 0);
	}
}
