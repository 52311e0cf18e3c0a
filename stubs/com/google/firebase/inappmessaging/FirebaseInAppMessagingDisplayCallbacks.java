// Stand-in for Firebase internal FirebaseInAppMessagingDisplayCallbacks: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingDisplayCallbacks {
    /** How a message was dismissed. */
    public enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }
}
