package app.prefs;

import java.text.NumberFormat;

/**
 * Format number to have a single decimal, using a '.' or ',' depending on the current locale.
 */
public abstract class OneDecimalFormat {
  /**
   * One shared instance; NumberFormat is not synchronized, so concurrent callers must coordinate.
   */
  public static final NumberFormat DECIMAL_FORMAT = NumberFormat.getInstance();

  static {
    // Min and max both 1, so 3 formats as "3.0" and 2.46 as "2.5".
    DECIMAL_FORMAT.setMaximumFractionDigits(1);
    DECIMAL_FORMAT.setMinimumFractionDigits(1);
  }
}
