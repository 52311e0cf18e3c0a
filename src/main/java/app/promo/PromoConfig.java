package app.promo;

/**
 * Where the app's own cross-promotion taps come from, for the store referrer.
 */
public final class PromoConfig {
    public static String source = "ResultPage";

    private PromoConfig() {
    }
}
