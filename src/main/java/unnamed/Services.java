package unnamed;

/**
 * Holds the service and resource definitions.
 */
public class Services {
	/**
	 * Static slots, null until something assigns them.
	 */
	static ServiceDefinitions serviceDefinitions;
	static ResourceDefinitions resourceDefinitions;
}
