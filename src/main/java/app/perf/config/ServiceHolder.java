/*
 * Keeps the Flags instance returned by Flags.getInstance(), fetched once when the class
 * initializes.
 */
package app.perf.config;

import flags.Flags;
import service.Provider;

public final class ServiceHolder implements Provider {

    public static final Flags service = Flags.getInstance();

}
