// Stand-in for kotlin.coroutines.CoroutineContext (shrunk name j): shape only, a marker interface.
package kotlin.coroutines;

public interface j {
}
