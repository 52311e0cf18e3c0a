/*
 * Settings of one ad unit, sortable by priority. clone is shallow, so a clone shares the layouts
 * array with its original, while PlaceConfig.clone gives each copy its own list of these clones.
 */
package com.library.ad.data.bean;

import java.io.Serializable;

/**
 * One ad unit of a placement: which network (source) serves which ad type, tried in priority
 * order (lower first).
 */
public class RequestConfig implements Comparable<RequestConfig>, Serializable, Cloneable {
    public String source;
    public String unitId;
    public int adType;
    public int priority;
    public long timeout;
    public long cacheTime;
    public int cacheShowTime;
    public int clicks = ClickView.ALL;
    public int layoutType;
    public int[] layouts;

    public int getAdType() {
        return adType;
    }

    @Override
    public int compareTo(RequestConfig other) {
        // Equal priorities compare as 0, so their relative order comes from the sort that is used.
        return Integer.compare(priority, other.priority);
    }

    @Override
    public RequestConfig clone() {
        try {
            return (RequestConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return source + ":" + adType + ":" + unitId + " p" + priority;
    }
}
