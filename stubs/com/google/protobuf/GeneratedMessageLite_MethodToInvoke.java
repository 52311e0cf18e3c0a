// Stand-in for protobuf internal GeneratedMessageLite_MethodToInvoke: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite_MethodToInvoke {
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_BUILD_MESSAGE_INFO BUILD_MESSAGE_INFO;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_GET_DEFAULT_INSTANCE GET_DEFAULT_INSTANCE;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_GET_MEMOIZED_IS_INITIALIZED GET_MEMOIZED_IS_INITIALIZED;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_GET_PARSER GET_PARSER;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_NEW_BUILDER NEW_BUILDER;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_NEW_MUTABLE_INSTANCE NEW_MUTABLE_INSTANCE;
    public com.google.protobuf.GeneratedMessageLite_MethodToInvoke_SET_MEMOIZED_IS_INITIALIZED SET_MEMOIZED_IS_INITIALIZED;
    public <R> R values() { return null; }
}
