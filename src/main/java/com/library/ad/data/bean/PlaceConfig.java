package com.library.ad.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ad units of one placement and how they are tried (mode: 0 first alone then the rest in
 * parallel, 1 all in parallel, 2 two in parallel then the rest, 3 three, three, then the rest).
 */
public class PlaceConfig implements Serializable, Cloneable {
    public String placeId;
    public ArrayList<RequestConfig> adList = new ArrayList<>();
    public String testType;
    public String adSyId;
    public int mode;

    @Override
    public PlaceConfig clone() {
        try {
            PlaceConfig copy = (PlaceConfig) super.clone();
            copy.adList = new ArrayList<>(adList.size());
            for (RequestConfig config : adList) {
                copy.adList.add(config.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "PlaceConfig{" + placeId + ", mode=" + mode + ", " + adList + "}";
    }
}
