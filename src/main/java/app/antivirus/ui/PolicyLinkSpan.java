/*
 * Makes a span of text clickable so that it opens a notice screen showing either the license
 * agreement page (kind 0) or the privacy page (any other kind). Each click clears the tapped
 * view's focus and builds an explicit intent with the page address in a bundle under the
 * "protocal_url" key. It then starts the intent through a wrapper that logs the call and skips a
 * null intent.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jallaren.antivirus.DeclareNote;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.safedk.android.utils.Logger;

public final class PolicyLinkSpan extends ClickableSpan {
    public final android.app.Activity activity;
    public final int kind;

    /**
     * The activity serves as the Context for launching, so the notice screen starts from that
     * activity's task.
     */
    public PolicyLinkSpan(android.app.Activity startPageActivity, int kind) {
        this.kind = kind;
        this.activity = startPageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                view.clearFocus();
                Intent intent = new Intent();
                intent.setClass(this.activity, DeclareNote.class);
                Bundle bundle = new Bundle();
                // The key keeps the spelling "protocal_url", and both branches use this same
                // spelling.
                bundle.putString("protocal_url", "https://app.example/eula.html");
                intent.putExtras(bundle);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.activity, intent);
                return;
            default:
                view.clearFocus();
                Intent intent2 = new Intent();
                intent2.setClass(this.activity, DeclareNote.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("protocal_url", "https://app.example/privacy.html");
                intent2.putExtras(bundle2);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.activity, intent2);
                return;
        }
    }

    // SafeDK wrapper around Context.startActivity; ignores a null intent
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
