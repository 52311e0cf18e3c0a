/*
 * Keeps the set of event names that may be forwarded as messages. The constructor registers a
 * mode-0 EventForwarder with the app-ready adapter. That forwarder forwards an incoming event only
 * if its name is in allowedEvents. updateEvents rebuilds that set from a candidate set: it
 * validates each name, passes it through a2_2.g, and keeps the result.
 */
package app.analytics.filter;

import com.google.android.gms.measurement.internal.a2_2;
import com.google.common.collect.ImmutableSet;

import app.power.CallbackAdapter;

import java.util.HashSet;
import java.util.Iterator;

import messaging.MessageListener;

public final class EventFilter implements EventSink {
    public final MessageListener analytics;
    public final HashSet allowedEvents;

    public EventFilter(CallbackAdapter appReady, MessageListener listener) {
        this.analytics = listener;
        appReady.registerEventListener(new EventForwarder(this));
        this.allowedEvents = new HashSet();
    }

    @Override
    public final void updateEvents(HashSet events) {
        // Clearing first means the previous names are lost even if every new candidate is
        // rejected; an empty input leaves nothing allowed.
        this.allowedEvents.clear();
        // keeps at most 50 names made of letters, digits and '_' that start with a letter
        HashSet accepted = new HashSet();
        Iterator<String> it = events.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // The size is checked before each name, and names that collapse to the same mapped
            // value take only one slot in the HashSet.
            if (accepted.size() >= 50) {
                break;
            }
            ImmutableSet immutableSet = ReservedEvents.names;
            // Null and empty names are skipped without affecting the count.
            if (next != null && next.length() != 0) {
                int codePointAt = next.codePointAt(0);
                boolean isLetter = Character.isLetter(codePointAt);
                boolean isUnderscore = codePointAt == 95;
                // This first pass lets a leading underscore through, but the second pass at the
                // letter check rejects it, so "_start" is never accepted while "start_1" is.
                if (isLetter || isUnderscore) {
                    int length = next.length();
                    int charCount = Character.charCount(codePointAt);
                    boolean validChars = true;
                    // The loop steps by code point, so a supplementary-plane letter counts as one
                    // character; any character other than '_', a letter or a digit stops it, as in
                    // "my-event" at '-'.
                    while (true) {
                        if (charCount >= length) {
                            break;
                        }
                        codePointAt = next.codePointAt(charCount);
                        if (codePointAt != 95 && !Character.isLetterOrDigit(codePointAt)) {
                            validChars = false;
                            break;
                        }
                        charCount += Character.charCount(codePointAt);
                    }
                    if (validChars) {
                        // The length is never 0 here because empty names were already skipped.
                        int codePointAt2 = next.length() == 0 ? 0 : next.codePointAt(0);
                        if (Character.isLetter(codePointAt2)) {
                            int length2 = next.length();
                            int charCount2 = Character.charCount(codePointAt2);
                            boolean validName = true;
                            while (true) {
                                if (charCount2 >= length2) {
                                    break;
                                }
                                int codePointAt3 = next.codePointAt(charCount2);
                                if (codePointAt3 != 95 && !Character.isLetterOrDigit(codePointAt3)) {
                                    validName = false;
                                    break;
                                }
                                charCount2 += Character.charCount(codePointAt3);
                            }
                            if (validName) {
                                // When the mapping yields null, the validated name is stored
                                // unchanged.
                                String mapped = a2_2.g(next, a2_2.a, a2_2.c);
                                if (mapped != null) {
                                    next = mapped;
                                }
                                accepted.add(next);
                            }
                        }
                    }
                }
            }
        }
        this.allowedEvents.addAll(accepted);
    }
}
