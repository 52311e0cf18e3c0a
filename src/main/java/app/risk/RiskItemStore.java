package app.risk;

import android.content.Context;

import com.jallaren.antivirus.scan.ResultItem;

import java.util.ArrayList;

/**
 * The stored threats (viruses and risks) not yet removed, as the scan screen reads them.
 */
public final class RiskItemStore {
    private RiskItemStore() {
    }

    public static ArrayList<ResultItem> getRiskItems(Context context) {
        ArrayList<ResultItem> items = new ArrayList<>();
        for (ResultItem item : resultstore.AppUtils.getStoredThreats(context)) {
            if (!item.isDeleted && item.resultType >= 0 && item.resultType <= 6) {
                items.add(item);
            }
        }
        return items;
    }
}
