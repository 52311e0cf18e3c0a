package app.scan.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one scan_result_list_item row; discarded marks a row whose item slid out.
 */
public final class ResultViewHolder {
    public ImageView appIcon;
    public ImageView badgeIcon;
    public ImageView deleteIcon;
    public TextView appName;
    public TextView appType;
    public TextView descText;
    public LinearLayout deleteLayout;
    public TextView titleText;
    public View titleLayout;
    public boolean discarded;
}
