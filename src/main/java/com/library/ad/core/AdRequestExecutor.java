package com.library.ad.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The request chain under the name the strategy chains use; callbacks is its listener list.
 */
public class AdRequestExecutor extends AdRequestChain {
    public final ArrayList<AdRequestCallback> callbacks = listeners;

    public AdRequestExecutor(AdRequest2[] requests) {
        super((AdRequest[]) requests);
    }

    public AdRequestExecutor(List<? extends AdRequest> requests) {
        super(new ArrayList<AdRequest>(requests));
    }
}
