/*
 * Base for ad request chains: it turns a placement's RequestConfig list into configured AdRequest2
 * objects in pending, then hands them to the subclass's dispatch, which decides how they are
 * grouped and run. Callers set container, listener, innerListener, adSystemId, testType and
 * results before calling buildRequests, because those fields are read while the requests are built
 * and dispatched. Subclasses drain pending from the front. ChainGroupListener and
 * AdCallbackAdapter take the next group from it after a failure, and failureHandler is the shared
 * end point that reports start, success or final failure to listener.
 */
package app.milavia;

import android.view.ViewGroup;

import placement.ActivityRecord;
import adevent.AdEventInner_Staging;
import app.monitor.AdLog;

import com.library.ad.core.AdController;
import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestCallback;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.admob.AdMobOpenBaseRequest;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.library.ad.strategy.request.admob.AdMobVideoBaseRequest;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;
import com.library.ad.strategy.request.applovin.ApplovinBannerRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.library.ad.strategy.request.applovin.ApplovinvideoRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseBannerRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseInterstitialRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseNativeRequest;
import com.library.ad.strategy.request.facebook.FacebookBannerBaseRequest;
import com.library.ad.strategy.request.facebook.FacebookInterstitialBaseRequest;
import com.library.ad.strategy.request.facebook.FacebookNativeAdBaseRequest;
import com.library.ad.strategy.request.ttad.TTAdBannerRequest;
import com.library.ad.strategy.request.ttad.TTAdInstersitialRequest;
import com.library.ad.strategy.request.ttad.TTAdNativeRequest;
import com.library.ad.strategy.request.ttad.TTAdPrimitiveRequest;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.c0_2;

/**
 * 申请串 - 基类
 */
public abstract class AdRequestChain {

    public final String placeId;
    public final List configs;
    public String adSystemId;
    public String testType;
    /**
     * Previously loaded ad controllers; a built request whose unit id equals a controller's unit
     * id is given that controller as its ad result.
     */
    public ArrayList<AdController> results;
    /**
     * Requests not yet launched, in sorted config order; subclasses and the callback classes
     * remove from the front, so it shrinks as groups run. It stays the empty initial list when
     * configs is null.
     */
    public ArrayList pending = new ArrayList<>(0);
    public ViewGroup container;
    public AdRequestCallback listener;
    public AdEventInner_Staging innerListener;
    public boolean activityPaused;
    /**
     * Type 0 adapter bound to this chain; the callback classes call it to forward start, success
     * and final failure (as onFailure(null)) to listener.
     */
    public final AdCallbackAdapter failureHandler = new AdCallbackAdapter(AdRequestChain.this, 0);
    public abstract void dispatch();

    public AdRequestChain(String placeId, List configs) {
        AdLog.info("策略:", this, configs);
        this.placeId = placeId;
        this.configs = configs;
    }

    /**
     * Builds one request per config in sorted order, picking each request class by lookup, then
     * attaches cached results and calls dispatch once, even when configs is null and pending is
     * empty.
     */
    public final void buildRequests() {
        if (configs != null) {
            // Sorts the caller's list in place by RequestConfig's natural order, so pending, and
            // with it the order in which sources run in every chain, follows that order.
            Collections.sort(configs);
            pending = new ArrayList(configs.size());
            for (Object o : configs) {
                RequestConfig cfg = (RequestConfig) o;
                AdRequest2 request = null;

                String unitId = cfg.unitId;
                String source = cfg.source;
                int adType = cfg.getAdType();

                // 自定义请求器：placeId -> source -> adType -> 请求器类
                Class<? extends AdRequest2> cls = null;
                // Custom request classes are looked up by placeId, then source, then adType (boxed
                // to an Integer key); a missing level leaves cls null and the built-in mapping is
                // used.
                Map placeClassMap = (Map) ((ConcurrentHashMap) ActivityRecord.getInstance().customRequestClasses).get(placeId);
                Map adTypeClassMap = null;
                if (placeClassMap != null) {
                    adTypeClassMap = (Map) placeClassMap.get(source);
                    if (adTypeClassMap != null) {
                        cls = (Class<? extends AdRequest2>) adTypeClassMap.get(adType);
                    }
                }

                if (cls != null) {
                    try {
                        // The custom class must declare a constructor that takes just the unit id.
                        // If it is missing or throws, the error is logged and request stays null,
                        // so the built-in classes are tried next.
                        Constructor constructor = cls.getDeclaredConstructor(String.class);
                        if (!constructor.isAccessible()) {
                            constructor.setAccessible(true);
                        }
                        request = (AdRequest2) constructor.newInstance(unitId);
                    } catch (Exception e) {
                        AdLog.info("实例化自定义请求器失败", unitId, e);
                    }
                }

                if (request == null) {
                    // Built-in mapping by source and ad type. For AM and FB, any adType not listed
                    // falls to the interstitial class; for example, an AM config with adType 3
                    // gets AdMobInterstitialAdBaseRequest. ALV and CSJ have no such default and
                    // leave request null for other types.
                    switch (cfg.source) {
                        case "AM":
                            if (cfg.adType == 1) {
                                request = new AdMobUnifiedNativeBaseRequest(cfg.unitId);

                            } else if (cfg.adType == 2) {
                                request = new AdMobBannerBaseRequest(cfg.unitId);

                            } else if (cfg.adType == 4) {
                                request = new AdMobVideoBaseRequest(cfg.unitId);

                            } else if (cfg.adType == 6) {
                                request = new AdMobOpenBaseRequest(cfg.unitId, cfg.priority);

                            } else if (cfg.adType == 7) {
                                request = new AdmobRewardInterstitalRequest(cfg.unitId);

                            } else {
                                request = new AdMobInterstitialAdBaseRequest(cfg.unitId);
                            }
                            break;

                        case "FB":
                            if (cfg.adType == 1) {
                                request = new FacebookNativeAdBaseRequest(cfg.unitId);

                            } else if (cfg.adType == 2) {
                                request = new FacebookBannerBaseRequest(cfg.unitId);

                            } else {
                                request = new FacebookInterstitialBaseRequest(cfg.unitId);
                            }
                            break;

                        case "ALV":
                            if (cfg.adType == 2) {
                                request = new ApplovinBannerRequest(cfg.unitId);

                            } else if (cfg.adType == 3) {
                                request = new ApplovinInterstitialRequest(cfg.unitId);

                            } else if (cfg.adType == 4) {
                                request = new ApplovinvideoRequest(cfg.unitId);

                            } else if (cfg.adType == 1) {
                                request = new ApplovinNativeRequest(cfg.unitId);

                            } else if (cfg.adType == 6) {
                                request = new ApplovinOpenRequest(cfg.unitId, cfg.priority);
                            }
                            break;

                        case "CSJ":
                            if (cfg.adType == 2) {
                                request = new TTAdBannerRequest(cfg.unitId);

                            } else if (cfg.adType == 3) {
                                request = new TTAdInstersitialRequest(cfg.unitId);

                            } else if (cfg.adType == 4) {
                                request = new TTAdNativeRequest(cfg.unitId);

                            } else if (cfg.adType == 1) {
                                request = new TTAdPrimitiveRequest(cfg.unitId);
                            }
                            break;

                        default:
                            break;
                    }
                }

                if (request == null) {
                    // BM is checked on its own, only after the custom classes and the other
                    // sources gave no request; it too maps just adType 1, 3 and 2.
                    switch (cfg.source) {
                        case "BM":
                            if (cfg.adType == 1) {
                                request = new BatmobiBaseNativeRequest(cfg.unitId);
                            } else if (cfg.adType == 3) {
                                request = new BatmobiBaseInterstitialRequest(cfg.unitId);
                            } else if (cfg.adType == 2) {
                                request = new BatmobiBaseBannerRequest(cfg.unitId);
                            }
                            break;
                    }

                    // An unmatched config is logged and skipped, so pending can end up shorter
                    // than configs.
                    if (request == null) {
                        // 没有找到与配置匹配的请求器类
                        AdLog.error("根据配置信息没有匹配到请求器",
                                cfg.source,
                                "adType:" + c0_2.adTypeName(cfg.adType),
                                "unitId:" + cfg.unitId);
                    }
                }

                if (request != null) {
                    // Each built request takes the config's priority, timeout and cache limits,
                    // plus the chain's placeId, adSystemId, testType and innerListener as they are
                    // now. Reassigning those fields after buildRequests does not change requests
                    // already built.
                    request
                            .priority(cfg.priority)
                            .setPlaceId(placeId)
                            .setAdSyId(adSystemId)
                            .setTestType(testType)
                            .setAdType(cfg.adType)
                            .setInnerAdEventListener(innerListener)
                            .timeout(cfg.timeout)
                            .cacheTime(cfg.cacheTime)
                            .cacheMaxShowTimes(cfg.cacheShowTime)
                    ;

                    pending.add(request);
                }
            }
        }

        // Attaches cached results by unit id; when several controllers share one unit id, the last
        // one in results is the one left on the request.
        if (results != null) {
            for (Object o : pending) {
                AdRequest2 request = (AdRequest2) o;
                for (Object result : results) {
                    AdController element1 = (AdController) result;
                    if (request.getUnitId().equals(element1.getUnitId())) {
                        request.setAdResult(element1);
                    }
                }
            }
        }

        // Runs even when no request could be built, so each subclass decides what an empty pending
        // means.
        dispatch();
    }

    @Override
    public String toString() {
        // Gives the simple class name and the hash code in hex, such as SerialChain@1b6d3586;
        // subclasses put a mode label in front.
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }
}
