/*
 * A broadcast receiver that reads the action and the "reason" extra of each intent it gets. It
 * tests the reason for emptiness only when the action is CLOSE_SYSTEM_DIALOGS.
 */
package com.jallaren.antivirus.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class HomeKeyHelper extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        String action = intent.getAction();
        if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            TextUtils.isEmpty(reason);
        }
    }
}
