package common.product.core.util;

/**
 * Number formats of the charging screen.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    /**
     * A percentage rounded to a whole number, e.g. 85.4 gives "85%".
     */
    public static String format(float percent) {
        return Math.round(percent) + "%";
    }
}
