// Stand-in for RxJava internal EmptyDisposable: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.reactivex.internal.disposables;

public class EmptyDisposable {
    public static io.reactivex.disposables.Disposable INSTANCE;
}
