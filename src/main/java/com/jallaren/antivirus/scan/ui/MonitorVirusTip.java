/*
 * Shows a dialog about one flagged app, reading the extras that ScanHelper.showMonitorResult puts
 * in its intent. onCreate copies the extras into a VirusItem. For type 2 only, it loads the app's
 * icon, sets the booster_isfindvirus preference that ResultActivity later reads, and fills the
 * custom_dialog_2button_virus layout with the app name, category title, virus name and
 * description. It then wires the cancel and uninstall buttons to the two click listeners. The
 * dialog lives in the dialog field and is dismissed in onDestroy; the other lifecycle methods add
 * only the resumed flag.
 */
package com.jallaren.antivirus.scan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.antivirus.ui.DialogCancelListener;
import app.scan.model.MonitorVirusTipClickListener;
import app.dialog.FullWidthDialog;
import ad.update.AppState;

import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.ralretia.antivirus.R$style;
import com.jallaren.antivirus.scan.VirusItem;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

public class MonitorVirusTip extends Activity {
   /**
    * Given to the dialog's setOnCancelListener, so it runs when the cancelable dialog is cancelled
    * rather than closed through a button.
    */
   public final DialogCancelListener cancelListener = new DialogCancelListener(this, 1);
   public FullWidthDialog dialog;
   public Context context;
   public Drawable icon;
   /**
    * The left (cancel) button gets the listener built with 1, the right (uninstall) button the one
    * built with 0.
    */
   public final MonitorVirusTipClickListener leftButtonListener = new MonitorVirusTipClickListener(this, 1);
   public final MonitorVirusTipClickListener rightButtonListener = new MonitorVirusTipClickListener(this, 0);
   /**
    * Set on the first onResume and never cleared in this class.
    */
   public boolean resumed = false;
   public VirusItem virusItem;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestWindowFeature(1);
      this.context = this.getApplicationContext();
      Intent intent = this.getIntent();
      // Records this as the current activity in a shared static; ResultActivity does the same.
      AppState.activity = this;
      this.virusItem = new VirusItem();
      this.virusItem.type = intent.getIntExtra("type", -1);
      this.virusItem.fileName = intent.getStringExtra("fileName");
      this.virusItem.description = intent.getStringExtra("description");
      this.virusItem.virusName = intent.getStringExtra("virusName");
      this.virusItem.programName = intent.getStringExtra("vappname");
      this.virusItem.category = intent.getStringExtra("category");
      this.virusItem.desc = intent.getStringExtra("desc");
      this.virusItem.packageName = intent.getStringExtra("vpackagename");
      String packageName = intent.getStringExtra("vpackagename");
      // Only installed apps (type 2) get the uninstall dialog.
      if(this.virusItem.type == 2) {
         try {
            PackageManager packageManager = this.context.getPackageManager();
            // If the package is gone or its info cannot be read, icon stays null and the dialog's
            // icon view gets no image.
            this.icon = packageManager.getPackageInfo(packageName, 0).applicationInfo.loadIcon(packageManager);
         } catch (Exception e) {
            e.printStackTrace();
         }

         ((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.TRUE);
         // Dismisses any dialog this activity already holds before building a new one, so two
         // never show at once.
         FullWidthDialog oldDialog = this.dialog;
         if(oldDialog != null) {
            oldDialog.dismiss();
            this.dialog = null;
         }

         // An empty description and the literal text "null" both fall back to the generic virus
         // description.
         if(TextUtils.isEmpty(this.virusItem.desc) || this.virusItem.desc.equalsIgnoreCase("null")) {
            this.virusItem.desc = this.getString(R$string.virus_desc_universal_virus_text);
         }

         String programName = this.virusItem.programName;
         // The title is realpro_virustitle, a space, then the category; a null category is
         // appended as the text "null".
         StringBuilder titleBuilder = (new StringBuilder(String.valueOf(this.getString(R$string.realpro_virustitle)))).append(" ");
         String virusTitle = titleBuilder.append(this.virusItem.category).toString();
         String cancelText = this.getString(R$string.more_label_cancel);
         String uninstallText = this.getString(R$string.more_label_uninstall);
         Drawable appIcon = this.icon;
         String virusName = this.virusItem.virusName;
         // Strips the "&bull; " markers; desc cannot be null here because of the fallback above.
         String virusDesc = this.virusItem.desc.replace("&bull; ", "");
         FullWidthDialog newDialog = new FullWidthDialog(this, R$style.dialog_style);
         newDialog.requestWindowFeature(1);
         newDialog.setContentView(R$layout.custom_dialog_2button_virus);
         newDialog.setCancelable(true);
         // The gravity and dimAmount changes below only take effect through the setAttributes call
         // that follows them.
         WindowManager.LayoutParams attributes = newDialog.getWindow().getAttributes();
         newDialog.getWindow().addFlags(2);
         attributes.gravity = 17;
         attributes.dimAmount = 0.45F;
         newDialog.getWindow().setAttributes(attributes);
         LinearLayout messageLayout = (LinearLayout)newDialog.findViewById(R$id.msg_view);
         ((ImageView)newDialog.findViewById(R$id.appicon)).setImageDrawable(appIcon);
         newDialog.messageView = (TextView)newDialog.findViewById(R$id.text_appname);
         newDialog.messageView.setText(programName);
         ((TextView)newDialog.findViewById(R$id.text_virusname)).setText(virusTitle);
         ((TextView)newDialog.findViewById(R$id.text_virusname_desc)).setText(virusName);
         ((TextView)newDialog.findViewById(R$id.text_virusdesc_desc)).setText(virusDesc);
         TextView leftButtonText = (TextView)newDialog.findViewById(R$id.left_button_text);
         TextView rightButtonText = (TextView)newDialog.findViewById(R$id.right_button_text);
         leftButtonText.setText(cancelText);
         rightButtonText.setText(uninstallText);
         // contentLayout holds the left button and buttonLayout the right one, which also gets the
         // edge selector background.
         newDialog.contentLayout = (RelativeLayout)newDialog.findViewById(R$id.left_button);
         newDialog.buttonLayout = (RelativeLayout)newDialog.findViewById(R$id.right_button);
         newDialog.buttonLayout.setBackgroundResource(R$drawable.button_right_edge_sel);
         newDialog.fitWidthToScreen();
         this.dialog = newDialog;
         // Listeners are attached after this.dialog is set, and show runs last, so the buttons are
         // wired before the dialog appears.
         this.dialog.buttonLayout.setOnClickListener(this.rightButtonListener);
         this.dialog.contentLayout.setOnClickListener(this.leftButtonListener);
         this.dialog.setOnCancelListener(this.cancelListener);
         this.dialog.show();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Dismissing here keeps the dialog from outliving the activity's window.
      if(this.dialog != null) {
         this.dialog.dismiss();
         this.dialog = null;
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      if(!this.resumed) {
         this.resumed = true;
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void onStop() {
      super.onStop();
   }
}
