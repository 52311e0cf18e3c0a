package app.version;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.h_2;
import com.cyroza.engine.AVLUpdateCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.jallaren.antivirus.atf.BaseMenuMoreActivity;

import java.util.List;

import app.billing.PurchaseTask;

/**
 * Callback whose role is picked by kind. Kind 9 shows the progress of an engine update started
 * from the menu screen (target is that BaseMenuMoreActivity) on its update bar. Kind 14 takes the
 * reward of a rewarded interstitial ad. Kind 15 takes the answer of the "subs" purchases query
 * (target is the PurchaseTask) and hands it to the PurchaseManager.
 */
public class EngineCallback implements AVLUpdateCallback, OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;
    /**
     * Only set for the library component role; stays null in the app roles.
     */
    public Object application;
    /**
     * LibraryVersion entries registered in the library version role.
     */
    public final java.util.HashSet registered = new java.util.HashSet();

    public EngineCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void updateStart() {
        if (target instanceof BaseMenuMoreActivity) {
            BaseMenuMoreActivity act = (BaseMenuMoreActivity) target;
            if (act.updateProgressBar != null) {
                act.updateProgressBar.setProgress(0);
                act.updateProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateProgress(int percent) {
        if (target instanceof BaseMenuMoreActivity && ((BaseMenuMoreActivity) target).updateProgressBar != null) {
            ((BaseMenuMoreActivity) target).updateProgressBar.setProgress(percent);
        }
    }

    /**
     * result is the installed size, or below 0 when the update failed; the bar is hidden either way.
     */
    @Override
    public void updateEnd(int result) {
        if (target instanceof BaseMenuMoreActivity && ((BaseMenuMoreActivity) target).updateProgressBar != null) {
            ((BaseMenuMoreActivity) target).updateProgressBar.setProgress(result < 0 ? 0 : 100);
            ((BaseMenuMoreActivity) target).updateProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        Log.d("EngineCallback", "reward earned: " + (item == null ? null : item.type + " " + item.amount));
    }

    /**
     * Answer of the purchases query; the manager checks each purchase (none when nothing was bought).
     */
    public void onQueryPurchasesResponse(h_2 result, List purchases) {
        if (target instanceof PurchaseTask) {
            ((PurchaseTask) target).manager.onUpdated(result, purchases);
        }
    }

    /**
     * Same answer, sent when the query timed out or failed.
     */
    public void onResult(h_2 result, List purchases) {
        onQueryPurchasesResponse(result, purchases);
    }

    public void onResponse(h_2 result, List purchases) {
        onQueryPurchasesResponse(result, purchases);
    }

    public java.util.Set registeredVersions() {
        synchronized (registered) {
            return new java.util.HashSet(registered);
        }
    }

    /**
     * Location-listener holder of the library role: keeps the listener with its looper and tag.
     */
    public static Object[] createListenerHolder(Looper looper, Object listener, String tag) {
        return new Object[] {looper, listener, tag};
    }
}
