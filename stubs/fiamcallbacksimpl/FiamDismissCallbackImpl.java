// Stand-in for library glue internal FiamDismissCallbackImpl: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamcallbacksimpl;

public class FiamDismissCallbackImpl {
}
