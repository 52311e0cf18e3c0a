// Stand-in for Firebase internal FirebaseInAppMessagingDisplayCallbacks_InAppMessagingDismissType: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingDisplayCallbacks_InAppMessagingDismissType {
    public Object CLICK;
}
