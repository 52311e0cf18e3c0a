// Stand-in for protobuf internal GeneratedMessageLite_MethodToInvoke_GET_DEFAULT_INSTANCE: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite_MethodToInvoke_GET_DEFAULT_INSTANCE {
    public <R> R ordinal() { return null; }
}
