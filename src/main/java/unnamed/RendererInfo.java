package unnamed;

/**
 * What a toolkit says about the device it runs on: vendor id and name, device id and name, and
 * the driver version.
 */
public class RendererInfo {
	final int vendorId;
	final String vendor;
	final int deviceId;
	final String device;
	final long driverVersion;

	/**
	 * All fields are final, so an info is never changed after it is made.
	 */
	RendererInfo(int vendorId, String vendor, int deviceId, String device, long driverVersion) {
		this.vendorId = vendorId;
		this.vendor = vendor;
		this.deviceId = deviceId;
		this.device = device;
		this.driverVersion = driverVersion;
	}
}
