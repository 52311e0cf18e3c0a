/*
 * Routes messages on the thread that owns this Handler. In mode 0 the target is a CloudReporter:
 * message 1100 starts its HTTP post and 1101 finishes the upload, and an exception from either
 * step is printed and sent to the reporter's failure path. Every other mode instead reloads a
 * RemoteConfigLoader reached through a ConfigResponseCallback target.
 */
package app.pelnovan;

import android.os.Handler;
import android.os.Message;

import ad.update.ConfigResponseCallback;
import configloader.RemoteConfigLoader;

public final class CloudHandler extends Handler {
    public final int mode;
    public final Object target;

    public CloudHandler(Object obj, int mode) {
        super();
        this.mode = mode;
        target = obj;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            // Modes other than 0 ignore the message contents, and the casts throw unless target is
            // a ConfigResponseCallback whose owner is a RemoteConfigLoader.
            default:
                ((RemoteConfigLoader) ((ConfigResponseCallback) target).owner).load();
                return;
            case 0:
                // Mode 0 drives a CloudReporter through its upload steps
                CloudReporter reporter = (CloudReporter) target;
                try {
                    int what = msg.what;
                    // Message codes other than 1100 and 1101 are ignored.
                    switch (what) {
                        case 1100:
                            CloudReporter.startHttpUpload(reporter);
                            break;
                        case 1101:
                            CloudReporter.onUploadDone(reporter);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    int what = msg.what;
                    reporter.handleFailure();
                    return;
                }
                break;
        }
    }
}
