// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement (shrunk name a_2): shape only, it keeps the key it is given.
package kotlin.coroutines;

public abstract class a_2 {
    public final Object key;

    public a_2(Object key) {
        this.key = key;
    }
}
