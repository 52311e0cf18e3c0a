// Stand-in for a kotlinx coroutine scope (coroutines.h_2): an opaque scope reference.
package kotlinx.coroutines;

public interface h_2 {
}
