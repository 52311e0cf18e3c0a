/*
 * Hosts the scan result screen and routes the user onward when leaving it. onCreate reads
 * call_type and the booster_isfindvirus preference. On a fresh start it fills the id_content
 * container with FenleTraFragment when the preference is set. Otherwise it adds a
 * SafeResultFragment carrying the battery percent and running app count, after checks on network,
 * AppStateChecker and stored user status. All fragment work goes through the shared transaction
 * field, which is begun before showResultFragment is called and committed afterwards.
 * ResultListener callbacks store the danger state, and goBack combines it with callType to choose
 * the extras for AtfMainActivity.
 */
package com.jallaren.antivirus.scan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.MiscHelpers;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AppState;

import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

import app.antivirus.ui.ClickActionHandler;

import prefs.AppStateChecker;

import app.power.AppUtils;
import app.fenletra.ResultListener;
import app.fenletra.SafeResultFragment;
import app.fenletra.FenleTraFragment;

public class ResultActivity extends FragmentActivity implements ResultListener {
   /**
    * The call_type extra from the starting intent, 0 when absent; 1 makes goBack just finish,
    * while 3 and 5 are forwarded to AtfMainActivity.
    */
   public int callType;
   public Context context;
   /**
    * Filled by onCountChanged; goBack sends it only when fromAtf and hasDanger are both true.
    */
   public int dangerCount;
   /**
    * Mirrors booster_isfindvirus at creation, the preference MonitorVirusTip sets when it shows
    * its dialog.
    */
   public boolean fromAtf;
   public boolean hasDanger;
   public Intent intent;
   public View titleBar;
   public TextView titleText;
   /**
    * Whoever begins this transaction must commit it after showResultFragment or chooseResultPage
    * has added to it.
    */
   public FragmentTransaction transaction;

   public ResultActivity() {
      this.intent = null;
      this.dangerCount = 0;
      this.hasDanger = false;
      this.fromAtf = false;
   }

   public final void chooseResultPage(int appCount, String batteryPercent) {
      int pageNumber;
      // Reads a first-page number, -1 when missing. With use_old_fb_id_for_users set it prefers
      // result_firstpage_num_new and falls back to result_firstpage_num when that is -1; otherwise
      // it reads result_firstpage_num_10.
      if(((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.use_old_fb_id_for_users, Boolean.FALSE)) {
         int newPageNumber = ((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getInt(-1, NQSPFManager$EnumJallaRen.result_firstpage_num_new);
         if(newPageNumber != -1) {
            pageNumber = newPageNumber;
         } else {
            pageNumber = ((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getInt(-1, NQSPFManager$EnumJallaRen.result_firstpage_num);
         }
      } else {
         pageNumber = ((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getInt(-1, NQSPFManager$EnumJallaRen.result_firstpage_num_10);
      }

      if(pageNumber > 0) {
         this.showResultFragment(appCount, batteryPercent);
      } else {
         this.showResultFragment(appCount, batteryPercent);
      }
   }

   public final void goBack() {
      // Call type 1 only closes this screen, with no navigation.
      if(this.callType == 1) {
         this.finish();
      } else if(this.fromAtf) {
         Intent atfIntent = new Intent();
         atfIntent.setClass(this.context, AtfMainActivity.class);
         if(this.hasDanger) {
            atfIntent.putExtra("atf_scan_result_danger_count", this.dangerCount);
         }

         int type = this.callType;
         if(type == 3) {
            atfIntent.putExtra("call_type", 3);
         } else if(type == 5) {
            atfIntent.putExtra("call_type", 5);
         }

         atfIntent.putExtra("caller", 3);
         safeStartActivity(this, atfIntent);
         this.finish();
      } else {
         // Without the virus flag the danger count is -2, and atf_scan_result_time carries
         // atf_show_updatedialog_time from the deferredDependencies store, 0 if unset.
         Intent atfIntent = new Intent();
         atfIntent.setClass(this.context, AtfMainActivity.class);
         Context appContext = this.context;
         NQSPFManager$EnumIMConfig updateDialogTime = NQSPFManager$EnumIMConfig.atf_show_updatedialog_time;
         int resultTime = ((PrefsStore)ComponentHub.getInstance(appContext).deferredDependencies).getInt(0, updateDialogTime);
         atfIntent.putExtra("atf_scan_result_time", resultTime);
         atfIntent.putExtra("atf_scan_result_danger_count", -2);
         atfIntent.putExtra("caller", 3);
         int type = this.callType;
         if(type == 3) {
            atfIntent.putExtra("call_type", 3);
         } else if(type == 5) {
            atfIntent.putExtra("call_type", 5);
         }

         safeStartActivity(this, atfIntent);
         this.finish();
      }
   }

   public final void loadContent() {
      // Used for call types 1 and 2; begins a fresh transaction, stores it for the helpers and
      // commits it once at the end of either branch.
      FragmentTransaction newTransaction = this.getSupportFragmentManager().beginTransaction();
      this.transaction = newTransaction;
      FenleTraFragment virusFragment;
      if(((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
         virusFragment = new FenleTraFragment();
         this.transaction.replace(R$id.id_content, virusFragment, "tag_virus");
         this.transaction.commit();
      } else {
         String batteryPercent = this.intent.getStringExtra("current_Battery_Percent");
         // running_App_Count defaults to 3 when the extra is missing; batteryPercent may be null.
         int appCount = this.intent.getIntExtra("running_App_Count", 3);
         // AppStateChecker passing, or call type 1, goes straight to the safe result; any other
         // case goes through chooseResultPage.
         if(AppStateChecker.check(this.context)) {
            this.showResultFragment(appCount, batteryPercent);
         } else if(this.callType == 1) {
            this.showResultFragment(appCount, batteryPercent);
         } else {
            this.chooseResultPage(appCount, batteryPercent);
         }

         this.transaction.commit();
      }
   }

   public final void showResultFragment(int appCount, String batteryPercent) {
      // The count is passed as a string under running_App_Count next to the battery percent; the
      // fragment replaces whatever is in id_content but is not committed here, so transaction must
      // already be begun.
      SafeResultFragment fragment = new SafeResultFragment();
      StringBuilder countBuilder = new StringBuilder(String.valueOf(appCount));
      Bundle arguments = MiscHelpers.bundleOf("current_Battery_Percent", batteryPercent);
      arguments.putString("running_App_Count", countBuilder.toString());
      fragment.setArguments(arguments);
      this.transaction.replace(R$id.id_content, fragment);
   }

   // Starts the activity through SafeDK's logging wrapper.
   public static void safeStartActivity(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      // The log line is written even when intent is null; only the start is skipped.
      if(intent != null) {
         context.startActivity(intent);
      }
   }

   public final void updateTitleBar(boolean hideTitle) {
      // Needs titleBar and titleText from onCreate. hideTitle hides the bar and paints the
      // background in the safe color; otherwise AppUtils.hasRiskItems picks danger or safe text
      // and colors for both bar and background.
      LinearLayout background = (LinearLayout)this.findViewById(R$id.layout_bg_view);
      if(hideTitle) {
         this.titleBar.setVisibility(View.GONE);
         background.setBackgroundColor(this.getResources().getColor(R$color.scan_result_safe_bg_color));
      } else {
         this.titleBar.setVisibility(View.VISIBLE);
         if(AppUtils.hasRiskItems(this)) {
            this.titleText.setText(R$string.scanresult_danger);
            this.titleBar.setBackgroundColor(this.getResources().getColor(R$color.scan_danger_title_bg_color));
            background.setBackgroundColor(this.getResources().getColor(R$color.scan_danger_title_bg_color));
         } else {
            this.titleBar.setVisibility(View.VISIBLE);
            this.titleText.setText(R$string.scanresult_safe_title);
            this.titleText.setVisibility(View.VISIBLE);
            this.findViewById(R$id.navi_go_up).setVisibility(View.VISIBLE);
            this.titleBar.setBackgroundColor(this.getResources().getColor(R$color.scan_result_safe_bg_color));
            background.setBackgroundColor(this.getResources().getColor(R$color.scan_result_safe_bg_color));
         }
      }

   }

   @Override
   public final void onAdStateChanged(boolean hasDanger) {
      // Stores the flag goBack checks before it adds a danger count.
      this.hasDanger = hasDanger;
   }

   @Override
   public final void onCountChanged(int dangerCount) {
      this.dangerCount = dangerCount;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestWindowFeature(1);
      this.getWindow().setFormat(-3);
      // The layout must be set before the findViewById calls below.
      this.setContentView(R$layout.scan_result_main_layout);
      AppState.activity = this;
      this.getWindow().addFlags(67108864);
      this.setRequestedOrientation(1);
      this.context = this.getApplicationContext();
      Intent startIntent = this.getIntent();
      this.intent = startIntent;
      int type = startIntent.getIntExtra("call_type", 0);
      this.callType = type;
      // Read once here; a later change to the preference does not update fromAtf.
      if(((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
         this.fromAtf = true;
      } else {
         this.fromAtf = false;
      }

      // On recreation the fragment manager brings back the earlier fragments, so nothing is added
      // a second time.
      if(savedInstanceState == null) {
         // Types 1 and 2 use loadContent, which skips the network and user-status checks below.
         if(type == 1) {
            this.loadContent();
         } else if(type == 2) {
            this.loadContent();
         } else {
            FragmentTransaction newTransaction = this.getSupportFragmentManager().beginTransaction();
            this.transaction = newTransaction;
            FenleTraFragment virusFragment;
            if(((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
               virusFragment = new FenleTraFragment();
               this.transaction.replace(R$id.id_content, virusFragment, "tag_virus");
               this.transaction.commit();
            } else {
               String batteryPercent = this.intent.getStringExtra("current_Battery_Percent");
               int appCount = this.intent.getIntExtra("running_App_Count", 3);
               // Order matters: being offline, or AppStateChecker passing, shows the safe result
               // at once; only when neither applies does result_user_hassetStatus decide between
               // chooseResultPage and the stored status.
               if(!com.google.firebase.NetworkHelper.isConnected(this)) {
                  this.showResultFragment(appCount, batteryPercent);
               } else if(AppStateChecker.check(this.context)) {
                  this.showResultFragment(appCount, batteryPercent);
               } else if(!((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.result_user_hassetStatus, Boolean.FALSE)) {
                  this.chooseResultPage(appCount, batteryPercent);
               } else {
                  PrefsStore prefsStore = (PrefsStore)ComponentHub.getInstance(this).dependencyGroups;
                  NQSPFManager$EnumJallaRen userStatus = NQSPFManager$EnumJallaRen.result_user_status;
                  // A stored status other than 1 is overwritten with 1 before the safe result is
                  // shown, so later launches take this first branch.
                  if(prefsStore.getInt(-1, userStatus) == 1) {
                     this.showResultFragment(appCount, batteryPercent);
                  } else {
                     ((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).putInt(1, userStatus);
                     this.showResultFragment(appCount, batteryPercent);
                  }
               }

               // One commit covers whichever fragment the branches above added.
               this.transaction.commit();
            }
         }
      }

      // Title text and color follow booster_isfindvirus and are set on recreation as well.
      this.titleBar = this.findViewById(R$id.activity_title);
      TextView nameView = (TextView)this.findViewById(R$id.activity_name);
      this.titleText = nameView;
      if(((PrefsStore)ComponentHub.getInstance(this).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
         this.titleText.setText(R$string.scanresult_danger);
         this.titleBar.setBackgroundColor(this.getResources().getColor(R$color.scan_danger_title_bg_color));
      } else {
         this.titleText.setText(R$string.scanresult_safe_title);
         this.titleBar.setBackgroundColor(this.getResources().getColor(R$color.scan_result_safe_bg_color));
      }

      LinearLayout goUpView = (LinearLayout)this.findViewById(R$id.navi_go_up);
      // findViewById may return null here, in which case no listener is attached.
      if(goUpView != null) {
         goUpView.setOnClickListener(new ClickActionHandler(this, 3));
      }

      // Every creation, recreation included, stores the current time as ATFKillTime and sets
      // ATFKill24 in the delegate store of CrashApplication.instance.
      PrefsStore appPrefs = (PrefsStore)ComponentHub.getInstance(CrashApplication.instance).delegate;
      appPrefs.putLong("ATFKillTime", System.currentTimeMillis());
      appPrefs.putBoolean("ATFKill24", Boolean.TRUE);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // For key code 4, goBack runs first (it may start AtfMainActivity and finish), and the event
      // still goes on to super.onKeyDown.
      if(keyCode == 4) {
         this.goBack();
      }

      return super.onKeyDown(keyCode, event);
   }
}
