/*
 * Holds the analytics stores and window-parameter providers as plain mutable public fields: three
 * stores, timers and clocks for the session, event and user scopes, and counters for session and
 * event only.
 */
package app.analytics.config;

import app.provider.WindowParamsProvider;

import storage.Store;

public final class AnalyticsComponents {
    public Store sessionStore;
    public Store eventStore;
    public Store userStore;
    public WindowParamsProvider sessionTimer;
    public WindowParamsProvider eventTimer;
    public WindowParamsProvider userTimer;
    public WindowParamsProvider sessionClock;
    public WindowParamsProvider eventClock;
    public WindowParamsProvider userClock;
    public WindowParamsProvider sessionCounter;
    public WindowParamsProvider eventCounter;
}
