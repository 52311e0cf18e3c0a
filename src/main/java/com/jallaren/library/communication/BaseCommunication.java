package com.jallaren.library.communication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jallaren.antivirus.CrashApplication;

/**
 * One kind of exchange with sibling apps (named by mType). Requests and responses travel as
 * broadcasts addressed to each peer package; a request left unanswered for REQUEST_TIMEOUT ms
 * ends in onRequestTimeout.
 */
public abstract class BaseCommunication {
    public static final String ACTION_REQUEST = "com.jallaren.library.communication.REQUEST";
    public static final String ACTION_RESPONSE = "com.jallaren.library.communication.RESPONSE";
    public static final long REQUEST_TIMEOUT = 10000L;

    /** The application; CommunicationManager creates instances through their no-argument constructor. */
    protected Context mContext = CrashApplication.instance;
    protected String mType = getClass().getSimpleName();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onRequestTimeout;

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Peer packages and their minimum version codes, in pairs. */
    public abstract String[] getCommunicationPackages();

    public abstract void onNeedCommunication();

    public abstract void onNotNeedCommunication();

    public abstract void onCanNotCommunication();

    public abstract void onReceiveResponse(Bundle data);

    public abstract Bundle responseData();

    public abstract void onRequestTimeout();

    public abstract void onReceiveRequest(String packageName, Bundle data);

    /** Asks every peer package for its data. */
    public void sendRequest() {
        String[] packages = getCommunicationPackages();
        for (int i = 0; packages != null && i < packages.length; i += 2) {
            if (!packages[i].equals(mContext.getPackageName())) {
                mContext.sendBroadcast(message(ACTION_REQUEST, packages[i]));
            }
        }
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, REQUEST_TIMEOUT);
    }

    /** Answers one peer with responseData(). */
    public void sendResponse(String packageName) {
        Intent intent = message(ACTION_RESPONSE, packageName);
        intent.putExtra("data", responseData());
        mContext.sendBroadcast(intent);
    }

    /** Hands a received broadcast to the matching callback. */
    public void handle(Intent intent) {
        if (ACTION_RESPONSE.equals(intent.getAction())) {
            handler.removeCallbacks(timeout);
            Bundle data = intent.getBundleExtra("data");
            onReceiveResponse(data != null ? data : new Bundle());
        } else if (ACTION_REQUEST.equals(intent.getAction())) {
            onReceiveRequest(intent.getStringExtra("from"), intent.getExtras());
        }
    }

    private Intent message(String action, String packageName) {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        intent.putExtra("type", mType);
        intent.putExtra("from", mContext.getPackageName());
        return intent;
    }
}
