package d.f.a.h.d.a;

import com.mopub.mobileads.MoPubRewardedVideoListener;

/**
 * The MoPub rewarded-video load listener the MoPub video request implements.
 */
public interface RewardedVideoListener extends MoPubRewardedVideoListener {
}
