/*
 * Starts the scan activity from the owner view's context when clicked.
 */
package common.product.core.view;

import android.content.Intent;
import android.view.View;

import com.jallaren.antivirus.atf.AtfScanActivity;

/**
 * "Scan now" on the charging screen: opens the app scan.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final View owner;

    public ScanClickListener(View owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), AtfScanActivity.class);
        // Needed because the owner view's context may not be an activity, and starting an activity
        // from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getContext().startActivity(intent);
    }
}
