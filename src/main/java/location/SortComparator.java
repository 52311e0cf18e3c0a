/*
 * Compares objects of one type, chosen by the mode given to the constructor; LONG_COMPARATOR is a
 * shared instance that sorts Long values in ascending order. Mode 0 orders ActivityTransition by
 * field a, then b. Mode 1 orders DetectedActivity by confidence, highest first, then by type. Mode
 * 3 orders RankedItem by rank, highest first. Mode 4 and every other mode order ResultItem by
 * type, ascending.
 */
package location;

import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.VirusItem;

import java.util.Comparator;

import ranking.RankedItem;

public final class SortComparator implements Comparator {
    public static final SortComparator LONG_COMPARATOR = new SortComparator(2);
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition activityTransition2 = (ActivityTransition) obj2;
                c0_2.i(activityTransition);
                c0_2.i(activityTransition2);
                // Example: (a 1, b 5) against (1, 7) ties on a, so b decides and the result is -1;
                // (2, 0) against (1, 9) returns 1.
                int i = activityTransition.a;
                int i2 = activityTransition2.a;
                if (i == i2) {
                    i = activityTransition.b;
                    i2 = activityTransition2.b;
                    if (i == i2) {
                        return 0;
                    }
                }
                return i < i2 ? -1 : 1;
            case 1:
                DetectedActivity detectedActivity = (DetectedActivity) obj;
                DetectedActivity detectedActivity2 = (DetectedActivity) obj2;
                c0_2.i(detectedActivity);
                c0_2.i(detectedActivity2);
                // The arguments are swapped so that higher confidence sorts first: with
                // confidences 90 and 80, the 90 comes first. On equal confidence, type 1 comes
                // before type 3.
                int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
                return compareTo == 0 ? Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType())) : compareTo;
            case 2:
                return Long.compare((Long) obj, (Long) obj2);
            case 3:
                RankedItem ranked = (RankedItem) obj;
                RankedItem ranked2 = (RankedItem) obj2;
                return ranked.getRank() > ranked2.getRank() ? -1 : ranked.getRank() < ranked2.getRank() ? 1 : 0;
            case 4:
                VirusItem virusItem = (ResultItem) obj;
                return virusItem.type - ((ResultItem) obj2).type;
            default:
                VirusItem resultItem = (ResultItem) obj;
                return resultItem.type - ((ResultItem) obj2).type;
        }
    }
}
