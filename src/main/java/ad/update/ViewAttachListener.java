/*
 * Attach-state listener with two roles chosen by kind. Kind 0 cleans up an AdCallbackHolder when
 * its view leaves the window: it unregisters the holder's local broadcast receiver, if there is
 * one, and removes the holder's own attach listener. Any other kind waits for the view to attach,
 * then registers the target as a draw listener and removes itself, so it acts once.
 */
package ad.update;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.library.ad.strategy.request.admob.AdmobEventReceiver;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
	public final Object target;
	// 0 cleans up an ad holder on detach; any other value registers a draw listener on attach
	public final int kind;

	public ViewAttachListener(Object target, int i) {
		this.kind = i;
		this.target = target;
	}

	@Override
	public final void onViewAttachedToWindow(View view) {
		switch (this.kind) {
			case 0:
				break;
			default:
				ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
				com.google.firebase.perf.util.b_2 holder = (com.google.firebase.perf.util.b_2) this.target;
				viewTreeObserver.addOnDrawListener(holder);
				// Removing itself inside the callback keeps a later re-attach from adding the draw
				// listener a second time.
				view.removeOnAttachStateChangeListener(this);
				break;
		}
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
		switch (this.kind) {
			case 0:
				AdCallbackHolder adCallbackHolder = (AdCallbackHolder) this.target;
				AdmobEventReceiver admobEventReceiver = adCallbackHolder.eventReceiver;
				if (admobEventReceiver != null) {
					LocalBroadcastManager.getInstance(AppState.getApplication()).unregisterReceiver(admobEventReceiver);
				}
				view.removeOnAttachStateChangeListener(adCallbackHolder.attachListener);
				return;
			default:
				view.removeOnAttachStateChangeListener(this);
				return;
		}
	}

	private void detachListener(View view) {
	}
}
