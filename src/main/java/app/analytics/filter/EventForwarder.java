/*
 * Receives measurement events through the b2_2 callback and routes them by mode to one of two
 * sinks. Mode 0 comes from the EventFilter constructor and mode 1 from the EventLogger
 * constructor. The filter path sends message 2 for allowed names. The logger path sends message 3
 * for other events with a non-null origin.
 */
package app.analytics.filter;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.common.collect.ImmutableSet;

import java.util.Objects;

public final class EventForwarder implements b2_2 {
    public final int mode;
    public final EventSink target;

    public EventForwarder(EventLogger eventLogger) {
        this.mode = 1;
        // A null sink throws here, before any field is set.
        Objects.requireNonNull(eventLogger);
        this.target = eventLogger;
    }

    public EventForwarder(EventFilter eventFilter) {
        this.mode = 0;
        Objects.requireNonNull(eventFilter);
        this.target = eventFilter;
    }

    @Override
    public final void a(long timestamp, Bundle bundle, String origin, String eventName) {
        EventSink eventSink = this.target;
        switch (this.mode) {
            case 0:
                EventFilter eventFilter = (EventFilter) eventSink;
                // Names outside the filter's current set are dropped silently.
                if (eventFilter.allowedEvents.contains(eventName)) {
                    Bundle extras = new Bundle();
                    ImmutableSet immutableSet = ReservedEvents.names;
                    // The a2_2 tables are passed in the opposite order from
                    // EventFilter.updateEvents; a null result falls back to the incoming name.
                    String mapped = a2_2.g(eventName, a2_2.c, a2_2.a);
                    if (mapped == null) {
                        mapped = eventName;
                    }
                    extras.putString("events", mapped);
                    eventFilter.analytics.onMessage(2, extras);
                    return;
                }
                return;
            default:
                // In logger mode, events with a null origin and names in ReservedEvents.names are
                // not forwarded.
                if (origin != null) {
                    ImmutableSet immutableSet2 = ReservedEvents.names;
                    if (!immutableSet2.contains(eventName)) {
                        Bundle logParams = new Bundle();
                        logParams.putString("name", eventName);
                        logParams.putLong("timestampInMillis", timestamp);
                        // The incoming bundle is nested as-is under "params", together with the
                        // name and timestamp.
                        logParams.putBundle("params", bundle);
                        ((EventLogger) eventSink).analytics.onMessage(3, logParams);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
