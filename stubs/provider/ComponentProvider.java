// Stand-in for Firebase internal Provider: hands out the component it was given.
package provider;

public interface ComponentProvider {
    Object get();
}
