// Stand-in for protobuf internal GeneratedMessageLite_MethodToInvoke_NEW_MUTABLE_INSTANCE: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite_MethodToInvoke_NEW_MUTABLE_INSTANCE {
    public <R> R ordinal() { return null; }
}
