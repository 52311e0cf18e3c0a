/*
 * Data holder for an ad configuration: a logging switch, log limits, an update value and
 * per-placement settings, added to the fields inherited from AdSdk and serializable as a whole.
 */
package com.library.ad.data.net.response;

import com.library.ad.data.bean.PlaceConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取广告配置
 *
 * */
public class AdConfigInfo extends AdSdk implements Serializable {

    public Boolean log;//是否记录广告日志
    public long logTime;//日志记录有时效
    public long logSize;//日志记录大小
    public long update;//广告配置更新时间
    public ArrayList<PlaceConfig> placeList;//广告位配置

    /**
     * Adds only update and, when placeList is non-null, the list's elements on a new line to the
     * parent's text; log, logTime and logSize are not printed.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(super.toString());
        s.append(" update=");
        s.append(update);
        if(placeList != null) {
            s.append("\n" + Arrays.toString(placeList.toArray()));
        }
        return s.toString();
    }

}
