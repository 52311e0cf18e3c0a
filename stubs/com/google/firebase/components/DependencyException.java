// Stand-in for Firebase internal DependencyException: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.components;

public class DependencyException {
    public DependencyException(Object p0) {}
    public DependencyException() {}
}
