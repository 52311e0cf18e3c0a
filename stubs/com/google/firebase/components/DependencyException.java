// Stand-in for Firebase internal DependencyException: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.components;

public class DependencyException extends java.lang.RuntimeException {
    public DependencyException(Object p0) {}
    public DependencyException() {}
}
