/*
 * Lookup with a single method that turns a name into a Resolution.
 */
package lookup;

public interface Resolver {
    Resolution resolve(String name);
}
