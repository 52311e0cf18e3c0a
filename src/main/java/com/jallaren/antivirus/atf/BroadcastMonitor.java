/*
 * Keeps a scan result list in step with app uninstalls. When a package is removed while
 * FenleTraFragment.deleting is set, every matching item is dropped from the fragment's seen set,
 * its result list and its adapter, and then deleteSelected runs. Nothing happens while scanState
 * is null.
 */
package com.jallaren.antivirus.atf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.scan.model.ScanResultAdapter;
import app.fenletra.FenleTraFragment;

import com.jallaren.antivirus.scan.ResultItem;

import java.util.HashSet;

public class BroadcastMonitor extends BroadcastReceiver
{
    public FragmentActivity activity;
    public FenleTraFragment scanState;

    @Override
    public final void onReceive(
        final Context context,
        final Intent  intent
        )
    {
        if ((scanState != null) &&
            FenleTraFragment.deleting &&
            Intent.ACTION_PACKAGE_REMOVED
            .equalsIgnoreCase(intent.getAction()))
        {
            // For package broadcasts the data URI has the form package:name, so the
            // scheme-specific part is the package name.
            String pkgName = intent.getData().getSchemeSpecificPart();
            if ((scanState.seenItems != null)  &&
                (!TextUtils.isEmpty(pkgName)))
            {
                // Looping over a clone lets matching items be removed from seenItems without a
                // ConcurrentModificationException.
                for (final ResultItem item : (HashSet<ResultItem>) scanState.seenItems.clone())
                {
                    if (pkgName.equalsIgnoreCase(item.packageName))
                    {
                        scanState.seenItems.remove(item);
                        if (scanState.results != null)
                        {
                            scanState.results.remove(item);
                        }
                        ScanResultAdapter adapter = scanState.adapter;
                        // The adapter's item list is changed and redrawn while holding the
                        // adapter's lock.
                        synchronized (adapter)
                        {
                            adapter.items.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // This runs whenever the name is non-empty and seenItems exists, even if no item
                // matched.
                scanState.deleteSelected();
            }
        }
    }
}
