/*
 * A Runnable that replaces the host fragment's content container with the next result page, chosen
 * by mode. Modes 0 and 1 both open the SD-card result page with the from_virus_fragmet argument
 * set. Mode 2, and any other mode, choose between FenleTraFragment.replaceContent, chooseFirstPage
 * and a new SafeResultFragment. That choice depends on the call type, connectivity, an app-state
 * check and two stored user-status flags. Each branch builds and commits its own transaction.
 */
package app.fenletra;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.permission.SdCardResultFragment;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import prefs.AppStateChecker;

public final class ResultFragmentTask implements Runnable {
    public final int mode;
    public final FenleTraFragment host;

    public ResultFragmentTask(FenleTraFragment fenleTraFragment, int mode) {
        this.mode = mode;
        this.host = fenleTraFragment;
    }

    public final void run() {
        SdCardResultFragment sdCardResultFragment;
        Bundle bundle;
        switch (this.mode) {
            case 0:
                sdCardResultFragment = new SdCardResultFragment();
                bundle = new Bundle();
                // Passed through fragment arguments, which must be set before the transaction
                // attaches the fragment.
                bundle.putBoolean("from_virus_fragmet", true);
                sdCardResultFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = this.host.getFragmentManager().beginTransaction();
                // replace removes whatever fragment currently occupies id_content before adding
                // the new one.
                beginTransaction.replace(R.id.id_content, sdCardResultFragment);
                beginTransaction.commit();
                return;
            case 1:
                // Same sequence as mode 0.
                sdCardResultFragment = new SdCardResultFragment();
                bundle = new Bundle();
                bundle.putBoolean("from_virus_fragmet", true);
                sdCardResultFragment.setArguments(bundle);
                FragmentTransaction beginTransaction2 = this.host.getFragmentManager().beginTransaction();
                beginTransaction2.replace(R.id.id_content, sdCardResultFragment);
                beginTransaction2.commit();
                return;
            case 2: {
                FenleTraFragment fenleTraFragment = this.host;
                FragmentTransaction transaction = fenleTraFragment.getFragmentManager().beginTransaction();
                // callType is checked first, so 1 and 2 override connectivity and every stored
                // flag.
                if (fenleTraFragment.callType == 1) {
                    FenleTraFragment.replaceContent(transaction);
                } else if (fenleTraFragment.callType == 2) {
                    fenleTraFragment.chooseFirstPage(transaction);
                } else if (fenleTraFragment.resultActivity.intent != null) {
                    // Being offline always leads to replaceContent, before any stored flag is read
                    // or written.
                    if (!com.google.firebase.NetworkHelper.isConnected(fenleTraFragment.resultActivity)) {
                        FenleTraFragment.replaceContent(transaction);
                    } else if (AppStateChecker.isEnabled(fenleTraFragment.appContext)) {
                        FenleTraFragment.replaceContent(transaction);
                    } else {
                        // A missing result_user_hassetStatus reads as false, so chooseFirstPage
                        // keeps being used until SafeResultFragment's first-page countdown reaches
                        // 0 and stores both flags.
                        if (((PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.result_user_hassetStatus, Boolean.FALSE)) {
                            // A missing status reads as -1. Any value other than 1 is rewritten to
                            // 1 below, so once hassetStatus is set both routes end in
                            // replaceContent and the status stays 1.
                            if (((PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups).getInt(-1, NQSPFManager$EnumJallaRen.result_user_status) == 1) {
                                FenleTraFragment.replaceContent(transaction);
                            } else {
                                PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups;
                                prefsStore.putInt(1, NQSPFManager$EnumJallaRen.result_user_status);
                                FenleTraFragment.replaceContent(transaction);
                            }
                        } else {
                            fenleTraFragment.chooseFirstPage(transaction);
                        }
                    }
                } else {
                    transaction.replace(R.id.id_content, new SafeResultFragment());
                }
                // A single commit applies whatever the chosen branch added to the transaction.
                transaction.commit();
                return;
            }
            // Identical to mode 2, so mode values above 2 or below 0 behave like mode 2.
            default: {
                FenleTraFragment fenleTraFragment = this.host;
                FragmentTransaction transaction = fenleTraFragment.getFragmentManager().beginTransaction();
                if (fenleTraFragment.callType == 1) {
                    FenleTraFragment.replaceContent(transaction);
                } else if (fenleTraFragment.callType == 2) {
                    fenleTraFragment.chooseFirstPage(transaction);
                } else if (fenleTraFragment.resultActivity.intent != null) {
                    if (!com.google.firebase.NetworkHelper.isConnected(fenleTraFragment.resultActivity)) {
                        FenleTraFragment.replaceContent(transaction);
                    } else if (AppStateChecker.isEnabled(fenleTraFragment.appContext)) {
                        FenleTraFragment.replaceContent(transaction);
                    } else {
                        if (((PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.result_user_hassetStatus, Boolean.FALSE)) {
                            if (((PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups).getInt(-1, NQSPFManager$EnumJallaRen.result_user_status) == 1) {
                                FenleTraFragment.replaceContent(transaction);
                            } else {
                                PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(fenleTraFragment.resultActivity).dependencyGroups;
                                prefsStore.putInt(1, NQSPFManager$EnumJallaRen.result_user_status);
                                FenleTraFragment.replaceContent(transaction);
                            }
                        } else {
                            fenleTraFragment.chooseFirstPage(transaction);
                        }
                    }
                } else {
                    transaction.replace(R.id.id_content, new SafeResultFragment());
                }
                transaction.commit();
                return;
            }
        }
    }
}
