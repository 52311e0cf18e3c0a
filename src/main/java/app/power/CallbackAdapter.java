package app.power;

import android.widget.Toast;

import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.callback.info.UpdateInfoImpl;
import com.jallaren.antivirus.atf.BaseMenuMoreActivity;
import com.ralretia.antivirus.R$string;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter with several roles, picked by what delegate holds: the shared instance holds the
 * application, a "More" menu gets the engine's update-check answer, a purchase manager waits for
 * an acknowledgement, and an analytics hub keeps the event listeners registered with it.
 */
public final class CallbackAdapter implements AVLUpdateCheckCallBack {
    public static volatile CallbackAdapter instance;
    public Object delegate;
    public final List listeners = new ArrayList();

    public CallbackAdapter() {
    }

    public CallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void updateCheckStart() {
    }

    /**
     * Closes the menu's waiting dialog; when the server has a newer signature library (or engine)
     * the update starts right away, and when it has none the user is told they are up to date.
     */
    @Override
    public void updateCheckEnd(UpdateInfoImpl info) {
        if (!(delegate instanceof BaseMenuMoreActivity)) {
            return;
        }
        BaseMenuMoreActivity activity = (BaseMenuMoreActivity) delegate;
        if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
            activity.waitingDialog.dismiss();
        }
        if (info != null && (info.isNew == 1 || info.needUpdate == 1) && !activity.isFinishing()) {
            BaseMenuMoreActivity.startUpdate(activity);
        } else if (info != null && info.needUpdate == 0) {
            Toast.makeText(activity, R$string.avl_not_update_tips, Toast.LENGTH_SHORT).show();
        }
    }

    public void registerEventListener(Object listener) {
        listeners.add(listener);
    }
}
