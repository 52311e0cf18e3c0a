/*
 * Loads one native ad for the unit id given at construction. performLoad builds an AdRequest
 * carrying fixed test device ids and assembles a loader through zg2 with this request and
 * mAdListener attached. It then starts the load, and statisticsRequestFailed passes every failure
 * on to the base class.
 */
package com.jallaren.antivirus.ad.admob;

import android.app.Application;
import android.os.RemoteException;

import androidx.annotation.NonNull;


import c.d.b.f.h.a.bg2;
import c.d.b.f.h.a.jg2;
import c.d.b.f.h.a.nf2;
import c.d.b.f.h.a.og2;
import c.d.b.f.h.a.qa;
import c.d.b.f.h.a.y4;
import c.d.b.f.h.a.zg2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import app.util.AppRuntime;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;

import java.util.Objects;

/**
 * admob 广告请求封装
 */
public class AdmobNativeRequest extends AdMobUnifiedNativeBaseRequest {

    public AdmobNativeRequest(@NonNull String unitId) {
        super(unitId);
    }

    @Override
    public boolean performLoad(int retryCount) {
        // test devices
        AdRequest.Builder builder = new AdRequest.Builder();
        // The same five ids go into every request, whatever the unit id or placement.
        builder.a.d.add("DFA849467ED4C9AE8964DB4E28729374");
        builder.a.d.add("EFC52891534382FA88999D87520190CE");
        builder.a.d.add("4AD6EA569F93A44C386ADCBB4750756F");
        builder.a.d.add("A17B3106C46A25877FC934CFEE9F748C");
        builder.a.d.add("6AD192A1069B3C898F8481A4893F1EC0");
        AdRequest request = builder.build();

        AdLoader loader = null;

        Application application = AppRuntime.getApplication();
        String unitId = getUnitId();
        // Throws a NullPointerException before any loader is built when the runtime has no
        // application yet.
        Objects.requireNonNull(application, "context cannot be null");
        bg2 adClient = og2.j.b;
        zg2 baseAdLoader = (zg2) new jg2(adClient, application, unitId, new qa()).a(application, false);

        try {
            // Each of the two registrations only logs a RemoteException, so a failed step does not
            // stop the load.
            baseAdLoader.a(new y4(this));
        } catch (RemoteException e) {
            c.d.b.f.e.l.t.a_2.d("Failed to add google native ad listener", e);
        }

        AdListener adListener = this.mAdListener;
        try {
            baseAdLoader.a(new nf2(adListener));
        } catch (RemoteException e) {
            c.d.b.f.e.l.t.a_2.d("Failed to set AdListener.", e);
        }

        try {
            loader = new AdLoader(application, baseAdLoader.p0());
        } catch (RemoteException e) {
            c.d.b.f.e.l.t.a_2.c("Failed to build AdLoader.", e);
        }

        loader.loadAd(request);

        // Returns true without waiting, since loadAd reports its outcome later through the
        // listeners registered above.
        return true;
    }

    @Override
    public void statisticsRequestFailed(int errorCode) {

        if (getAdInfo() != null && getAdInfo().getPlaceId() != null) {

            String placeId = getAdInfo().getPlaceId();
            // The case for place id "6" does nothing, so every place id reaches the same
            // base-class failure statistics below.
            switch (placeId) {
                case "6":
                    break;

            }
        }

        super.statisticsRequestFailed(errorCode);
    }
}
