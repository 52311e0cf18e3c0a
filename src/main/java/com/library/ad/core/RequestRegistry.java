/*
 * Holds one process-wide map from request key to AdRequest, which AdRequestChain consults to reuse
 * an existing request instead of starting a duplicate.
 */
package com.library.ad.core;

import java.util.HashMap;

public final
class RequestRegistry {
    public static final RequestRegistry INSTANCE = new RequestRegistry();
    public final        HashMap<String, AdRequest>
            requests = new HashMap<>();
}
