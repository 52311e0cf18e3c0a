package app.scan.model;

import android.widget.ImageView;

import app.prefs.BackgroundTask;

import com.google.common.base.u_2;
import com.jallaren.antivirus.scan.ResultItem;

/**
 * Background icon load for one row. It is started at most once per package from getView and
 * tracked in pendingTasks.
 */
public final class IconLoadTask extends BackgroundTask {

    public final ScanResultAdapter adapter;

    public final u_2 packageKey;

    public final ImageView iconView;

    public ResultItem item;

    public IconLoadTask(ScanResultAdapter adapter, ImageView iconView, u_2 packageKey) {
        super();
        this.adapter = adapter;
        this.packageKey = packageKey;
        this.iconView = iconView;
    }
}
