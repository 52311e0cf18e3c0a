// Stand-in for Firebase internal SessionManager: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.perf.session;

public class SessionManager {
}
