/*
 * Keeps the uninstall-reminder switch in step with the listed peer packages through the base
 * communication flow. When communication is needed it sends a request, and a peer's request is
 * answered with this app's current switch value. A received response sets the local switch to the
 * opposite of the peer's value, but only while the local switch is still on. If communication is
 * not needed the switch is turned on; if it cannot happen or the request times out, it is turned
 * off.
 */
package com.jallaren.antivirus.nqcommunication;

import android.content.Context;
import android.os.Bundle;

import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.library.communication.BaseCommunication;

import kotlin.reflect.AppHelpers;

public class UninstallReminderCommunication extends BaseCommunication {
    /**
     * Entries alternate a package name and a number, giving four pairs, and the array is handed to
     * the base class as is.
     */
    private static final String[] UNINSTALL_REMINDER_PACKAGES = new String[]{"com.ralretia.antivirus", "388", "com.ralretia.cooler", "38", "com.lxyd.optimization", "112", "com.picoo.antivirus", "1"};

    @Override
    public String[] getCommunicationPackages() {
        return UNINSTALL_REMINDER_PACKAGES;
    }

    @Override
    public void onNeedCommunication() {
        sendRequest();
    }

    @Override
    public void onNotNeedCommunication() {
        setUninstallReminder(mContext, true);
    }

    @Override
    public void onCanNotCommunication() {
        setUninstallReminder(mContext, false);
    }

    @Override
    public void onReceiveResponse(Bundle data) {
        if (!AppHelpers.getBoolean(mContext, NQSPFManager$EnumIMConfig.atf_uninstall_remind_switch, true)) {
            return;
        }
        // A missing key reads as false, so the local switch stays on; a peer whose switch is on
        // turns this one off.
        setUninstallReminder(mContext, !data.getBoolean(mType, false));
    }

    @Override
    public Bundle responseData() {
        Bundle data = new Bundle();
        data.putBoolean(mType, AppHelpers.getBoolean(mContext, NQSPFManager$EnumIMConfig.atf_uninstall_remind_switch, true));
        return data;
    }

    @Override
    public void onRequestTimeout() {
        setUninstallReminder(mContext, false);
    }

    @Override
    public void onReceiveRequest(String packageName, Bundle data) {
        sendResponse(packageName);
    }

    private static void setUninstallReminder(Context context, boolean enable) {
        AppHelpers.putBoolean(context, NQSPFManager$EnumIMConfig.atf_uninstall_remind_switch, enable);
    }
}
