/*
 * Lets one class act as a preference holder, a persisted topic queue, a gated Firebase component
 * container, a transport event sender and an AppLovin banner loader. It does this by storing
 * different objects in the same five Object fields. The Context constructor fills those fields
 * with preference stores, create fills them for the topic queue, and the other roles need them set
 * directly. Each role's methods cast the fields to that role's types, so calling a method from
 * another role fails with ClassCastException.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.a_2;

import com.applovin.impl.g9;
import com.applovin.mediation.AppLovinUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.n_2;
import com.google.firebase.components.o_2;
import com.google.firebase.components.p_2;

import dependencies.WrappedDependency;
import provider.ComponentProvider;
import runtime.DeliveryContext;
import runtime.DeliveryContextImpl;
import runtime.EncodedPayload;
import runtime.EventRecord;
import runtime.EventRecordBuilder;
import runtime.SendRuntime;
import scheduling.EventScheduler;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.ScheduleCallback;
import transport.TransportEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

// The fields are reused by several roles: component container, topic queue,
// event sender, banner loader and preference holder.
public final class ComponentHub implements com.google.ads.mediation.applovin.e, com.google.firebase.components.c {
    /**
     * Volatile so that the unlocked first check in getInstance only sees a hub whose constructor
     * has finished.
     */
    public static volatile ComponentHub instance;
    public static ComponentHub shared;
    /**
     * Holds the Context in the preference and banner roles, the SharedPreferences behind the topic
     * queue, the keys that a and e may return, or the DeliveryContextImpl for sendEvent.
     */
    public Object holder;
    /**
     * Holds the jallaren store, the preference key of the saved queue, the keys b and c may serve,
     * the transport name, or the Bundle that the zone id is read from.
     */
    public Object dependencyGroups;
    /**
     * Holds the imconfig store, the queue's item separator, the keys allowed for f and g, the
     * PayloadEncoding, or the banner's AppLovinAdSize.
     */
    public Object deferredDependencies;
    /**
     * Holds the CloudPassageLog store, the topic ArrayDeque (which is also the lock for every
     * queue method), the keys allowed for d and m, the PayloadTransformer, or the banner's AdSize.
     */
    public Object queue;
    /**
     * Holds the StringInfo store, the executor for queue tasks, the container that every lookup
     * forwards to, the SendRuntime, or the AppLovin adapter.
     */
    public Object delegate;

    // Preference-holder role: other names for the stores above. The "jallaren" store (keys of
    // NQSPFManager$EnumJallaRen) ...
    public Object corePrefs, jallaRenPrefs, jallarenPrefs, jallaRenStore, appSettings, writer, store,
            prefs, prefsStore, settingsPrefs;
    // ... the "imconfig" store (keys of NQSPFManager$EnumIMConfig) ...
    public Object deferredPrefs, imConfigPrefs, imConfigStore, preferences;
    // ... the "CloudPassageLog" store, and the "StringInfo" store with plain string keys.
    public Object cloudPassagePrefs, commonPrefs;
    // Ad settings (ShowOpenAds, OpenadsFromSDK, Openad, Open_timeout, AdmobOpenAds) have a file of
    // their own; unset keys read as the callers' defaults.
    public Object adSettings, settings;
    // Root-shell role (a hub made with the no-arg constructor): the kept sh shell in the static
    // shell, its streams, and the su process with its streams in process, writer and reader.
    public static ComponentHub shell;
    public Object shellWriter, shellReader, reader, process;

    public ComponentHub(Context context) {
        this.holder = context;
        this.dependencyGroups = new PrefsStore(context, "jallaren");
        this.deferredDependencies = new PrefsStore(context, "imconfig");
        this.queue = new PrefsStore(context, "CloudPassageLog");
        this.delegate = new PrefsStore(context, "StringInfo");
        // The aliases copy the references as they stand here. Reassigning dependencyGroups later
        // leaves every alias pointing at the old store.
        corePrefs = jallaRenPrefs = jallarenPrefs = jallaRenStore = appSettings = writer = store = prefs
                = prefsStore = settingsPrefs = dependencyGroups;
        deferredPrefs = imConfigPrefs = imConfigStore = preferences = deferredDependencies;
        cloudPassagePrefs = queue;
        commonPrefs = delegate;
        adSettings = settings = new PrefsStore(context, "AdSettings");
    }

    /**
     * Builds a queue-role hub and loads the saved topics, splitting them on the separator. For
     * example, "a,,b," splits with limit -1 into a, empty, b, empty; the empty items are skipped,
     * leaving [a, b]. A value with no comma, such as "a", loads nothing.
     */
    public static ComponentHub create(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        ComponentHub hub = new ComponentHub();
        hub.queue = new ArrayDeque<>();
        hub.holder = sharedPreferences;
        hub.dependencyGroups = "topic_operation_queue";
        hub.deferredDependencies = ",";
        hub.delegate = scheduledThreadPoolExecutor;
        synchronized (hub.queue) {
            ((ArrayDeque) hub.queue).clear();
            String string = ((SharedPreferences) hub.holder).getString((String) hub.dependencyGroups, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) hub.deferredDependencies)) {
                String[] split = string.split((String) hub.deferredDependencies, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) hub.queue).add(str);
                    }
                }
            }
        }
        return hub;
    }

    public static ComponentHub getInstance(Context context) {
        // A new Application (a test host makes one per test) gets a new hub.
        if (instance == null || instance.holder != context.getApplicationContext()) {
            synchronized (ComponentHub.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // build only one hub; the hub is replaced whenever the application context differs
                // by identity.
                if (instance == null || instance.holder != context.getApplicationContext()) {
                    instance = new ComponentHub(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Throws DependencyException unless the o_2 form of the class is in the holder set. It then
     * returns the delegate's component, except that WrappedDependency gets a new p_2 instead of
     * the fetched object.
     */
    @Override
    public Object a(Class cls) {
        o_2 qualified = o_2.a(cls);
        if (!((Set) this.holder).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object component = ((com.google.firebase.components.c) this.delegate).a(cls);
        if (!cls.equals(WrappedDependency.class)) {
            return component;
        }
        WrappedDependency dependency = (WrappedDependency) component;
        return new p_2();
    }

    /**
     * Serves a provider only for keys in dependencyGroups; any other key throws before the
     * delegate is asked.
     */
    @Override
    public ComponentProvider b(o_2 qualified) {
        if (((Set) this.dependencyGroups).contains(qualified)) {
            return ((com.google.firebase.components.c) this.delegate).b(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
    }

    @Override
    public ComponentProvider c(Class cls) {
        return b(o_2.a(cls));
    }

    /**
     * Set lookups are gated by the queue field, so in this role that field must hold a Set and not
     * the topic deque.
     */
    @Override
    public Set d(o_2 qualified) {
        if (((Set) this.queue).contains(qualified)) {
            return ((com.google.firebase.components.c) this.delegate).d(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
    }

    @Override
    public Object e(o_2 qualified) {
        if (((Set) this.holder).contains(qualified)) {
            return ((com.google.firebase.components.c) this.delegate).e(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
    }

    @Override
    public n_2 f(o_2 qualified) {
        if (((Set) this.deferredDependencies).contains(qualified)) {
            return ((com.google.firebase.components.c) this.delegate).f(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
    }

    @Override
    public n_2 g(Class cls) {
        return f(o_2.a(cls));
    }

    /**
     * Returns the head topic without removing it, or null when the deque is empty.
     */
    public String peekTopic() {
        synchronized ((ArrayDeque) this.queue) {
            return (String) ((ArrayDeque) this.queue).peek();
        }
    }

    /**
     * Removes the first topic equal to the argument. A task goes to the executor only when
     * something was removed, so a miss does no further work.
     */
    public boolean removeTopic(Object topic) {
        boolean remove;
        synchronized ((ArrayDeque) this.queue) {
            remove = ((ArrayDeque) this.queue).remove(topic);
            if (remove) {
                ((ScheduledThreadPoolExecutor) this.delegate).execute(new a_2(this, 14));
            }
        }
        return remove;
    }

    /**
     * Builds one EventRecord and hands it to the scheduler's executor, together with the delivery
     * context's withPriority result for the event's priority. The event time and uptime are read
     * from the runtime's two clocks. The payload is the transformer's output, wrapped with the
     * encoding.
     */
    public void sendEvent(TransportEvent event, ScheduleCallback callback) {
        DeliveryContext deliveryContext = (DeliveryContextImpl) this.holder;
        String transportName = (String) this.dependencyGroups;
        // Transport name and transformer are checked before anything is built, so a missing one
        // throws NullPointerException and nothing is scheduled.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        PayloadTransformer transformer = (PayloadTransformer) this.queue;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        PayloadEncoding encoding = (PayloadEncoding) this.deferredDependencies;
        SendRuntime sendRuntime = (SendRuntime) this.delegate;
        DeliveryContextImpl prioritized = deliveryContext.withPriority(event.priority);
        EventRecordBuilder builder = new EventRecordBuilder();
        builder.metadata = new HashMap<>();
        builder.eventMillis = sendRuntime.eventClock.getTime();
        builder.uptimeMillis = sendRuntime.uptimeClock.getTime();
        builder.transportName = transportName;
        builder.encodedPayload = new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload));
        builder.code = null;
        if (event.attributes != null) {
            builder.attributeId = event.attributes.id;
        }
        EventRecord record = builder.build();
        EventScheduler scheduler = (EventScheduler) sendRuntime.scheduler;
        scheduler.executor.execute(new g9(scheduler, prioritized, callback, record, 14));
    }

    public Set m(Class cls) {
        return d(o_2.a(cls));
    }

    /**
     * The ad view is placed in a FrameLayout sized to the AdSize in pixels. The adapter is
     * registered as its display, click and event listener before the load is requested.
     */
    @Override
    public void onInitializeSuccess() {
        com.google.ads.mediation.applovin.c adapter = (com.google.ads.mediation.applovin.c) this.delegate;
        adapter.b = adapter.d.b((Context) this.holder);
        adapter.c = AppLovinUtils.retrieveZoneId((Bundle) this.dependencyGroups);
        Log.d("c", "Requesting banner of size " + this.deferredDependencies + " for zone: " + adapter.c);
        AppLovinSdk appLovinSdk = adapter.b;
        adapter.e.getClass();
        Context context = (Context) this.holder;
        AdSize adSize = (AdSize) this.queue;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adSize.getWidthInPixels(context), adSize.getHeightInPixels(context));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);
        adapter.a = new com.google.ads.mediation.applovin.b_2(appLovinSdk, (AppLovinAdSize) this.deferredDependencies, frameLayout, context);
        adapter.a.a.setAdDisplayListener(adapter);
        adapter.a.a.setAdClickListener(adapter);
        adapter.a.a.setAdViewEventListener(adapter);
        // TextUtils.isEmpty is true for null as well as "", so a Bundle with no zone id falls back
        // to loading by size.
        if (TextUtils.isEmpty(adapter.c)) {
            adapter.b.getAdService().loadNextAd((AppLovinAdSize) this.deferredDependencies, adapter);
        } else {
            adapter.b.getAdService().loadNextAdForZoneId(adapter.c, adapter);
        }
    }

    public ComponentHub() {}
}
