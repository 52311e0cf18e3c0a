/*
 * of returns a delegate that is already a ScopedProvider unchanged, so nothing is wrapped twice.
 * get compares the volatile instance with a sentinel, so a null result is cached too.
 */
package inject;

/**
 * Caches the first value returned by the delegate and hands it out on every later call.
 */
public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public static Provider of(DelegateProvider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Double-checked locking: the delegate is queried at most once.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // The lock is reentrant, so a delegate that calls back into get may have
                    // stored a value already. A differing result here means a circular dependency.
                    Object currentInstance = this.instance;
                    if (currentInstance != uninitialized && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Later calls return the cached value and never read the delegate, so it is
                    // dropped.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
