/*
 * Loads a MoPub rewarded video for one unit id and reports the result through the AdRequest
 * success and failure callbacks. performLoad initializes the SDK, registers a listener and starts
 * the load. The listener's callbacks then call onAdLoaded or onAdFailedToLoad, and a failure also
 * posts an AdEvent with a mapped error code.
 */
package com.library.ad.strategy.request.mopub;

import androidx.annotation.NonNull;

import app.util.AppRuntime;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideos;

import d.f.a.d.AdRequest;
import d.f.a.g.AdEvent;
import d.f.a.g.AdEvents;
import d.f.a.g.ErrorCodes;
import d.f.a.h.d.a.RewardedVideoListener;
import d.f.a.i.AdLog;

public class MopubVideoBaseRequest extends AdRequest<String> {

    public MopubVideoBaseRequest(@NonNull final String unitId) {
        super("MP", unitId);
    }

    @Override
    public boolean performLoad(final int requestTimeout) {
        // The SDK configuration is built from this request's unit id.
        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getUnitId());
        SdkConfiguration configuration = builder.build();

        MoPub.initializeSdk(AppRuntime.getApplication(),configuration,null);
        // The listener is registered through a static MoPubRewardedVideos method rather than being
        // held by this request.
        MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                // Callbacks for any other unit id are ignored, so they never complete this
                // request.
                if (!getUnitId().equals(adUnitId)) {
                    return;
                }
                onAdLoaded();
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, MoPubErrorCode errorCode) {
                if (!getUnitId().equals(adUnitId)) {
                    return;
                }
                int code = errorCode.getIntCode();
                onAdFailedToLoad(code);
                // The failure is reported to the request first, and the event is posted only when
                // the request has not been destroyed.
                if (isDestroy) {
                    return;
                }
                // Map the MoPub error code to the reported event error code
                Integer errorCodes;
                // For example, code 2 gives NETWORK_ERROR, and any value other than 1 or 2 gives
                // UNKNOWN.
                switch (code){
                    case 1: {
                        errorCodes = ErrorCodes.NO_FILL;
                        break;
                    }
                    case 2:{
                        errorCodes = ErrorCodes.NETWORK_ERROR;
                        break;
                    }
                    default:{
                        errorCodes = ErrorCodes.UNKNOWN;
                        break;
                    }
                }
                AdEvents.post(new AdEvent(getAdInfo(), 203, errorCodes.toString()));
            }
        });

        MoPubRewardedVideos.loadRewardedVideo(getUnitId());

        // Returns true as soon as the load has started, and the result arrives later through the
        // listener.
        return true;
    }

    public void onAdFailedToLoad(int errorCode) {
        AdLog.d("onAdFailedToLoad", errorCode);
        requestFailure("network_failure", errorCode);
    }

    public void onAdLoaded() {
        if(MoPubRewardedVideos.hasRewardedVideo(getUnitId())){//true 才有广告可播放
            requestSuccess("network_success", createResource(getUnitId()));
        }else{
            // The load callback fired but hasRewardedVideo returned false, so this is reported as
            // a failure.
            requestFailure("network_failure","加载的回调成功,但是没有广告数据");
        }
    }
}
