// Stand-in for Firebase internal RemoteConfigManager: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
