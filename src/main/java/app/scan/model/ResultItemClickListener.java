/*
 * One click listener class serves three roles in the scan result list, and the constructor used
 * sets the mode. Mode 0 is the row click: it builds and shows a details dialog for the item. Mode
 * 2 handles the dialog's right button. Mode 1 handles the row's delete button. Modes 1 and 2
 * uninstall an app item (type 2) or delete a file item (type 1). They store the item's key,
 * position and row view in the adapter's pending fields, which the adapter's notifyDataSetChanged
 * and getView read. All modes use shared adapter state such as animating and dialog.
 */
package app.scan.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.antivirus.ui.DialogCancelListener;
import app.dialog.FullWidthDialog;
import app.fenletra.FenleTraFragment;

import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.ralretia.antivirus.R$style;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ScanCommon;
import com.jallaren.antivirus.scan.VirusItem;

import java.util.Objects;

import java.util.Locale;

public final class ResultItemClickListener implements View.OnClickListener {
    /**
     * 0 means a row click, 1 the delete button, and 2 the dialog confirm. Only the constructor
     * sets it.
     */
    public final int mode;
    /**
     * The list row this listener belongs to. It is copied into the adapter's pendingView.
     */
    public final View view;
    public final int position;
    public final ResultItem item;
    public final ScanResultAdapter adapter;

    /**
     * Mode 0. ScanResultAdapter.getView attaches it to the row's scanresult_list_item view.
     */
    public ResultItemClickListener(ScanResultAdapter scanResultAdapter, View view, int i, ResultItem resultItem) {
        mode = 0;
        this.adapter = scanResultAdapter;
        this.view = view;
        this.position = i;
        this.item = resultItem;
    }

    /**
     * Mode 1. getView attaches it to the row's delete layout.
     */
    public ResultItemClickListener(ScanResultAdapter scanResultAdapter, ResultItem resultItem, View view, int i) {
        mode = 1;
        this.adapter = scanResultAdapter;
        this.item = resultItem;
        this.view = view;
        this.position = i;
    }

    /**
     * Mode 2. Mode 0 attaches it to the details dialog's right button. The three constructors take
     * the same types and differ only in parameter order, so swapping the arguments changes the
     * mode.
     */
    public ResultItemClickListener(ScanResultAdapter scanResultAdapter, ResultItem resultItem, int i, View view) {
        mode = 2;
        this.adapter = scanResultAdapter;
        this.item = resultItem;
        this.position = i;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        String typeText;
        ScanResultAdapter scanResultAdapter = this.adapter;
        ResultItem resultItem = this.item;
        View view2 = this.view;
        int i2 = this.position;
        switch (mode) {
            case 0:
                // The click is ignored while a removal animation runs, so a row that is sliding
                // out cannot open a dialog.
                if (!scanResultAdapter.animating) {
                    // Clearing the fragment-wide deleting flag makes the adapter's
                    // notifyDataSetChanged skip its installed-package sweep.
                    FenleTraFragment.deleting = false;
                    // The pending fields are set before the dialog check, so they change even when
                    // an earlier dialog is still showing and no new one opens.
                    scanResultAdapter.pendingView = view2;
                    scanResultAdapter.pendingPosition = i2;
                    scanResultAdapter.pendingPackage = resultItem.packageName;
                    FullWidthDialog fullWidthDialog = scanResultAdapter.dialog;
                    // Only one details dialog exists at a time. A dialog that is still showing
                    // suppresses a new one.
                    if (fullWidthDialog == null || !fullWidthDialog.isShowing()) {
                        Context activity = scanResultAdapter.activity;
                        // The title is chosen by cloudSecurity: 30 to 39 inclusive gives the risk
                        // reminder, and any other value, for example 29 or 40, gives the threat
                        // title.
                        if (resultItem.cloudSecurity < 30 || 39 < resultItem.cloudSecurity) {
                            string = activity.getResources().getString(R$string.scan_find_threat);
                        } else {
                            string = activity.getResources().getString(R$string.scan_risk_remind);
                        }
                        // The label is the risky-app text when VirusItem.isRisks accepts the
                        // resultType, and the virus text otherwise.
                        if (VirusItem.isRisks(resultItem.resultType)) {
                            typeText = activity.getResources().getString(R$string.risky_app_text);
                        } else {
                            typeText = activity.getResources().getString(R$string.virus_text);
                        }
                        String str = resultItem.programName;
                        String str2 = resultItem.desc;
                        scanResultAdapter.dialogIcon = resultItem.icon;
                        // With label L and category C this reads "[L] C".
                        String categoryText = new StringBuffer("[").append(typeText).append("] ")
                                .append(resultItem.category).toString();
                        // For the virus label, the bracketed form is replaced by the
                        // realpro_virustitle string, a space and the category. This covers every
                        // item that is not a risk. It covers a risk item only if the two label
                        // strings match when case is ignored.
                        if (typeText.equalsIgnoreCase(activity.getResources().getString(R$string.virus_text))) {
                            String prefix = activity.getResources().getString(R$string.realpro_virustitle) + " ";
                            categoryText = new StringBuffer(prefix).append(resultItem.category).toString();
                        }
                        Objects.toString(resultItem.classify);
                        activity.getString(R$string.more_label_cancel);
                        activity.getString(R$string.more_label_uninstall);
                        Drawable drawable = scanResultAdapter.dialogIcon;
                        // A new dialog is built on every accepted click and stored on the adapter
                        // further down.
                        FullWidthDialog fullWidthDialog3 = new FullWidthDialog(activity, R$style.dialog_style);
                        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                        // setContentView, or the platform throws.
                        fullWidthDialog3.requestWindowFeature(1);
                        fullWidthDialog3.setContentView(R$layout.scan_result_desc_dialog);
                        fullWidthDialog3.setCancelable(true);
                        WindowManager.LayoutParams attributes =
                                fullWidthDialog3.getWindow().getAttributes();
                        // Flag 2 is FLAG_DIM_BEHIND, which makes the 0.45 dimAmount take effect.
                        // Gravity 17 centres the window.
                        fullWidthDialog3.getWindow().addFlags(2);
                        attributes.gravity = 17;
                        attributes.dimAmount = 0.45f;
                        // The attributes are edited on the returned object and written back with
                        // setAttributes, so that the window applies them.
                        fullWidthDialog3.getWindow().setAttributes(attributes);
                        TextView textView =
                                (TextView) fullWidthDialog3.findViewById(R$id.dialog_title);
                        textView.setText(string);
                        LinearLayout linearLayout =
                                (LinearLayout)
                                        fullWidthDialog3.findViewById(
                                                R$id.scan_result_dialog_title_layout);
                        LinearLayout linearLayout2 =
                                (LinearLayout)
                                        fullWidthDialog3.findViewById(R$id.uninstall_btn_linerLayout);
                        ImageView imageView = fullWidthDialog3.findViewById(
                                R$id.virus_icon);
                        ImageView imageView2 =
                                (ImageView) fullWidthDialog3.findViewById(R$id.nq_logo);
                        ImageView imageView3 =
                                (ImageView) fullWidthDialog3.findViewById(R$id.virusimage);
                        TextView textView2 =
                                (TextView) fullWidthDialog3.findViewById(R$id.app_name_text);
                        TextView textView3 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_category_text);
                        TextView textView4 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_name_heading_text);
                        TextView textView5 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_name_text);
                        TextView textView6 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_desc_text2);
                        // This lets a long description scroll inside its own TextView instead of
                        // growing the dialog.
                        textView6.setMovementMethod(ScrollingMovementMethod.getInstance());
                        ((TextView) fullWidthDialog3.findViewById(R$id.virus_desc_heading_text))
                                .getPaint()
                                .setFakeBoldText(true);
                        TextView textView7 =
                                (TextView) fullWidthDialog3.findViewById(R$id.uninstall_button_text);
                        TextView textView8 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_desc_filepath_text);
                        TextView textView9 =
                                (TextView) fullWidthDialog3.findViewById(R$id.virus_desc_filepath_text2);
                        Locale locale = Locale.getDefault();
                        locale.getCountry();
                        locale.getLanguage();
                        // U+200F is the right-to-left mark. It wraps the category only when the
                        // default locale's language equals "ar", ignoring case.
                        textView3.setText(
                                locale.getLanguage().equalsIgnoreCase("ar") ? "\u200f"
                                        + categoryText
                                        + "\u200f" : categoryText);
                        Context context = scanResultAdapter.context;
                        // Risk styling applies when cloudSecurity is 30 to 39 or isRisks accepts
                        // the type: an orange header, a hidden virus-name row and the risk badge.
                        // Every other item gets the virus-name heading and a red header.
                        if (resultItem.cloudSecurity >= 30
                                && resultItem.cloudSecurity <= 39
                                || VirusItem.isRisks(resultItem.resultType)) {
                            linearLayout.setBackgroundResource(R$color.nq_ff6d00);
                            textView5.setVisibility(View.GONE);
                            textView4.setVisibility(View.GONE);
                            imageView3.setImageResource(R$drawable.risk_badge_img);
                        } else {
                            // "[" is removed and "]" becomes ":", so a heading "[Name]" is shown
                            // as "Name:".
                            textView4.setText(context.getResources().getString(R$string.realpro_virusname).replace("[", "").replace("]", ":"));
                            linearLayout.setBackgroundResource(R$color.nq_d42f2f);
                        }
                        // This replaces the title chosen from cloudSecurity above, so the dialog
                        // shows scan_result_detail in every case.
                        textView.setText(context.getString(R$string.scan_result_detail));
                        // Converts 12dp to pixels with rounding. At density 2.0, 12*2+0.5 = 24.5,
                        // which the cast makes 24.
                        int i3 = (int) (context.getResources().getDisplayMetrics().density * 12.0f
                                + 0.5f);
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins(i3, i3, i3, 0);
                        textView.setLayoutParams(layoutParams);
                        int virusType = resultItem.resultType;
                        // An app item with resultType 0, 1, 5 or 6 shows its program name, virus
                        // name and icon, and hides the file-path rows. A file item shows the
                        // generic file label, its full path and a Delete label on the button. Any
                        // other combination leaves those views as inflated.
                        if ((virusType == 0 || virusType == 1 || virusType == 5 || virusType == 6)
                                && resultItem.type == 2) {
                            textView2.setText(str);
                            textView5.setText(resultItem.virusName);
                            Drawable drawable2 = drawable;
                            // When no icon has been loaded for the item yet, the generic program
                            // icon is shown.
                            if (drawable2 != null) {
                                imageView.setImageDrawable(drawable2);
                            } else {
                                imageView.setImageResource(R$drawable.icon_check_list_virus_program);
                            }
                            textView8.setVisibility(View.GONE);
                            textView9.setVisibility(View.GONE);
                        } else if (resultItem.type == 1) {
                            textView2.setText(context.getString(R$string.virus_file_text));
                            textView5.setText(resultItem.virusName);
                            imageView.setImageResource(R$drawable.icon_check_list_virus_file);
                            textView8.setVisibility(View.VISIBLE);
                            textView9.setVisibility(View.VISIBLE);
                            textView9.setText(resultItem.fullPath);
                            textView7.setText(context.getString(R$string.more_label_delete));
                        }
                        // Newlines become <br/> before the HTML is parsed, so line breaks survive.
                        // Adding "\n" turns the parsed text into a plain String, which drops any
                        // styling.
                        textView6.setText(Html.fromHtml(str2.replace("\n", "<br/>")) + "\n");
                        // Both layouts come from the dialog's button views, but only the right one
                        // gets a listener here.
                        fullWidthDialog3.contentLayout = fullWidthDialog3.findViewById(R$id.left_button);
                        fullWidthDialog3.buttonLayout = fullWidthDialog3.findViewById(R$id.right_button);
                        fullWidthDialog3.fitWidthToScreen();
                        // Storing the dialog on the adapter lets the isShowing check above and
                        // mode 2's dismiss reach it.
                        scanResultAdapter.dialog = fullWidthDialog3;
                        // The mode 2 listener reuses this row's item, position and view, so a
                        // confirm acts on the same row the dialog describes.
                        ResultItemClickListener okListener = new ResultItemClickListener(scanResultAdapter, resultItem, i2, view2);
                        fullWidthDialog3.buttonLayout.setOnClickListener(okListener);
                        scanResultAdapter.dialog.setOnCancelListener(new DialogCancelListener(scanResultAdapter, 2));
                        scanResultAdapter.dialog.show();
                    }
                }
                return;
            case 1:
                // Delete button: the deleting flag is cleared before any check, even if the click
                // is then ignored.
                FenleTraFragment.deleting = false;
                // Items already marked deleted are skipped, as are clicks during an animation, so
                // a double tap cannot start a second uninstall or delete.
                if (!resultItem.isDeleted && !scanResultAdapter.animating) {
                    int i4 = resultItem.type;
                    // For an app item the uninstall is only requested, and isDeleted is set right
                    // away. The adapter's removeDeletedItems later sets it back from whether the
                    // package is still installed.
                    if (i4 == 2) {
                        ScanCommon.uninstallSoft(resultItem.packageName, scanResultAdapter.context, scanResultAdapter.activity);
                        resultItem.isDeleted = true;
                        scanResultAdapter.pendingView = view2;
                        scanResultAdapter.pendingPosition = i2;
                        scanResultAdapter.pendingPackage = resultItem.packageName;
                        view.getId();
                    } else if (i4 == 1) {
                        // For a file item, the assignment stores the delete result in isDeleted.
                        // The pending fields are set only on success, and a file's pending key is
                        // its full path.
                        if (resultItem.isDeleted = ScanCommon.deleteFileAndReffreshStatusBar(resultItem.fullPath, scanResultAdapter.context)) {
                            scanResultAdapter.pendingPackage = resultItem.fullPath;
                            scanResultAdapter.pendingPosition = i2;
                            scanResultAdapter.pendingView = view2;
                        }
                        // The fragment is told to refresh only when callbacks are enabled and a
                        // listener exists. In this mode that happens for file items whether or not
                        // the delete worked.
                        if (scanResultAdapter.callbacksEnabled && scanResultAdapter.listener != null) {
                            scanResultAdapter.listener.updateResults();
                        }
                    }
                }
                return;
            default:
                // Confirm from the dialog: it dismisses the adapter's dialog, which mode 0 stored
                // before attaching this listener. It then acts like the delete button, but without
                // the isDeleted and animating guards.
                scanResultAdapter.dialog.dismiss();
                if (resultItem.type == 2) {
                    ScanCommon.uninstallSoft(resultItem.packageName, scanResultAdapter.context, scanResultAdapter.activity);
                    resultItem.isDeleted = true;
                    scanResultAdapter.pendingPackage = resultItem.packageName;
                    scanResultAdapter.pendingPosition = i2;
                    scanResultAdapter.pendingView = view2;
                    view2.getId();
                    Objects.toString(scanResultAdapter.pendingView);
                } else if (resultItem.type == 1
                        && (resultItem.isDeleted = ScanCommon.deleteFileAndReffreshStatusBar(resultItem.fullPath, scanResultAdapter.context))) {
                    scanResultAdapter.pendingPackage = resultItem.fullPath;
                    scanResultAdapter.pendingPosition = i2;
                    scanResultAdapter.pendingView = view2;
                    if (scanResultAdapter.callbacksEnabled && scanResultAdapter.listener != null) {
                        scanResultAdapter.listener.updateResults();
                    }
                }
                return;
        }
    }
}
