package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallaren.antivirus.CrashApplication;

import java.util.concurrent.Callable;

/**
 * Background checks of the Wi-Fi security screen. Kind 4 answers whether the device has a
 * connected network.
 */
public final class CheckTask implements Callable<Boolean> {
    public final int kind;

    public CheckTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        ConnectivityManager cm = (ConnectivityManager) CrashApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return Boolean.FALSE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
