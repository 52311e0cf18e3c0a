/*
 * Supplies each child a ViewSwitcher asks for by inflating slidelistview through the activity's
 * inflater. Because the root is null, the layout's own root layout parameters are not applied.
 */
package app.antivirus.ui;

import android.view.View;
import android.widget.ViewSwitcher;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.atf.AtfScanBaseActivity;

public final class ScanViewFactory implements ViewSwitcher.ViewFactory {
    public final AtfScanBaseActivity activity;

    public ScanViewFactory(AtfScanBaseActivity atfScanBaseActivity) {
        this.activity = atfScanBaseActivity;
    }

    public final View makeView() {
        return this.activity.inflater.inflate(R.layout.slidelistview, null);
    }
}
