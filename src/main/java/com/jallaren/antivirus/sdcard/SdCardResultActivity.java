/*
 * Shows the SD-card scan result screen. onCreate reads the stored "virus found" preference once
 * for the title colours and again to pick which result fragment fills the content area. Pressing
 * back goes through finishWithResult, which either opens the main activity or sends a local
 * broadcast, and then finishes this screen.
 */
package com.jallaren.antivirus.sdcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AppState;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.util.NQSPFManager;
import com.safedk.android.utils.Logger;

import app.antivirus.ui.ClickActionHandler;

import app.fenletra.ResultListener;
import app.fenletra.FenleTraFragment;

import app.power.AppUtils;

import app.permission.SdCardResultFragment;
import app.permission.SdCardResultFragment;

public class SdCardResultActivity extends FragmentActivity implements ResultListener {
	
	/**
	 * Set to this in onCreate; later methods use it as their Context, so they rely on onCreate
	 * having run.
	 */
	public SdCardResultActivity self;
	
	/**
	 * Holds the "call_type" intent extra, or 0 when the extra or the intent is missing.
	 */
	public int callType = 0;
	
	public View titleBar;
	public TextView titleText;
	public LinearLayout goUpLayout;
	public SdCardResultFragment resultFragment;
	public FragmentTransaction fragmentTransaction;

	/**
	 * The branch depends on AppUtils.hasRiskItems(self). finish() runs on both paths, so this
	 * screen always closes after the main activity starts or the broadcast is sent.
	 */
	public final void finishWithResult() {
		// With risk items found, go back to the main screen; otherwise notify listeners by broadcast.
		if(AppUtils.hasRiskItems(self)){
			Intent intent = new Intent();
			intent.setClass(self, AtfMainActivity.class);
			// Passes 8 as the "caller" extra to the main activity.
			intent.putExtra("caller", 8);
			startActivitySafely(this, intent);
			// overridePendingTransition only takes effect straight after a startActivity or finish
			// call, so it must stay right after the start call.
			self.overridePendingTransition(R.anim.fade, R.anim.hold);
		} else{
			// A LocalBroadcastManager broadcast stays inside this app; only receivers registered
			// for this exact action string get it.
			Intent localIntent = new Intent("com.ralretia.antivirus.sdcardreturn");
	        LocalBroadcastManager.getInstance(self.getApplicationContext()).sendBroadcast(localIntent);
		}
		finish();
	}
	
	/**
	 * Applies the danger or safe title style depending on whether risk items were found.
	 * */
	public final void applyTitleStyle(boolean bHaveBug) {
		LinearLayout layoutBg = (LinearLayout) this
				.findViewById(R.id.layout_bg_view);
		titleBar.setVisibility(View.VISIBLE);


		if(AppUtils.hasRiskItems(self)){
			titleText.setText(R.string.scanresult_danger);
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.scan_danger_title_bg_color));
			layoutBg.setBackgroundColor(getResources().getColor(
					R.color.scan_danger_title_bg_color));
		}else{
			// The safe style clears the title text and makes the go-up area visible, and uses the
			// safe colour for both the bar and the background.
			titleBar.setVisibility(View.VISIBLE);
			titleText.setText("");
			titleText.setVisibility(View.VISIBLE);
			View goUp = (View)findViewById(R.id.navi_go_up);
			goUp.setVisibility(View.VISIBLE);
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.scan_result_safe_bg_color));
			layoutBg.setBackgroundColor(getResources().getColor(
					R.color.scan_result_safe_bg_color));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A translucent status bar lets the layout draw underneath it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.scan_result_main_layout);
		// Points the shared AppState.activity at this instance.
		AppState.activity = this;
		self = this;
		getSupportFragmentManager();
		if(getIntent()!=null)
			callType = getIntent().getIntExtra("call_type", 0);
		
		titleBar = findViewById(R.id.activity_title);
		titleText = findViewById(R.id.activity_name);
		// The preference defaults to FALSE when unset. The same key is read again below, so the
		// title style and the fragment choice agree unless the value changes in between.
		if (((PrefsStore) ComponentHub.getInstance(this).prefs).getBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
			titleText.setText(R.string.scanresult_danger);
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.scan_danger_title_bg_color));
		} else {
			titleText.setText("");
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.scan_result_safe_bg_color));
		}

		// 左上角返回键
		goUpLayout = findViewById(R.id.navi_go_up);
		ImageView imgGoUp = findViewById(R.id.ic_go_up);
		imgGoUp.setImageResource(R.drawable.result_back);
		if (goUpLayout != null) {
			// The click listener is attached only when the layout supplies a go-up view.
			goUpLayout.setOnClickListener(new ClickActionHandler(this, 7));
		}

		// replace() on id_content leaves exactly one result fragment in the container; commit()
		// schedules the change rather than applying it at once.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		if (((PrefsStore) ComponentHub.getInstance(this).prefs).getBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, Boolean.FALSE)) {
			FenleTraFragment resultFragment = new FenleTraFragment();
			fragmentTransaction.replace(R.id.id_content, resultFragment);
			fragmentTransaction.commit();
		} else {
			SdCardResultFragment resultFragment = new SdCardResultFragment();
			fragmentTransaction.replace(R.id.id_content, resultFragment);
			fragmentTransaction.commit();
		}
		
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// System.gc() is only a request; the runtime may ignore it.
		System.gc();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back triggers finishWithResult first, and the event is still passed on to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finishWithResult();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Neither ResultListener callback does anything on this screen.
	 */
	@Override
	public final void onAdStateChanged(boolean loaded) {

	}

	@Override
	public final void onCountChanged(int retCount) {
		
	}

	/**
	 * Logs the call, returns quietly on a null intent, and otherwise starts the activity with the
	 * given context. Being static, it can be called without an instance.
	 */
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
