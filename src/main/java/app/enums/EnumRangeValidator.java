/*
 * Tells whether an int is a defined number of the CalendarPeriod or DayOfWeek protobuf enum. The
 * enum is picked by the kind fixed at construction, and the two shared instances cover both enums.
 */
package app.enums;

import com.google.protobuf.p0_2;
import com.google.type.CalendarPeriod;
import com.google.type.DayOfWeek;

/**
 * Class to check if an specific int is in the range of an enum.
 */
public final class EnumRangeValidator implements p0_2 {

  public static final EnumRangeValidator CALENDAR_PERIOD = new EnumRangeValidator(0);
  public static final EnumRangeValidator DAY_OF_WEEK = new EnumRangeValidator(1);

  public final int kind;

  public EnumRangeValidator(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean isInRange(int number) {
    boolean hasRang = false;
    // Kind 0 checks CalendarPeriod; every other kind, not only 1, checks DayOfWeek.
    switch (kind) {
      case 0:
        if (CalendarPeriod.forNumber(number) != null) {
          hasRang = true;
        }
        break;
      default:
        if (DayOfWeek.forNumber(number) != null) {
          hasRang = true;
        }
    }
    return hasRang;
  }
}
