/*
 * Target type for EventForwarder, receiving candidate event-name sets through updateEvents.
 */
package app.analytics.filter;

import java.util.HashSet;

public interface EventSink {
    void updateEvents(HashSet events);
}
