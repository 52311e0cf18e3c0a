/*
 * List adapter for scan results. It inflates and binds rows for app items (type 2) and file items
 * (type 1), attaches click listeners, starts background icon loads and prunes items that are gone
 * from the device. notifyDataSetChanged counts the virus items (resultType 0) and the risky items.
 * getView puts the risky header at position virusCount, so it lines up only when virus items come
 * first. Listeners write the public pending fields and the animating and dialog fields, and
 * notifyDataSetChanged and getView read them to decide on pruning and which view is pending.
 */
package app.scan.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.prefs.BackgroundTask;
import app.prefs.DelayedRunner;
import app.prefs.SerialExecutor;
import app.task.DispatchTask;
import app.dialog.FullWidthDialog;
import app.fenletra.FenleTraFragment;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.google.common.base.IconLoadKey;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.util.AsyncTask$Status;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class ScanResultAdapter extends BaseAdapter {

    public Context context;

    public LayoutInflater inflater;

    public PackageManager packageManager;

    /**
     * Items dropped in deleting mode are added here. This class only adds to it and passes it to
     * removeAll.
     */
    public ArrayList removedItems;

    public FenleTraFragment listener;

    /**
     * The backing list of ResultItem objects. Every read casts its elements to ResultItem.
     */
    public ArrayList items;

    /**
     * Key of the item last acted on: the package name for app items and the full path for file
     * items.
     */
    public String pendingPackage;

    /**
     * -1 means no row is pending. notifyDataSetChanged and getView both test for it.
     */
    public int pendingPosition;

    /**
     * getView replaces this with whichever view currently shows pendingPosition.
     */
    public View pendingView;

    /**
     * Controls the listener.updateResults calls made after file deletes.
     */
    public boolean callbacksEnabled;

    /**
     * Recounted on each notifyDataSetChanged. getView uses it to place the group headers.
     */
    public int virusCount;

    public int riskyCount;

    /**
     * Maps a package name to its started IconLoadTask. A present key stops getView from starting a
     * second load, and a null map turns loading off.
     */
    public HashMap pendingTasks;

    /**
     * The single details dialog. ResultItemClickListener mode 0 checks isShowing before it builds
     * another.
     */
    public FullWidthDialog dialog;

    /**
     * True from the start to the end of a removal animation. While true it blocks row clicks,
     * delete clicks and new removal animations.
     */
    public boolean animating;

    public FragmentActivity activity;

    public Drawable dialogIcon;

    /**
     * Slides a row out only when its item is marked deleted. First, a file item whose file still
     * exists with the recorded size is unmarked, so a delete that failed does not animate. The
     * animation is built in every case but started only when animating is false.
     */
    public static void removeWithAnimation(int i, View view, ScanResultAdapter scanResultAdapter) {
        ResultItem resultItem = (ResultItem) scanResultAdapter.items.get(i);
        if (resultItem.type == 1 &&
                new File(resultItem.fullPath).exists() &&
                resultItem.fileSize == new File(resultItem.fullPath).length())
            resultItem.isDeleted = false;
        if (resultItem.isDeleted) {
            RemoveItemAnimationListener removeItemAnimationListener =
                    new RemoveItemAnimationListener(i, view, scanResultAdapter);
            view.getId();
            // Type 1 is RELATIVE_TO_SELF, so x goes from 0 to -1 of the row's own width, moving it
            // left by its full width over 600 ms. The listener removes the item when the animation
            // ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, -1.0f, 1, 0.0f,
                    1, 0.0f);
            translateAnimation.setAnimationListener(removeItemAnimationListener);
            translateAnimation.setDuration(600L);
            if (!scanResultAdapter.animating)
                view.startAnimation(translateAnimation);
        }
    }

    /**
     * Finds each row child once and stores the holder in the view's tag. discarded starts false,
     * which lets getView recycle the view.
     */
    public static void createViewHolder(View view) {
        ResultViewHolder holder = new ResultViewHolder();
        holder.appIcon = view.findViewById(R$id.appicon);
        holder.badgeIcon = view.findViewById(R$id.virusimage);
        holder.deleteIcon = view.findViewById(R$id.delete);
        holder.appName = view.findViewById(R$id.appname);
        holder.appType = view.findViewById(R$id.apptype);
        holder.descText = view.findViewById(R$id.virus_desc_text);
        holder.deleteLayout = view.findViewById(R$id.delete_ll);
        holder.titleText = view.findViewById(R$id.title);
        holder.titleLayout = view.findViewById(R$id.title_layout);
        holder.discarded = false;
        view.setTag(holder);
    }

    @Override
    public final synchronized int getCount() {
        return this.items.size();
    }

    @Override
    public final synchronized Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final synchronized long getItemId(int i) {
        // The position is also the id, so an item's id changes when items before it are removed.
        return i;
    }

    @Override
    public final synchronized void notifyDataSetChanged() {
        // Posts a DispatchTask, given this adapter and 10, to run after 500 ms. The pruning and
        // counting below run straight away.
        DelayedRunner.postDelayed(500L, new DispatchTask(this, 10));
        // In deleting mode, an item is kept only when PackageAndTimeHelpers.isPackageInstalled returns true and it is not a file or
        // its file still exists. An exception during the file check drops the item.
        if (FenleTraFragment.deleting) {
            ArrayList it = this.items;
            // The loop only adds to removedItems, so items is not changed while it is being
            // iterated. The removal happens once, after the loop.
            for (Object object : it) {
                ResultItem item = (ResultItem) object;
                if (PackageAndTimeHelpers.isPackageInstalled(context, item.packageName)) {
                    if (item.type != 1) {
                        continue;
                    }
                    String fullPath = item.fullPath;
                    try {
                        if (new File(fullPath).exists()) {
                            continue;
                        }
                    } catch (Exception e1) {
                    }
                }
                this.removedItems.add(item);
            }
            this.removedItems.size();
            this.items.removeAll(this.removedItems);
            this.items.size();
        } else if (this.pendingView == null || this.pendingPosition == -1) {
            // Outside deleting mode, pruning runs only when no row is pending. With a pending view
            // and position set, this call leaves the list as it is.
            removeDeletedItems();
        }
        this.virusCount = 0;
        this.riskyCount = 0;
        // Counts are taken after pruning. resultType 0 is a virus, 1 to 6 is risky, and anything
        // else is neither. For example, types [0,0,3,7] give virusCount 2 and riskyCount 1.
        for (int i = 0; i < this.items.size(); i++) {
            int itemResultType = ((ResultItem) this.items.get(i)).resultType;
            if (itemResultType == 0) {
                this.virusCount++;
            } else if (itemResultType >= 1 && itemResultType <= 6) {
                this.riskyCount++;
            }
        }
        // The platform notify comes last, so the views bind to the pruned list and the new counts.
        super.notifyDataSetChanged();
    }

    /**
     * A type 2 item is kept while PackageAndTimeHelpers.isPackageInstalled returns true. A type 1 item is kept only if its file
     * exists with the recorded length; for example, 1024 recorded and 1000 on disk removes it. Any
     * other type is always removed. Items are collected first and then removed after the loop.
     */
    public final void removeDeletedItems() {
        ArrayList checked2 = new ArrayList();
        ArrayList items;
        int i = 0;
        while (true) {
            items = this.items;
            if (i >= items.size()) {
                break;
            }
            ResultItem resultItem = (ResultItem) items.get(i);
            boolean checked;
            if (resultItem.type == 2) {
                checked = PackageAndTimeHelpers.isPackageInstalled(this.context, resultItem.packageName);
                // isDeleted follows the installation state, so a package still installed after an
                // uninstall request gets isDeleted set back to false.
                resultItem.isDeleted = !checked;
            } else if (resultItem.type == 1 && new File(resultItem.fullPath).exists() &&
                    resultItem.fileSize == new File(resultItem.fullPath).length()) {
                resultItem.isDeleted = false;
                checked = true;
            } else {
                checked = false;
            }
            if (!checked) {
                checked2.add(resultItem);
                resultItem.isDeleted = true;
            }
            i++;
        }

        if (items != null) {
            items.removeAll(checked2);
            items.size();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ResultItem item = (ResultItem) this.items.get(position);
        String text = item.desc;
        ResultViewHolder holder;
        // A new view is inflated when none is given, or when the recycled view's holder was marked
        // discarded at the end of a removal animation.
        if (convertView == null) {
            convertView = this.inflater.inflate(R$layout.scan_result_list_item, null);
            createViewHolder(convertView);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
            if (holder.discarded) {
                convertView = this.inflater.inflate(R$layout.scan_result_list_item, parent, false);
                createViewHolder(convertView);
            }
        }
        holder = (ResultViewHolder) convertView.getTag();
        {
            holder.deleteIcon.setImageResource(R$drawable.button_virus_delete_sel);
            // A new listener is made on each bind, so it holds this item, view and position and
            // not those of an earlier use of the view.
            convertView.findViewById(R$id.scanresult_list_item).setOnClickListener(new ResultItemClickListener(this, convertView, position, item));
            // Recycling can move the pending row to another view, so pendingView is moved to the
            // view that now shows the pending position.
            if (this.pendingView != null && this.pendingPosition != -1 && position == this.pendingPosition) {
                this.pendingView = convertView;
            }
            holder.deleteLayout.setOnClickListener(new ResultItemClickListener(this, item, convertView, position));
            if (item.type == 2) {
                holder.appName.setText(item.programName);
                // A missing description, or the literal text "null", is replaced by the generic
                // virus text and saved on the item, so the details dialog shows it too.
                if (!TextUtils.isEmpty(item.desc) && !item.desc.equalsIgnoreCase("null")) {
                } else {
                    item.desc = this.context.getString(R$string.virus_desc_universal_virus_text);
                }
                // With no virus name the row shows the cloud security text. Otherwise it shows the
                // description with every "&bull; " removed.
                if (TextUtils.isEmpty(item.virusName)) {
                    holder.descText.setText(item.cloudsecurityDesc);
                } else {
                    holder.descText.setText(item.desc.replace("&bull; ", ""));
                }
                String imageKey = item.packageName;

                holder.appIcon.setTag(imageKey);

                if (item.icon != null) {
                    item.icon.toString();
                    holder.appIcon.setImageDrawable(item.icon);
                } else {
                    // The placeholder shows until a load fills item.icon. Only one load per
                    // package is started, tracked in pendingTasks.
                    holder.appIcon.setImageResource(R$drawable.icon_check_list_virus_program);
                    ImageView iconView = holder.appIcon;
                    String packageName = item.packageName;
                    IconLoadKey packageKey = new IconLoadKey(imageKey, 1);
                    HashMap tasks = this.pendingTasks;
                    if (tasks != null && !tasks.containsKey(packageName)) {
                        BackgroundTask task = new IconLoadTask(this, iconView, packageKey);
                        ResultItem[] params = {item};
                        SerialExecutor executor = BackgroundTask.serialExecutor;
                        // A task may only be started once.
                        int ordinal = task.status.ordinal();
                        if (ordinal == 1) {
                            throw new IllegalStateException("Cannot execute task: the task is already running.");
                        }
                        if (ordinal == 2) {
                            throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                        }
                        // The task is marked running and given the item array before its future is
                        // queued on the shared executor.
                        task.status = AsyncTask$Status.RUNNING;
                        task.worker.payload = params;
                        executor.execute(task.future);
                        // The task is registered after it is queued, so a later bind of the same
                        // package finds the key and starts nothing.
                        this.pendingTasks.put(packageName, task);
                    }
                }

            } else if (item.type == 1) {
                holder.appIcon.setImageResource(R$drawable.icon_check_list_virus_file);
                holder.appName.setText(this.context.getString(R$string.virus_file_text));
                if (!TextUtils.isEmpty(item.desc) && !item.desc.equalsIgnoreCase("null")) {
                } else {
                    item.desc = this.context.getString(R$string.virus_desc_universal_virus_text);
                }
                if (TextUtils.isEmpty(item.virusName)) {
                    holder.descText.setText(item.cloudsecurityDesc);
                } else {
                    holder.descText.setText(item.desc.replace("&bull; ", ""));
                }
            }
            // Every resultType other than 0 gets the risk badge.
            if (item.resultType == 0) {
                holder.badgeIcon.setVisibility(View.VISIBLE);
                holder.badgeIcon.setImageResource(R$drawable.subscript_virus);
            } else {
                holder.badgeIcon.setVisibility(View.VISIBLE);
                holder.badgeIcon.setImageResource(R$drawable.risk_badge_img);
            }
            // Position 0 shows the virus-count header when there are viruses, and position
            // virusCount shows the risky-count header. For example, 3 viruses and 2 risky items
            // put headers on rows 0 and 3. With no viruses the risky header is on row 0.
            if (this.virusCount != 0 && position == 0) {
                holder.titleText.setText(this.context.getString(R$string.scan_virus_count, Integer.toString(this.virusCount)));
                holder.titleLayout.setVisibility(View.VISIBLE);
            } else if (this.riskyCount != 0 && position == this.virusCount) {
                holder.titleText.setText(this.context.getString(R$string.scan_risky_count, Integer.toString(this.riskyCount)));
                holder.titleLayout.setVisibility(View.VISIBLE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            holder.appType.setText(item.category);
            convertView.setTag(holder);
            return convertView;
        }

    }
}
