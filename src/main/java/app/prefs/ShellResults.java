/*
 * Holds four fixed shell result messages; the static block reads the external storage path and
 * keeps nothing.
 */
package app.prefs;

import android.os.Environment;

public abstract class ShellResults {
    public static final String[] RESULT_MESSAGES = new String[]{"Failure", "Success", "Permission denied", "not allowed to su"};

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
