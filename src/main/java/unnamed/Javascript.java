package unnamed;

/** An interface entry opened in a component, kept in client.openEntries; SeedHolder.close closes it. */
public class Javascript extends Node {
}
