/*
 * A headless fragment that carries an ActivityRecord of ad requests and observers and walks that
 * record in every lifecycle callback. In most callbacks it throws ClassCastException if any
 * observer is registered, and otherwise it only dereferences each request. onDestroy does the
 * teardown: it detaches each request from its container's activity record, logs it, drops the
 * container reference, destroys the loaders and clears the request's collections, then empties
 * this record. LifecycleFragmentManager creates these fragments and returns their record.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import com.library.ad.core.AdLoader;
import com.library.ad.core.AdRequestChain;
import app.monitor.AdLog;
import placement.ActivityRecord;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Headless fragment that follows its activity's lifecycle for the ad requests in {@link #registry}.
 */
public class LifecycleFragment extends Fragment {
    /**
     * LifecycleFragmentManager.getRegistry hands out this record, so requests and observers added
     * by callers land here for the callbacks below to read.
     */
    public final ActivityRecord registry = new ActivityRecord(26);

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them when it
     * restores state.
     */
    public LifecycleFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecord record = this.registry;
        // The raw casts assume both lists are ArrayLists, and any other list type throws
        // ClassCastException at this point.
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            // an observer here cannot be notified: its cast always fails
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        // requests get nothing but a null check
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    /**
     * Performs the same check and walk as onCreate, after the superclass call; onResume,
     * onConfigurationChanged, onSaveInstanceState, onTrimMemory, onLowMemory and onPause follow
     * the same pattern.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
    }

    /**
     * Here the record is walked before super.onStop(), the reverse of the order in the callbacks
     * above.
     */
    @Override
    public final void onStop() {
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            ((AdRequestChain) ((ArrayList) record.requests).get(i)).getClass();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        ActivityRecord record = this.registry;
        ArrayList observers = (ArrayList) record.observers;
        if (observers.size() > 0) {
            observers.get(0).getClass();
            throw new ClassCastException();
        }
        // Requests are torn down in list order, and only after the loop are both lists of this
        // record emptied and super.onDestroy() called.
        for (int i = 0; i < ((ArrayList) record.requests).size(); i++) {
            AdRequestChain request = (AdRequestChain) ((ArrayList) record.requests).get(i);
            String simpleName;
            // Without a container, the log line gets an empty name and no activity record is
            // touched.
            if (request.getContainer() != null) {
                simpleName = request.getContainer().getContext().getClass().getSimpleName();
                Activity activity = AdRequestChain.findActivity(request.getContainer());
                if (activity != null) {
                    // getRegistry returns null for a destroyed activity, and in that case nothing
                    // is removed; otherwise the request is dropped from that activity's record.
                    ActivityRecord activityRecord = LifecycleUtil.helper.getRegistry(activity);
                    if (activityRecord != null) {
                        ((ArrayList) activityRecord.requests).remove(request);
                    }
                }
            } else {
                simpleName = "";
            }
            // The log line carries the simple class name of the container's context and the
            // request itself.
            AdLog.log("要展示广告的界面销毁啦", simpleName, request);
            // Swapping in an empty SoftReference releases the container while keeping containerRef
            // itself non-null.
            request.containerRef = new SoftReference<>(null);
            // Null loaders are skipped, and every other loader receives onDestroy.
            for (AdLoader loader : (ArrayList<AdLoader>) request.loaders) {
                if (loader != null) {
                    loader.onDestroy();
                }
            }
            // All three request collections are cleared, so after teardown the request keeps no
            // pending work, requests or listeners.
            request.pendingRequests.clear();
            request.allRequests.clear();
            request.listeners.clear();
        }
        ((ArrayList) record.requests).clear();
        ((ArrayList) record.observers).clear();
        // The superclass call comes last, after the record has been emptied.
        super.onDestroy();
    }

}
