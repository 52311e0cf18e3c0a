// Stand-in for Firebase internal FirebaseInAppMessagingDisplayCallbacks: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingDisplayCallbacks {
    public static com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks_InAppMessagingDismissType InAppMessagingDismissType;
}
