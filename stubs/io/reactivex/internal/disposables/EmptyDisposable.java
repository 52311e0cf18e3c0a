// Stand-in for RxJava internal EmptyDisposable: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.reactivex.internal.disposables;

public class EmptyDisposable {
    public static io.reactivex.disposables.Disposable INSTANCE;
}
