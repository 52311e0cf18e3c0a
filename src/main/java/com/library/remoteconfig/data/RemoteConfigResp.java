package com.library.remoteconfig.data;

import com.library.ad.data.net.response.ResultResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A remote-config reply: the key/value config and the time (ms) until the next update.
 */
public class RemoteConfigResp extends ResultResponse {
    public Map<String, String> config = new HashMap<>();
    public long update;

    public String configToString() {
        return String.valueOf(config);
    }
}
