/*
 * Builds a vertical column with one DetectItemText per message id from the owning DetectTextView,
 * and runs a check for each row. The wifi check runs synchronously and records a failure in
 * problems at once. The network check is submitted to a shared pool, and its SecurityCheckCallback
 * later sets the row's warning flag and appends to the same list. The DNS, SSL and ARP rows are
 * always marked clear. The list starts invisible and measures itself to exactly one fixed-height
 * row per message.
 */
package com.jallaren.antivirus.module.detect;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.LinearLayout;

import app.prefs.MultiTarget;
import app.prefs.PrioritizedFuture;
import app.prefs.SharedPools;
import app.tasks.CheckTask;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.CrashApplication;

import java.util.ArrayList;
import java.util.List;

public final class DetectItemList extends LinearLayout
{
    /**
     * Every row is full width and DetectTextView.PADDING tall, which matches the height forced in
     * onMeasure.
     */
    public final LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DetectTextView.PADDING);
    public final DetectTextView view;
    public int selectedIndex = -1;
    /**
     * Holds the message ids of rows whose check failed. Wifi failures are added here, and network
     * failures are added asynchronously by SecurityCheckCallback, so the list can grow after
     * construction.
     */
    public final ArrayList<Integer> problems = new ArrayList<>();
    
    public DetectItemList(DetectTextView detectTextView, Context context)
    {
        super(context);
        
        this.view = detectTextView;
        
        setOrientation(LinearLayout.VERTICAL);
        
        int[] messages = view.messageIds;
        
        for (int message : messages)
        {
            DetectItemText textView = new DetectItemText(detectTextView, context);
            textView.setText(message);
            
            boolean failed = false;
            
            // This is an alias of problems; both names refer to the same list.
            ArrayList<Integer> failedItems = problems;
            if (message == R$string.wifi_encrypted)
            {
                // Check whether the current wifi network is encrypted.
                boolean encrypted = true;

                Context ctx = CrashApplication.instance.getApplicationContext();
                WifiManager wifiManager = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
                
                // If wifi is off, or there are no configured networks, encrypted stays true and
                // the row is not flagged.
                if (wifiManager.isWifiEnabled())
                {
                    WifiManager mWifiManager = (WifiManager) CrashApplication.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (mWifiManager != null)
                    {
                        List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
                        if (configuredNetworks != null && !configuredNetworks.isEmpty())
                        {
                            // From here the row fails unless a configured network matches the
                            // connection on both the quote-stripped SSID and the network id. For
                            // example, a connected SSID that is absent from the configured list
                            // leaves encrypted false.
                            encrypted = false;

                            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                            for (WifiConfiguration config: configuredNetworks)
                            {
                                String ssid = config.SSID.replace("\"", "");
                                if (wifiInfo.getSSID().replace("\"", "").equals(ssid) && wifiInfo.getNetworkId() == config.networkId)
                                {
                                    // A matching network counts as encrypted if it allows WPA-PSK,
                                    // WPA-EAP or 802.1X key management, or if its first WEP key is
                                    // set.
                                    encrypted = config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) ||
                                            config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                                            config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X) ||
                                            config.wepKeys[0] != null;
                                    break;
                                }
                            }
                        }
                    }
                }

                failed = !encrypted;
                textView.warning = failed;
            }
            else if (message == R$string.network_connection)
            {
                // Check network.
                SecurityCheckCallback lis = new SecurityCheckCallback(textView, problems, message);
                PrioritizedFuture prioritizedFuture = new PrioritizedFuture(new CheckTask(4));
                com.bumptech.glide.f[] targets = { lis };
                prioritizedFuture.listener = new MultiTarget(targets);
                SharedPools.pools.pool.submit(prioritizedFuture);
                // The result is not known yet, so nothing is added here; the callback adds the id
                // if the check reports false.
                failed = false;
            }
            else if (message == R$string.dns_security)
            {
                failed = false;
                textView.warning = failed;
            }
            else if (message == R$string.ssl_security)
            {
                failed = false;
                textView.warning = failed;
            }
            else if (message == R$string.arp_security)
            {
                failed = false;
                textView.warning = failed;
            }
            
            if (failed)
            {
                failedItems.add(message);
            }
            
            addView(textView, itemParams);
        }
        
        // INVISIBLE, unlike GONE, still keeps the measured space for the rows.
        setVisibility(View.INVISIBLE);
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is forced to the row count times the row height, and the parent's mode is kept.
        // For example, five messages give 5 × PADDING whatever size arrives.
        int h = view.messageIds.length * DetectTextView.PADDING;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
