// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (shrunk name kotlin.coroutines.h_2): shape only, a marker interface.
package kotlin.coroutines;

public interface h_2 {
}
