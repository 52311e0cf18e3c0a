// Stand-in for RxJava internal Disposable: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.reactivex.disposables;

public interface Disposable {
}
