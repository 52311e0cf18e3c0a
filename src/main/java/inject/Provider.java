/*
 * Adds no members and names b8.InstanceSource as a Provider.
 */
package inject;

public interface Provider extends b8.InstanceSource {
}
