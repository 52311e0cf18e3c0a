/*
 * Shared formatters use Locale.ROOT symbols, so the decimal separator is always '.'. The two-place
 * formatter truncates: 1.239 gives "1.23". DecimalFormat is not thread-safe, so concurrent callers
 * must synchronize.
 */
package location;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class DecimalFormats {
    public static final DecimalFormat SIX_DECIMAL_FORMAT = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    static {
        TWO_DECIMAL_FORMAT.setRoundingMode(RoundingMode.DOWN);
    }
}
