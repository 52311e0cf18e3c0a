// Stand-in for RxJava internal Disposable: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.reactivex.disposables;

public interface Disposable {
}
