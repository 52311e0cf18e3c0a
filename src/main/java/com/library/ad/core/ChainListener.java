package com.library.ad.core;

import java.util.HashSet;

/**
 * Hears each request of one AdRequestChain. Serially, a failure runs the next request and a
 * success ends the chain; in parallel, every request reports to the finish callbacks, and the
 * chain ends when all have answered.
 */
public final class ChainListener {
    public final AdRequestChain chain;
    public final HashSet<AdRequest> answered = new HashSet<>();
    public boolean succeeded;

    public ChainListener(AdRequestChain chain) {
        this.chain = chain;
    }

    public void onStart(AdRequest request) {
        for (ParallelCallback callback : chain.finishCallbacks) {
            callback.onStart(request.getPlaceId());
        }
    }

    public void onSuccess(AdRequest request, AdController controller, AdResult result) {
        answered.add(request);
        boolean first = !succeeded;
        succeeded = true;
        for (ParallelCallback callback : chain.finishCallbacks) {
            callback.onSuccess((AdRequest2) request, controller, result);
        }
        if (first) {
            chain.notifyListeners(true, request.getAdInfo());
        }
        if (chain.parallel && answered.size() >= chain.allRequests.size()) {
            AdRequestChain.onAllFinished(chain, true);
        }
    }

    public void onFailure(AdRequest request) {
        answered.add(request);
        for (ParallelCallback callback : chain.finishCallbacks) {
            callback.onFailure(request.getPlaceId());
        }
        if (!chain.parallel) {
            chain.runNext();
        } else if (answered.size() >= chain.allRequests.size()) {
            if (!succeeded) {
                chain.notifyListeners(false, null);
            }
            AdRequestChain.onAllFinished(chain, succeeded);
        }
    }
}
