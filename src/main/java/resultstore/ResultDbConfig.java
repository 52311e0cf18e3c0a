/*
 * Names the scan result database and its schema version 1 for DbUtils.
 */
package resultstore;

import android.content.Context;

import com.jallaren.db.DbUtils;

/**
 * The scan result database: scan_result.db.
 */
public class ResultDbConfig extends DbUtils.DaoConfig {
    public ResultDbConfig(Context context) {
        super(context);
        this.dbName = "scan_result.db";
        this.dbVersion = 1;
    }
}
