package com.jallaren.antivirus.bean;

import org.litepal.crud.DataSupport;

/**
 * One row per Wi-Fi network (SSID) that has been checked, so the connect popup is not raised for
 * it again.
 */
public class WifiInfoBean extends DataSupport {
    private String SSID;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }
}
