package com.library.ad.core;

/**
 * The result a request builds from its loaded ads through createResource.
 */
public class AdResultImpl extends AdResult {
    public final String source;

    public AdResultImpl(String source, Object... loaded) {
        this.source = source;
        if (loaded != null) {
            for (Object ad : loaded) {
                if (ad != null) {
                    ads.add(ad);
                }
            }
        }
    }
}
