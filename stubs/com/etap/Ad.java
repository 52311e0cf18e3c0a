// Stand-in for the Batmobi (etap) Ad: the test ad's name, description and call to action; its images are local placeholders, so it has no icon URL and no creatives.
package com.etap;

import java.util.Collections;
import java.util.List;

import stand.ads.TestAd;

public class Ad {
    public static final String AD_CREATIVE_SIZE_1200x627 = "1200x627";

    public String getName() {
        return TestAd.TITLE;
    }

    public String getDescription() {
        return TestAd.BODY;
    }

    public String getAdCallToAction() {
        return TestAd.CALL_TO_ACTION;
    }

    public String getIcon() {
        return null;
    }

    public List<String> getCreatives(String size) {
        return Collections.emptyList();
    }
}
