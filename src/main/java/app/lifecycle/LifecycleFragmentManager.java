/*
 * Finds or attaches the tagged LifecycleFragment for an activity and returns its record, or null
 * when the activity (or its support fragment manager) is destroyed. Lookup goes first by tag in
 * the platform FragmentManager, then to pendingFragments keyed by that manager, and only then
 * creates a fragment. A new fragment is stored as pending, added with an asynchronous commit, and
 * a message 1 is posted so that handleMessage later removes the pending entry. Repeated calls
 * before the commit runs therefore reuse one fragment instead of adding several.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import placement.ActivityRecord;

import java.util.HashMap;

/**
 * Activity生命周期帮助类
 */
public final class LifecycleFragmentManager implements android.os.Handler.Callback {

    /**
     * Keyed by the platform FragmentManager, this holds fragments whose add has been committed but
     * may not yet be findable by tag.
     */
    public final HashMap pendingFragments = new HashMap();
    public final Handler handler;

    public LifecycleFragmentManager() {
        // The no-argument Handler binds to the creating thread's Looper, so construction needs a
        // thread that has one.
        this.handler = new Handler(this);
    }

    public ActivityRecord getRegistry(Activity activity) {
        // For a FragmentActivity, the support manager's destroyed state decides the null return,
        // but the fragment is still looked up and added through the platform FragmentManager.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            androidx.fragment.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            if (fragmentManager.isDestroyed()) {
                return null;
            } else {
                FragmentManager api = activity.getFragmentManager();
                LifecycleFragment fragment = (LifecycleFragment) api.findFragmentByTag("lifecycle_fragment_tag");
                if (fragment == null) {
                    fragment = (LifecycleFragment) this.pendingFragments.get(api);
                    if (fragment == null) {
                        fragment = new LifecycleFragment();
                        this.pendingFragments.put(api, fragment);
                        // commitAllowingStateLoss only queues the add and does not throw after
                        // state is saved; until the add runs, findFragmentByTag misses, which is
                        // why the pending map is consulted.
                        api.beginTransaction().add(fragment, "lifecycle_fragment_tag").commitAllowingStateLoss();
                        // The message carries the manager so handleMessage can use it as the key
                        // to drop the pending entry.
                        this.handler.obtainMessage(1, api).sendToTarget();
                    }
                }

                return fragment.registry;
            }
        } else if (activity.isDestroyed()) {
            return null;
        } else {

            FragmentManager fragmentManager = activity.getFragmentManager();
            LifecycleFragment current = (LifecycleFragment) fragmentManager.findFragmentByTag("lifecycle_fragment_tag");
            if (current == null) {
                current = (LifecycleFragment) this.pendingFragments.get(fragmentManager);
                if (current == null) {
                    current = new LifecycleFragment();
                    this.pendingFragments.put(fragmentManager, current);
                    fragmentManager.beginTransaction().add(current, "lifecycle_fragment_tag").commitAllowingStateLoss();
                    this.handler.obtainMessage(1, fragmentManager).sendToTarget();
                }
            }

            return current.registry;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean handleMessage(Message message) {
        // Only what == 1 is handled; any other code returns false, so the Handler's own handling
        // runs.
        int code = message.what;
        boolean handled = true;
        Object obj = null;

        FragmentManager key;
        if (code == 1) {
            key = (FragmentManager) message.obj;
            obj = this.pendingFragments.remove(key);
        } else {
            handled = false;
        }

        // If a handled message finds no pending entry, a warning is logged, but the method still
        // returns true.
        if (handled && obj == null) {
            Log.w("lifecycle", "注意：移除指定的生命周期Fragment失败");
        }

        return handled;
    }

}
