package promo;

/**
 * Referrer values of the app's own promotions.
 */
public final class PromoConstants {
    /** utm_source of the promotion links. */
    public static final String source = "ATF";

    private PromoConstants() {
    }
}
