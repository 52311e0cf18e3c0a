/*
 * Holds the inputs of one background icon load that ScanResultAdapter.getView starts: the adapter,
 * the row's ImageView and the package key. The adapter keeps each started task in its pendingTasks
 * map.
 */
package app.scan.model;

import android.widget.ImageView;

import app.prefs.BackgroundTask;

import com.google.common.base.IconLoadKey;
import com.jallaren.antivirus.scan.ResultItem;

public final class IconLoadTask extends BackgroundTask {

    public final ScanResultAdapter adapter;

    /**
     * getView builds this key from the item's package name together with the value 1.
     */
    public final IconLoadKey packageKey;

    public final ImageView iconView;

    public ResultItem item;

    public IconLoadTask(ScanResultAdapter adapter, ImageView iconView, IconLoadKey packageKey) {
        super();
        this.adapter = adapter;
        this.packageKey = packageKey;
        this.iconView = iconView;
    }
}
