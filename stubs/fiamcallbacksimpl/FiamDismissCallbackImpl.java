// Stand-in for library glue internal FiamDismissCallbackImpl: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamcallbacksimpl;

public class FiamDismissCallbackImpl implements fiamcallbacks.FiamDismissCallback {
    /** The last dismissal reported; kept in memory only. */
    public com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType lastDismissType;

    public void messageDismissed(com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType type) {
        lastDismissType = type;
    }
}
