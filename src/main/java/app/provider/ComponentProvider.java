/*
 * Supplies one of three dependencies on demand, chosen by kind. Kind 0 returns the Application
 * held by an EngineCallback. Kind 1 builds a Glide request manager for the Application supplied by
 * an ApplicationProvider. Any other kind returns the Credential inside ApiKeyCredentials. Each
 * get() call casts owner to the type its kind expects and null-checks the result before returning
 * it.
 */
package app.provider;

import android.app.Application;

import app.analytics.config.ApplicationProvider;
import app.version.EngineCallback;

import auth.ApiKeyCredentials;

import checks.NullChecks;

import com.bumptech.glide.m_2;
import com.google.android.gms.measurement.internal.y;

import inject.Provider;

import keys.Credential;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object owner;

    public ComponentProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The module argument is not stored; this form fixes kind to 1, so owner must be an
     * ApplicationProvider.
     */
    public ComponentProvider(y module, ApplicationProvider applicationProvider) {
        kind = 1;
        this.owner = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Application application = (Application) ((EngineCallback) owner).application;
                    NullChecks.checkNotNull(application);
                    return application;
                }
            case 1:
                {
                    m_2 requestManager = com.bumptech.glide.b_2.d((Application) ((ApplicationProvider) owner).get());
                    NullChecks.checkNotNull(requestManager);
                    return requestManager;
                }
            default:
                {
                    Credential credential = (Credential) ((ApiKeyCredentials) owner).credential;
                    NullChecks.checkNotNull(credential);
                    return credential;
                }
        }
    }
}
