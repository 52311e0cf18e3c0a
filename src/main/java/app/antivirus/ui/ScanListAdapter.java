/*
 * Backs the scan screen's icon grid from a shared list of ScanItems. addItem appends and refreshes
 * the grid, and every position the grid asks for is shifted by pageStart, so only the last page of
 * up to five items is shown. getView loads each package's icon through the PackageManager and
 * falls back to the default activity icon.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.scan.model.ScanItem;

import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.ralretia.antivirus.R;

import java.util.List;

/**
 * Icons of the apps the scan screen has passed, five to a page of the grid. Only the newest page
 * is shown: the grid holds the last (up to) five items.
 */
public class ScanListAdapter extends BaseAdapter {
    public static final int PAGE_SIZE = 5;

    public final AtfScanBaseActivity activity;
    public final Context context;
    public final List<ScanItem> items;
    public final LayoutInflater inflater;

    public ScanListAdapter(AtfScanBaseActivity activity, Context context, List<ScanItem> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void addItem(ScanItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Start index of the newest page: for 12 items, (12 - 1) / 5 * 5 = 10, so positions 0 and 1
     * map to items 10 and 11; with exactly 5 items the page starts at 0, and with 6 it starts at
     * 5.
     */
    private int pageStart() {
        int size = items.size();
        return size <= PAGE_SIZE ? 0 : ((size - 1) / PAGE_SIZE) * PAGE_SIZE;
    }

    @Override
    public int getCount() {
        return items.size() - pageStart();
    }

    @Override
    public ScanItem getItem(int position) {
        return items.get(pageStart() + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, not the position within the page.
        return pageStart() + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the grid supplies one, so only the icon is reset.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.scan_app_icon_view, parent, false);
        ImageView icon = view.findViewById(R.id.app_icon);
        ScanItem item = getItem(position);
        Drawable drawable = null;
        try {
            drawable = context.getPackageManager().getApplicationIcon(item.packageName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            drawable = context.getPackageManager().getDefaultActivityIcon();
        }
        icon.setImageDrawable(drawable);
        return view;
    }
}
