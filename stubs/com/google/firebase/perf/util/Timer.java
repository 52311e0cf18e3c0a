// Stand-in for Firebase internal Timer: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.perf.util;

public class Timer {
}
