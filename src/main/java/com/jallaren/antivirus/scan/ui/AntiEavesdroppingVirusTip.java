/*
 * Shows a VirusTipDialog for the list passed in the "viruses" extra and ties the activity's life
 * to that dialog. Cancelling the dialog finishes the activity, dismissal goes to
 * VirusTipDismissListener, onResume refreshes a showing dialog and onDestroy dismisses it.
 */
package com.jallaren.antivirus.scan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import common.product.core.feature.virus.VirusTipDismissListener;
import common.product.core.view.dialog.VirusTipDialog;

import java.io.Serializable;
import java.util.ArrayList;

public class AntiEavesdroppingVirusTip extends Activity {
    public VirusTipDialog mVirusTipDialog = null;
    public DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            AntiEavesdroppingVirusTip.this.finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content is set, since window features cannot be requested
        // afterwards.
        requestWindowFeature(1);
        Serializable virusesObj = getIntent().getSerializableExtra("viruses");
        ArrayList viruses = null;
        if (virusesObj != null) {
            // The raw cast throws ClassCastException if the extra is any Serializable other than
            // an ArrayList; without the extra no dialog is created and the activity shows nothing
            // of its own.
            viruses = (ArrayList) virusesObj;
            viruses.size();
        }
        if (viruses != null) {
            if (this.mVirusTipDialog != null) {
                this.mVirusTipDialog.dismiss();
                this.mVirusTipDialog = null;
            }
            this.mVirusTipDialog = new VirusTipDialog(this, viruses);
            this.mVirusTipDialog.setOnCancelListener(this.onCancelListener);
            this.mVirusTipDialog.setOnDismissListener(new VirusTipDismissListener(this));
            this.mVirusTipDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity, and nulling the
        // field lets onResume skip the refresh.
        if (this.mVirusTipDialog != null) {
            this.mVirusTipDialog.dismiss();
            this.mVirusTipDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mVirusTipDialog != null && this.mVirusTipDialog.isShowing()) {
            this.mVirusTipDialog.refresh();
        }
    }
}
