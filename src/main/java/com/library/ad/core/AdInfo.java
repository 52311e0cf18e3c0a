package com.library.ad.core;

/**
 * What one loaded or shown ad is: its network source, ad type, placement and unit. Listeners and
 * the ad log receive it.
 */
public class AdInfo {
    public String adSource;
    public int adType;
    public String placeId;
    public String unitId;
    public String adSyId;
    public String testType;
    public int priority;

    public AdInfo(String adSource, int adType, String placeId, String unitId, String adSyId,
                  String testType, int priority) {
        this.adSource = adSource;
        this.adType = adType;
        this.placeId = placeId;
        this.unitId = unitId;
        // The ad log URL-encodes both, so a place config without them gives "" rather than null.
        this.adSyId = adSyId == null ? "" : adSyId;
        this.testType = testType == null ? "" : testType;
        this.priority = priority;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAdSyId() {
        return adSyId;
    }

    public String getTestType() {
        return testType;
    }

    public int getpriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "AdInfo{" + adSource + ", type=" + adType + ", place=" + placeId + ", unit=" + unitId + "}";
    }
}
