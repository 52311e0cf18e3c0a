/*
 * Records the seven Smaato interstitial callbacks as info lines in the ad log and does nothing
 * else, so no request or presenter learns of them here.
 */
package app.ads.listener;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import app.monitor.AdLog;

/**
 * Writes the events of a Smaato interstitial to the ad log.
 */
public final class InterstitialEventListener implements EventListener {

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdLog.info("Smaato 插屏广告加载成功");
    }

    @Override
    public void onAdFailedToLoad(InterstitialRequestError error) {
        // A failed request logs its InterstitialRequestError with the message, so the reason
        // appears in the log.
        AdLog.info("Smaato 插屏广告加载失败", error);
    }

    @Override
    public void onAdError(InterstitialAd ad, InterstitialError error) {
        // An error tied to an InterstitialAd object is logged apart from a failed load, with its
        // InterstitialError.
        AdLog.info("Smaato 插屏广告错误", error);
    }

    @Override
    public void onAdOpened(InterstitialAd ad) {
        AdLog.info("Smaato 插屏广告打开");
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        AdLog.info("Smaato 插屏广告关闭");
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        AdLog.info("Smaato 插屏广告点击");
    }

    @Override
    public void onAdImpression(InterstitialAd ad) {
        AdLog.info("Smaato 插屏广告展示");
    }
}
