// Stand-in for Firebase internal FirebaseInAppMessagingDisplayCallbacks_InAppMessagingDismissType: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingDisplayCallbacks_InAppMessagingDismissType {
    public Object CLICK;
}
