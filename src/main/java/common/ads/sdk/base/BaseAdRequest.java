package common.ads.sdk.base;

import com.library.ad.core.AdRequest2;

/**
 * The ad request base under the name the caller-screen placement uses.
 */
public abstract class BaseAdRequest extends AdRequest2 {

    public BaseAdRequest(String source, String unitId) {
        super(source, unitId);
    }
}
