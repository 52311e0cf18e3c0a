/*
 * Runs on a broadcast and, only when the resolved channel id is the default channel, records which
 * of five sibling packages are installed and stores any install referrer the intent carries. The
 * channel id comes from the saved config first, then from ChannelUtil, and falls back to
 * ChannelConstants.DEFAULT_CHANNEL. Installed packages become a comma-joined list of short names
 * saved through ProductStore. A referrer extra is saved with this app's package name appended.
 */
package com.jallaren.antivirus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import common.support.text.builder.LogStringBuilder;
import common.product.core.channel.ChannelConstants;
import common.product.core.channel.ChannelUtil;
import common.product.core.util.ProductStore;

import app.util.AppRuntime;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.ArrayList;
import java.util.List;

public class CustomAnalyticsReceiver extends BroadcastReceiver {
    /**
     * Replaced by a new list on every qualifying broadcast, so it holds the five names in
     * insertion order only after onReceive has passed the channel check once.
     */
    public static List<String> jallarenPackages;

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = NQSPFManager.getInstance(context).imConfig.getString(NQSPFManager.EnumIMConfig.chanelid);
        if (TextUtils.isEmpty(channelId)) {
            channelId = ChannelUtil.getChannelId(context);
            if (TextUtils.isEmpty(channelId)) {
                channelId = ChannelConstants.DEFAULT_CHANNEL;
            }
        }
        // Any non-default channel, compared ignoring case, ends the handler here, so nothing is
        // saved, not even the referrer.
        if (!channelId.equalsIgnoreCase(ChannelConstants.DEFAULT_CHANNEL)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        CustomAnalyticsReceiver.jallarenPackages = list;
        list.add("com.jallaren.control");
        CustomAnalyticsReceiver.jallarenPackages.add("com.jallaren.mobileguard");
        CustomAnalyticsReceiver.jallarenPackages.add("com.jallaren.aotkiller");
        CustomAnalyticsReceiver.jallarenPackages.add("com.jallaren.ps");
        CustomAnalyticsReceiver.jallarenPackages.add("com.jallaren.cc");
        List<String> packages = CustomAnalyticsReceiver.jallarenPackages;
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not present,
                // and that is mapped to null so both outcomes share the check below.
                packageInfo = context.getPackageManager().getPackageInfo(packages.get(i), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            if (packageInfo == null) {
                System.out.println(LogStringBuilder.start("is not installed").append(packages.get(i)).toString());
            } else {
                // Each installed package adds its short name after a comma, in list order, so with
                // only the second and fourth packages installed the builder holds
                // ",mobileguard,ps".
                if (packages.get(i).equals("com.jallaren.control")) {
                    builder.append(",control");
                }
                if (packages.get(i).equals("com.jallaren.mobileguard")) {
                    builder.append(",mobileguard");
                }
                if (packages.get(i).equals("com.jallaren.ps")) {
                    builder.append(",ps");
                }
                if (packages.get(i).equals("com.jallaren.cc")) {
                    builder.append(",cc");
                }
                if (packages.get(i).equals("com.jallaren.aotkiller")) {
                    builder.append(",aotkiller");
                }
            }
        }
        // strip the leading separator
        int indexOf = builder.indexOf(",");
        String installed;
        // A non-empty builder always starts with a comma, so indexOf is 0 and the substring from 1
        // gives "mobileguard,ps"; with nothing installed the builder is empty, indexOf is -1 and
        // the empty string is saved.
        if (indexOf == 0) {
            String joined = builder.toString();
            indexOf++;
            installed = joined.substring(indexOf, builder.length());
        } else {
            installed = builder.toString();
        }
        ProductStore.saveValue(context, NQSPFManager.EnumJallaRen.installedNQProduct, installed);
        boolean enabled = AppRuntime.isDebuggable(context);
        if (intent.hasExtra("referrer")) {
            // A referrer of "utm_source=x" is saved as "utm_source=x&package_name=" followed by
            // this app's package name.
            String referrer = LogStringBuilder.concat(intent.getStringExtra("referrer"), "&package_name=")
                    .append(context.getPackageName())
                    .toString();
            NQSPFManager.getInstance(context).imConfig.putString(NQSPFManager.EnumIMConfig.installReferrrer, referrer);
            if (!enabled) {
                context.getPackageName().toString();
            }
        }
    }
}
