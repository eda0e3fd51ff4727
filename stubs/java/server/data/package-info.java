/**
 * Stand-in server data, one class a part: each public class here with a
 * {@code public static void addTo(server.CacheStore store)} puts the files its part of the client
 * reads (store.put(archive, group, file, bytes), or the named form; server.DataWriter writes the
 * bytes big-endian as the client reads them). CacheStore.standard() finds the classes of this
 * package on the class path and runs them in the order of their names, after server.Seed.
 */
package server.data;
