/*
 * Forwards measurement events to a message listener by registering a mode-1 EventForwarder at
 * construction.
 */
package app.analytics.filter;

import java.util.HashSet;

import app.power.CallbackAdapter;

import messaging.MessageListener;

public final class EventLogger implements EventSink {
    public final MessageListener analytics;

    public EventLogger(CallbackAdapter appReady, MessageListener listener) {
        this.analytics = listener;
        appReady.registerEventListener(new EventForwarder(this));
    }

    @Override
    public final void updateEvents(HashSet events) {
    }
}
