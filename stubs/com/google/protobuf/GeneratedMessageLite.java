// Stand-in for protobuf internal GeneratedMessageLite: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite {
    /** The message operations, in protobuf's order; a switch over them reads their ordinals. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }
}
