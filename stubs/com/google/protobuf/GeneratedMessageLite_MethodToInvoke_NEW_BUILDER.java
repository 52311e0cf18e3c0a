// Stand-in for protobuf internal GeneratedMessageLite_MethodToInvoke_NEW_BUILDER: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite_MethodToInvoke_NEW_BUILDER {
    public <R> R ordinal() { return null; }
}
