package unnamed;

/**
 * Holds the service, resource and item definitions.
 */
public class Services {
	static ServiceDefinitions serviceDefinitions;
	static ResourceDefinitions resourceDefinitions;
	static ItemDefinitions itemDefs;
}
