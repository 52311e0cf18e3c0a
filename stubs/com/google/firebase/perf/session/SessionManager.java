// Stand-in for Firebase internal SessionManager: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.perf.session;

public class SessionManager {
}
