/*
 * A Supplier that builds a new PerfComponent on every get() call from seven injected providers.
 * Each provider is read at call time and its value is cast to the matching constructor parameter
 * type. Nothing is cached, so each call builds a separate component from whatever the providers
 * return then.
 */
package app.perf.config;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import component.ComponentProvider;
import di.Factory;
import di.InstanceFactory;
import inject.Supplier;
import session.SessionSource;

public final class PerfComponentProvider implements Supplier {
    /**
     * The first four fields are Factory providers and the last three InstanceFactory providers,
     * and each one is read only inside get().
     */
    public final Factory firebaseAppProvider;
    public final Factory clockProvider;
    public final Factory sessionProvider;
    public final Factory globalClockProvider;
    public final InstanceFactory remoteConfigProvider;
    public final InstanceFactory configProvider;
    public final InstanceFactory sessionManagerProvider;

    public PerfComponentProvider(
            Factory firebaseAppProvider,
            Factory clockProvider,
            Factory sessionProvider,
            Factory globalClockProvider,
            InstanceFactory remoteConfigProvider,
            InstanceFactory configProvider,
            InstanceFactory sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.globalClockProvider = globalClockProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // The providers are read in argument order, and a value of the wrong type fails with
        // ClassCastException before the component is constructed.
        PerfComponent perfComponent = new PerfComponent(
                (com.google.firebase.g) this.firebaseAppProvider.get(),
                (ComponentProvider) this.clockProvider.get(),
                (SessionSource) this.sessionProvider.get(),
                (ComponentProvider) this.globalClockProvider.get(),
                (RemoteConfigManager) this.remoteConfigProvider.get(),
                (com.google.firebase.perf.config.a_2) this.configProvider.get(),
                (SessionManager) this.sessionManagerProvider.get());
        return perfComponent;
    }
}
