package d.f.a.g;

import com.library.ad.core.AdInfo;

import ad.log.AdLogEntry;

/**
 * One ad-log event: the ad, the event code and its detail.
 */
public final class AdEvent {
    public final AdLogEntry entry;

    public AdEvent(AdInfo adInfo, int code, String detail) {
        this.entry = new AdLogEntry(adInfo, code, detail);
    }
}
