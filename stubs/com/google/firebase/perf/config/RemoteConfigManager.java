// Stand-in for Firebase internal RemoteConfigManager: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
