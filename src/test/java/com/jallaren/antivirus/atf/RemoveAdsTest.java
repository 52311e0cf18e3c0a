package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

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

/** Remove ads from the More menu: popup, plan choice, the store offers nothing, the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Test
    public void removeAdsChoiceStaysUnpaidWhenTheStoreOffersNothing() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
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
        shadowOf(Looper.getMainLooper()).idle();
        plans.findViewById(R$id.bt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R$string.more_network_connect_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.AppStateChecker.isUpgraded(activity));
    }
}
