package com.jallaren.antivirus;

import javax.inject.Inject;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric never loads "kotlin." classes into its sandbox, but some of the app's own classes
 * live there (kotlin.reflect.AppHelpers, kotlin.io.path.NotificationHelper ...) and take Android types; loaded outside the
 * sandbox they fail to link. This lets the sandbox load the kotlin packages too. Registered in
 * META-INF/services/org.robolectric.config.AndroidConfigurer.
 */
public class AppClassesConfigurer extends AndroidConfigurer {
    @Inject
    public AppClassesConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.packagesToNotAcquire.remove("kotlin.");
    }
}
