package adbase;

import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;

/**
 * What every ad presenter reports with: the ad it shows (source, also read as ad) and the
 * listener told about it.
 */
public abstract class RewardedAdBase {
    public AdEventListener listener;
    public AdInfo source;
    public AdInfo ad;
}
