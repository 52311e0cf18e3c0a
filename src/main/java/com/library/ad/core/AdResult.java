package com.library.ad.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The network objects one request loaded, first one first.
 */
public class AdResult {
    public final List<Object> ads = new ArrayList<>();
    public final long loadTime = System.currentTimeMillis();
}
