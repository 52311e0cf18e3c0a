// Stand-in for protobuf internal GeneratedMessageLite: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public class GeneratedMessageLite {
    public static com.google.protobuf.GeneratedMessageLite_MethodToInvoke MethodToInvoke;
}
