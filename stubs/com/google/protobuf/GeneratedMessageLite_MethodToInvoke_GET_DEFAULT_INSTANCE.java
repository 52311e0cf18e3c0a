// Stand-in for protobuf internal GeneratedMessageLite_MethodToInvoke_GET_DEFAULT_INSTANCE: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite_MethodToInvoke_GET_DEFAULT_INSTANCE {
    public <R> R ordinal() { return null; }
}
