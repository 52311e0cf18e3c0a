/*
 * A single test walks the remove-ads flow end to end. It registers a package named like the Play
 * Store and opens the More menu. It then clicks through the PopupDialog into the
 * SubscriptionDialog, waits for the plan prices, presses subscribe and checks that the app is
 * still not upgraded. Each dialog is read through ShadowDialog.getLatestDialog, so it must be the
 * most recently shown dialog at the moment it is read.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.popup.PopupDialog;
import subscription.SubscriptionDialog;

/** Remove ads from the More menu: popup, plans with the store's prices, a purchase that buys nothing, the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Test
    public void removeAdsShowsTheStorePricesAndStaysUnpaid() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // With a package named com.android.vending in the shadow package manager, the test expects
        // the remove-ads row to be visible.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MenuMoreActivity activity = Robolectric.buildActivity(MenuMoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R$id.setting_remove_ads).getVisibility());
        activity.findViewById(R$id.setting_remove_ads).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof PopupDialog);

        popup.findViewById(R$id.bt_remove_ads).performClick();
        SubscriptionDialog plans = (SubscriptionDialog) ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        // The store's answer fills in each plan's price.
        TextView year = plans.findViewById(R$id.rb_one_year);
        // Prices arrive asynchronously. The loop polls up to 100 times, 20 ms apart (about 2 s),
        // while the yearly label still ends in "-". Each pass sleeps so the store's answer can
        // arrive and idles the looper so the posted update runs. If no price comes, the asserts
        // below fail.
        for (int i = 0; i < 100 && year.getText().toString().endsWith("-"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each expected label is the plan's string resource formatted with the store price.
        assertEquals(activity.getString(R$string.in_app_detail_price_one_month, "$1.99"), ((TextView) plans.findViewById(R$id.rb_one_month)).getText().toString());
        assertEquals(activity.getString(R$string.in_app_detail_price_three_months, "$4.99"), ((TextView) plans.findViewById(R$id.rb_three_months)).getText().toString());
        assertEquals(activity.getString(R$string.in_app_detail_price_one_year, "$14.99"), year.getText().toString());

        // Subscribe reaches the store, which answers through onUpdated that nothing was bought:
        // the manager ends its connection and the app keeps its ads.
        plans.findViewById(R$id.bt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // After the store reports that nothing was bought, the purchase manager's billingClient
        // field is null.
        assertNull(plans.presenter.purchaseManager.billingClient);
        assertTrue(plans.isShowing());
        // AppStateChecker still reports the app as not upgraded after the purchase attempt.
        assertFalse(prefs.AppStateChecker.isUpgraded(activity));
    }
}
