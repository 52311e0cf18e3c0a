package d.f.a.i;

/**
 * The ad log under its older name.
 */
public final class AdLog {

    private AdLog() {
    }

    public static void d(Object... args) {
        app.monitor.AdLog.debug(args);
    }
}
