/*
 * Main-thread Handler shared by three screens, with the kind given at construction choosing the
 * screen. Kind 0 drives an app scan in AtfScanBaseActivity, kind 1 routes StartPageActivity onward
 * to AtfMainActivity, and any other kind drives an SD-card scan in SdCardScanActivity. Each branch
 * reads its activity from activityRef, which must be assigned before the first message, and drops
 * the message once that activity is gone. The scan branches turn periodic tick messages into
 * progress updates and post what 2 back through the activity's own handler to show the current
 * package or path. Finishing a stopped scan is guarded by the activity's flags and clears the
 * shared scanController under scanLock.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.scan.model.ScanItem;
import app.power.AppUtils;

import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.jallaren.library.communication.CommunicationManager;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ScanMessageHandler extends Handler {
    /**
     * Kind 0 is the app scan, 1 is the start page, and any other value is the SD-card scan; the
     * kind is fixed for the handler's lifetime.
     */
    public final int kind;

    /**
     * Held weakly so queued messages do not keep a closed activity alive. It is assigned by the
     * owner after construction and dereferenced without a null check on the reference itself.
     */
    public WeakReference activityRef;

    public ScanMessageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                handleScanMessage(message);
                return;
            case 1:
                // Messages that arrive after the start page is gone or no longer active are
                // dropped.
                StartPageActivity startPageActivity = (StartPageActivity) this.activityRef.get();
                if (startPageActivity == null || !startPageActivity.active) {
                    return;
                }
                // what 0 is the normal launch into the main screen, with caller 0.
                if (message.what == 0) {
                    boolean showWhatsNew = ((PrefsStore) ComponentHub.getInstance(startPageActivity.appContext).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.is_show_whats_new, Boolean.valueOf(false));
                    Intent intent = new Intent();
                    intent.setClass(startPageActivity.appContext, AtfMainActivity.class);
                    intent.putExtra("caller", 0);
                    // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK.
                    intent.addFlags(32768);
                    CrashApplication crashApplication = CrashApplication.instance;
                    boolean callerEnabled = false;
                    // The remote value read with c("StartPage_Caller_Enable") is used only when
                    // g.c() returns a non-empty result. A null config or an exception leaves
                    // callerEnabled false.
                    if (!com.google.firebase.g.c().isEmpty()) {
                        try {
                            com.google.firebase.remoteconfig.e remoteConfig = com.google.firebase.remoteconfig.e.e();
                            if (remoteConfig != null) {
                                callerEnabled = remoteConfig.c("StartPage_Caller_Enable");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The main screen is started when What's New must be shown or the caller flag
                    // is off. When the flag is on and no What's New is due, the start page just
                    // finishes without starting it.
                    if (showWhatsNew || !callerEnabled) {
                        startActivityChecked(startPageActivity, intent);
                    }
                    startPageActivity.finish();
                    return;
                } else if (message.what == 1) {
                    Intent scanIntent = new Intent();
                    scanIntent.setClass(startPageActivity.appContext, AtfMainActivity.class);
                    scanIntent.putExtra("call_type", 5);
                    scanIntent.putExtra("caller", 1);
                    scanIntent.putExtra("isFirstScan", kotlin.reflect.AppHelpers.getLong(startPageActivity.appContext, NQSPFManager$EnumIMConfig.scanstartTime) == 0);
                    scanIntent.addFlags(32768);
                    startActivityChecked(startPageActivity, scanIntent);
                    startPageActivity.finish();
                    return;
                } else if (message.what == 2) {
                    try {
                        CommunicationManager.getInstance().checkCommunicationStatus();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // SD-card branch: what 1 ticks progress or finishes, what 2 shows the current
                // path, what 6 fixes the item total, and what 7 ramps the start progress.
                SdCardScanActivity sdCardScanActivity = (SdCardScanActivity) this.activityRef.get();
                if (sdCardScanActivity != null) {
                    if (message.what == 1) {
                        // Progress is only computed while scanDone is false; after that, the later
                        // branches handle stopping and finishing.
                        if (!sdCardScanActivity.scanDone) {
                            if (sdCardScanActivity.isStopped) {
                                return;
                            }
                            int total = sdCardScanActivity.totalCount;
                            int scanned = sdCardScanActivity.scannedCount;
                            // Cloud results end the scan at once: scanDone is set, the bar jumps
                            // to 100, and the label shows totalItems.
                            if (sdCardScanActivity.cloudDone) {
                                sdCardScanActivity.scanDone = true;
                                sdCardScanActivity.updateProgress(100);
                                sdCardScanActivity.pathText.setText(sdCardScanActivity.getString(R$string.scanfile_sdcardfile_number, android.support.v4.media.StringHelpers.appendNumberAndText(sdCardScanActivity.totalItems, "", new StringBuilder())));
                            } else if (total > 0) {
                                // Step mode splits progress into phases; phase 0 is moved to phase
                                // 1 on the first tick.
                                if (sdCardScanActivity.useStepMode) {
                                    if (sdCardScanActivity.phase == 0) {
                                        sdCardScanActivity.phase = 1;
                                    }
                                    if (sdCardScanActivity.phase == 1) {
                                        // Spread the remaining range up to 96 over the scanned share.
                                        int stepped = ((96 - sdCardScanActivity.startProgress) * scanned) / total;
                                        // For example, with startProgress 30 and 50 of 200
                                        // scanned, (96-30)*50/200 = 16, so progress is 46.
                                        int progress = sdCardScanActivity.startProgress + stepped;
                                        // While still scanning, only even ticks update the bar,
                                        // adding a stepOffset that grows by one on each of those
                                        // ticks even when the value is skipped. This path never
                                        // shows a value of 98 or more.
                                        if (sdCardScanActivity.scanning) {
                                            if (sdCardScanActivity.tickCount % 2 == 0) {
                                                int boosted = progress + sdCardScanActivity.stepOffset++;
                                                if (boosted < 98) {
                                                    sdCardScanActivity.updateProgress(boosted);
                                                }
                                            }
                                        } else {
                                            sdCardScanActivity.updateProgress(progress);
                                        }
                                        sdCardScanActivity.tickCount++;
                                    } else if (sdCardScanActivity.phase == 4) {
                                        int progress = android.support.v4.media.StringHelpers.mulDivAdd(sdCardScanActivity.phaseValue, 4, 1000, 96);
                                        sdCardScanActivity.phaseValue += 250;
                                        if (progress > 100) {
                                            progress = 100;
                                        }
                                        sdCardScanActivity.updateProgress(progress);
                                    } else if (sdCardScanActivity.phase == 2) {
                                        int progress = android.support.v4.media.StringHelpers.mulDivAdd(sdCardScanActivity.phaseValue, 4, 4000, 96);
                                        sdCardScanActivity.phaseValue += 250;
                                        if (progress > 100) {
                                            progress = 100;
                                        }
                                        sdCardScanActivity.updateProgress(progress);
                                    }
                                } else {
                                    // Plain mode: for example, 50 of 200 scanned gives 25. The
                                    // same even-tick offset and below-98 rule apply while
                                    // scanning.
                                    int percent = (scanned * 100) / total;
                                    if (sdCardScanActivity.scanning) {
                                        if (sdCardScanActivity.tickCount % 2 == 0) {
                                            int boosted = percent + sdCardScanActivity.stepOffset++;
                                            if (boosted < 98) {
                                                sdCardScanActivity.updateProgress(boosted);
                                            }
                                        }
                                    } else {
                                        sdCardScanActivity.updateProgress(percent);
                                    }
                                    sdCardScanActivity.tickCount++;
                                }
                            } else {
                                // With a total of 0, the bar stays at 0 and no division is
                                // attempted.
                                sdCardScanActivity.updateProgress(0);
                            }
                            // While scanning, what 4 is posted unless the isDisplayMetricsbelow540
                            // preference is set. Otherwise a current path longer than one
                            // character is posted as what 2 so the path label updates.
                            if (sdCardScanActivity.scanning) {
                                if (!((PrefsStore) ComponentHub.getInstance(sdCardScanActivity.getApplicationContext()).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.isDisplayMetricsbelow540, (Boolean) false)) {
                                    sdCardScanActivity.handler.sendEmptyMessage(4);
                                }
                            } else if (sdCardScanActivity.currentPath != null && sdCardScanActivity.currentPath.length() > 1) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isVirus", false);
                                bundle.putString("pkgname", sdCardScanActivity.currentPath);
                                Message obtainMessage = sdCardScanActivity.handler.obtainMessage();
                                obtainMessage.what = 2;
                                obtainMessage.setData(bundle);
                                obtainMessage.sendToTarget();
                            }
                        } else if (sdCardScanActivity.isStopped) {
                            synchronized (SdCardScanActivity.scanLock) {
                                SdCardScanActivity.scanController = null;
                            }
                        } else if (sdCardScanActivity.timerDone) {
                            sdCardScanActivity.scanning = false;
                        } else {
                            sdCardScanActivity.scanning = false;
                            sdCardScanActivity.timerDone = true;
                            if (sdCardScanActivity.timer != null) {
                                sdCardScanActivity.timer.cancel();
                            }
                            if (sdCardScanActivity.isStopped) {
                                synchronized (SdCardScanActivity.scanLock) {
                                    SdCardScanActivity.scanController = null;
                                }
                                return;
                            }
                            sdCardScanActivity.finishScan(false);
                        }
                    } else if (message.what == 2) {
                        Bundle data = message.getData();
                        if (data != null) {
                            // A missing pkgname reads as an empty string; text view errors are
                            // printed and the label update below still runs.
                            String string = data.getString("pkgname", "");
                            try {
                                sdCardScanActivity.currentFileText.setText(string);
                                // Long paths are shortened in the middle and kept on one line.
                                sdCardScanActivity.currentFileText.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                                sdCardScanActivity.currentFileText.setSingleLine(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Once scannedCount reaches totalItems, the label shows the total; before
                        // that it shows the scanned count.
                        sdCardScanActivity.pathText.setText(sdCardScanActivity.getString(R$string.scanfile_sdcardfile_number, sdCardScanActivity.scannedCount >= sdCardScanActivity.totalItems ? Long.valueOf(sdCardScanActivity.totalItems) : android.support.v4.media.StringHelpers.appendTextAndNumber(new StringBuilder(), "", sdCardScanActivity.scannedCount)));
                    } else if (message.what == 6) {
                        // A non-zero fileCountHint is used as the total; otherwise the size of the
                        // static scannedFiles list is used.
                        sdCardScanActivity.totalItems = sdCardScanActivity.fileCountHint != 0 ? sdCardScanActivity.fileCountHint : (long) SdCardScanActivity.scannedFiles.size();
                    } else if (message.what == 7 && sdCardScanActivity.startProgress < 30) {
                        // Ramp the initial progress; shows the value before the increment.
                        int progress = sdCardScanActivity.startProgress;
                        sdCardScanActivity.startProgress = progress + 1;
                        // For example, startProgress 10 becomes 11 while the bar shows 10. Ramping
                        // stops once startProgress reaches 30.
                        sdCardScanActivity.updateProgress(progress);
                    }
                }
                return;
        }
    }

    /**
     * Kind 0 for AtfScanBaseActivity: what 1 ticks progress from app counts, 2999 carries a
     * percent in arg1, 4 moves the installed app at lastPage into the results, and 2 records a
     * scanned package.
     */
    private void handleScanMessage(Message message) {
        AtfScanBaseActivity atfScanBaseActivity = (AtfScanBaseActivity) this.activityRef.get();
        if (atfScanBaseActivity != null) {
            if (message.what == 1) {
                // A stopped scan is finished once, guarded by isDone. The timer is cancelled and
                // ScanWorkerThread kind 2 starts. finishScan(false) then runs, unless scanFinished
                // is already set, in which case the shared controller is cleared under scanLock
                // instead.
                if (atfScanBaseActivity.isStopped) {
                    if (atfScanBaseActivity.scanFinished) {
                        synchronized (AtfScanBaseActivity.scanLock) {
                            AtfScanBaseActivity.scanController = null;
                        }
                    } else if (atfScanBaseActivity.isDone) {
                    } else {
                        atfScanBaseActivity.isDone = true;
                        if (atfScanBaseActivity.timer != null) {
                            atfScanBaseActivity.timer.cancel();
                        }
                        new ScanWorkerThread(atfScanBaseActivity, 2).start();
                        if (atfScanBaseActivity.scanFinished) {
                            synchronized (AtfScanBaseActivity.scanLock) {
                                AtfScanBaseActivity.scanController = null;
                            }
                            return;
                        }
                        atfScanBaseActivity.finishScan(false);
                    }
                } else if (atfScanBaseActivity.scanFinished) {
                } else {
                    int appCount = atfScanBaseActivity.runningAppCount;
                    int safeCount = atfScanBaseActivity.localSafeCount;
                    // Cloud completion sets isStopped and shows 100, so the next what 1 takes the
                    // finishing path above.
                    if (atfScanBaseActivity.isCloudDone) {
                        atfScanBaseActivity.isStopped = true;
                        atfScanBaseActivity.onScanStep(100);
                    } else if (appCount > 0) {
                        // For example, 30 safe of 120 running apps gives 25.
                        int percent = (safeCount * 100) / appCount;
                        atfScanBaseActivity.onScanStep(percent);
                        atfScanBaseActivity.scanCount++;
                    } else {
                        atfScanBaseActivity.onScanStep(0);
                    }
                    // Posting what 2 sends the current package to the what 2 branch below, which
                    // adds it to the results.
                    if (atfScanBaseActivity.currentPackage != null && atfScanBaseActivity.currentPackage.length() > 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isVirus", false);
                        bundle.putString("pkgname", atfScanBaseActivity.currentPackage);
                        Message obtainMessage = atfScanBaseActivity.handler.obtainMessage();
                        obtainMessage.what = 2;
                        obtainMessage.setData(bundle);
                        obtainMessage.sendToTarget();
                    }
                }
            } else if (message.what == 2999) {
                // Same finishing path as what 1, except that ScanWorkerThread starts with kind 3;
                // a repeat after isDone returns at once.
                if (atfScanBaseActivity.isStopped) {
                    if (atfScanBaseActivity.scanFinished) {
                        synchronized (AtfScanBaseActivity.scanLock) {
                            AtfScanBaseActivity.scanController = null;
                        }
                    } else if (atfScanBaseActivity.isDone) {
                        return;
                    } else {
                        atfScanBaseActivity.isDone = true;
                        if (atfScanBaseActivity.timer != null) {
                            atfScanBaseActivity.timer.cancel();
                        }
                        new ScanWorkerThread(atfScanBaseActivity, 3).start();
                        if (atfScanBaseActivity.scanFinished) {
                            synchronized (AtfScanBaseActivity.scanLock) {
                                AtfScanBaseActivity.scanController = null;
                            }
                            return;
                        }
                        atfScanBaseActivity.finishScan(false);
                    }
                } else if (atfScanBaseActivity.scanFinished) {
                } else {
                    // arg1 above 100 is shown as 100; the scan is stopped as well only when cloud
                    // results are already in.
                    int progress = message.arg1;
                    if (atfScanBaseActivity.isCloudDone) {
                        if (progress > 100) {
                            atfScanBaseActivity.isStopped = true;
                            atfScanBaseActivity.onScanStep(100);
                        } else {
                            atfScanBaseActivity.onScanStep(progress);
                        }
                    } else if (progress > 100) {
                        atfScanBaseActivity.onScanStep(100);
                    } else {
                        atfScanBaseActivity.onScanStep(progress);
                    }
                    if (atfScanBaseActivity.currentPackage != null && atfScanBaseActivity.currentPackage.length() > 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isVirus", false);
                        bundle.putString("pkgname", atfScanBaseActivity.currentPackage);
                        Message obtainMessage = atfScanBaseActivity.handler.obtainMessage();
                        obtainMessage.what = 2;
                        obtainMessage.setData(bundle);
                        obtainMessage.sendToTarget();
                    }
                }
            } else if (message.what == 4) {
                // Nothing happens until the adapter exists. An app not flagged as a virus is
                // copied into the results and the adapter, and once lastPage is past the list end
                // it is reset to 1.
                if (atfScanBaseActivity.adapter != null) {
                    if (atfScanBaseActivity.lastPage < atfScanBaseActivity.installedApps.size()) {
                        ScanItem scanItem = (ScanItem) atfScanBaseActivity.installedApps.get(atfScanBaseActivity.lastPage);
                        if (!scanItem.isVirus) {
                            atfScanBaseActivity.scanResults.add(scanItem);
                            atfScanBaseActivity.adapter.addItem(scanItem);
                            atfScanBaseActivity.installedApps.size();
                            atfScanBaseActivity.installedApps.size();
                        }
                    } else {
                        atfScanBaseActivity.lastPage = 1;
                    }
                    // Five results per page.
                    atfScanBaseActivity.viewCount = atfScanBaseActivity.scanResults.size() % 5 == 0 ? atfScanBaseActivity.scanResults.size() / 5 : (atfScanBaseActivity.scanResults.size() / 5) + 1;
                    // For example, 12 results give a viewCount of 3. The next page is shown each
                    // time the result count reaches a multiple of 5.
                    if (atfScanBaseActivity.scanResults.size() >= 1 && atfScanBaseActivity.scanResults.size() % 5 == 0) {
                        atfScanBaseActivity.showNextPage();
                    }
                }
            } else if (message.what == 2) {
                // The first what 2 sets up the view switcher factory and shows the first page
                // unless the isDisplayMetricsbelow540 preference is set. Either way isFirstPage is
                // cleared, so this happens once.
                if (atfScanBaseActivity.isFirstPage) {
                    if (!atfScanBaseActivity.prefs.getBoolean(NQSPFManager$EnumJallaRen.isDisplayMetricsbelow540, (Boolean) false)) {
                        atfScanBaseActivity.viewSwitcher.setFactory(new ScanViewFactory(atfScanBaseActivity));
                        atfScanBaseActivity.showNextPage();
                    }
                    atfScanBaseActivity.isFirstPage = false;
                }
                Bundle data = message.getData();
                boolean isVirus = data.getBoolean("isVirus");
                String packageName = data.getString("pkgname");
                ScanItem item = new ScanItem();
                item.isVirus = isVirus;
                item.packageName = packageName;
                // A null package name and this app's own package are skipped entirely.
                if (packageName != null && !packageName.equalsIgnoreCase("com.ralretia.antivirus")) {
                    ArrayList installed = atfScanBaseActivity.installedApps;
                    boolean isNew = true;
                    // Case-insensitive duplicate check against installedApps, so each package is
                    // added at most once.
                    Iterator iterator = installed.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (packageName.equalsIgnoreCase(((ScanItem) iterator.next()).packageName)) {
                                isNew = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // A package not already flagged as a virus is checked with
                    // AppUtils.isVirusPackage.
                    if (!isVirus) {
                        item.isVirus = AppUtils.isVirusPackage(atfScanBaseActivity.context, packageName);
                    }
                    ArrayList results = atfScanBaseActivity.scanResults;
                    // Without an adapter the item is not stored, but the page count below is still
                    // refreshed.
                    if (atfScanBaseActivity.adapter != null && isNew) {
                        results.add(item);
                        installed.add(item);
                        atfScanBaseActivity.adapter.addItem(item);
                    }
                    int pageCount = results.size() % 5 == 0 ? results.size() / 5 : (results.size() / 5) + 1;
                    atfScanBaseActivity.viewCount = pageCount;
                    if (results.size() >= 1 && results.size() % 5 == 0) {
                        atfScanBaseActivity.showNextPage();
                    }
                }
            }
        }
    }

    public static void startActivityChecked(Context context, Intent intent) {
        // Logs the call, then skips a null intent instead of passing it to startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
