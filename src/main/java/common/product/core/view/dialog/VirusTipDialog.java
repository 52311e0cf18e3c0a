/*
 * Shows the found viruses as a padded vertical list of text lines in a cancelable dialog. The list
 * is built in the constructor and can be rebuilt with refresh after the stored list changes.
 */
package common.product.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallaren.antivirus.scan.VirusItem;

import java.util.List;

/**
 * Lists the viruses found, one line each (program name and virus name).
 */
public final class VirusTipDialog extends Dialog {
    public final List viruses;
    public final LinearLayout list;

    public VirusTipDialog(Activity activity, List viruses) {
        super(activity);
        this.viruses = viruses;
        this.list = new LinearLayout(activity);
        this.list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 this gives 32 px on each side.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        this.list.setPadding(padding, padding, padding, padding);
        setContentView(this.list);
        setCancelable(true);
        refresh();
    }

    /**
     * Rebuilds the lines from the list.
     */
    public void refresh() {
        // Clearing first stops repeated refresh calls from duplicating lines.
        list.removeAllViews();
        for (Object item : viruses) {
            TextView line = new TextView(getContext());
            if (item instanceof VirusItem) {
                VirusItem virus = (VirusItem) item;
                line.setText(virus.programName + ": " + virus.virusName);
            } else {
                // Items that are not VirusItem show their string form, and a null item shows
                // "null".
                line.setText(String.valueOf(item));
            }
            list.addView(line);
        }
    }
}
