/*
 * Reads JVM and operating-system properties once, in the static initializer, and keeps the
 * lower-cased OS name and architecture in osName and osArch. Each read falls back to a default
 * when System.getProperty throws, or when it returns null and the resulting NullPointerException
 * from toLowerCase is caught.
 */
package unnamed;

import java.io.File;

public class SystemInfo {

	public static final String osName;
	public static final String osArch;
	public static LocationLoader systemHost;

	static {
		String vendor = "Unknown";
		try {
			vendor = System.getProperty("java.vendor").toLowerCase();
		} catch (Exception ignored) {}

		String jvmVendor = vendor.toLowerCase();
		String version = "Unknown";
		try {
			version = System.getProperty("java.version").toLowerCase();
		} catch (Exception ignored) {}

		String jvmVersion = version.toLowerCase();
		String operatingSystemName = "Unknown";
		try {
			operatingSystemName = System.getProperty("os.name").toLowerCase();
		} catch (Exception ignored) {}

		osName = operatingSystemName.toLowerCase();
		String operatingSystemArch = "Unknown";
		try {
			operatingSystemArch = System.getProperty("os.arch").toLowerCase();
		} catch (Exception ignored) {}

		osArch = operatingSystemArch.toLowerCase();
		String osVersion = "Unknown";
		try {
			osVersion = System.getProperty("os.version").toLowerCase();
		} catch (Exception ignored) {}

		String operatingSystemVersion = osVersion.toLowerCase();
		String userHome = "~/";
		try {
			userHome = System.getProperty("user.home").toLowerCase();
		} catch (Exception ignored) {}

		File userHomeDirectory = new File(userHome);
	}

	/**
	 * Always throws an Error, which the RuntimeException handler lets through, so no instance can
	 * be created.
	 */
	SystemInfo() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vg.<init>(" + ')');
		}
	}
}
