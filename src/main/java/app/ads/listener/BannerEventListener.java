/*
 * Only records Smaato banner events: each of the four callbacks writes one info line to the ad
 * log, and a failed load also logs the BannerError; nothing is passed on to a request or listener.
 */
package app.ads.listener;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import app.monitor.AdLog;

/**
 * Writes the events of a Smaato banner to the ad log.
 */
public final class BannerEventListener implements BannerView.EventListener {

    @Override
    public void onAdLoaded(BannerView view) {
        AdLog.info("Smaato 横幅广告加载成功");
    }

    @Override
    public void onAdFailedToLoad(BannerView view, BannerError error) {
        AdLog.info("Smaato 横幅广告加载失败", error);
    }

    @Override
    public void onAdImpression(BannerView view) {
        AdLog.info("Smaato 横幅广告展示");
    }

    @Override
    public void onAdClicked(BannerView view) {
        AdLog.info("Smaato 横幅广告点击");
    }
}
