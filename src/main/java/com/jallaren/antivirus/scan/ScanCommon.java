/*
 * Collects static helpers for acting on scan findings: uninstalling flagged apps, deleting flagged
 * files, measuring an app's APK and checking whether risky apps or viruses are still present.
 * Uninstalls open the system delete screen from an Activity or a Context; on rooted devices a su
 * shell runs the uninstall first, and its output decides whether the screen is still shown.
 * Presence checks read stored cloud lists through a database helper and stored scan results, and
 * ask PackageManager about each package. Several helpers also write preference keys recording the
 * last uninstalled app or that a virus was found.
 */
package com.jallaren.antivirus.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.prefs.ShellResults;

import app.pelnovan.CloudReporter;
import app.pelnovan.UploadEntry;

import app.results.ScanResultStore;

import app.ui.ActionRunnable;

import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.AppHelpers;

public class ScanCommon implements Serializable {
    /**
     * Cloud class codes; checkRiskExists queries the stored lists for the wanted (20) and cautious
     * (30) values passed as strings.
     */
    public static final int CLOUD_APP_CLASS_ADWARE = 32;
    public static final int CLOUD_APP_CLASS_CAUTIOUS = 30;
    public static final int CLOUD_APP_CLASS_PIRATE = 31;
    public static final int CLOUD_APP_CLASS_QUESTIONABLE = 33;
    public static final int CLOUD_APP_CLASS_RISK = 10;
    public static final int CLOUD_APP_CLASS_SAFE = 50;
    public static final int CLOUD_APP_CLASS_UNKNOWN = 40;
    public static final int CLOUD_APP_CLASS_WANTED = 20;

    public enum EnumVirusEngine implements Serializable {
        other,
        payment,
        privacy,
        remote,
        spread,
        expense,
        system,
        fraud,
        rogue,
        warning,
        adware,
        pirated,
        questionable
    }

    /**
     * Opens the delete screen only if the package is installed, then records the argument as the
     * last uninstalled virus app whether or not the user confirms.
     */
    public static void uninstallSoft(String packageFullPath, Context context, Activity activity) {
        uninstallPackage(-1, packageFullPath, context, activity);
        ((PrefsStore) ComponentHub.getInstance(context).writer).putString(NQSPFManager$EnumJallaRen.last_uninstall_virus_app, packageFullPath);
    }

    /**
     * Sets the found-virus flag first, then opens ResultActivity with call_type 2 from the given
     * Activity.
     */
    public static void untreatedEventsSolve(Context context, Activity activity) {
        ((PrefsStore) ComponentHub.getInstance(context).writer).putBoolean(NQSPFManager$EnumJallaRen.booster_isfindvirus, Boolean.valueOf(true));
        Intent intent = new Intent();
        intent.setClass(context, ResultActivity.class);
        intent.putExtra("call_type", 2);
        startActivityFromActivity(activity, intent);
    }

    /**
     * Returns the byte length of the app's public source APK, or 0 when the package is not
     * installed.
     */
    public static long calApkSize(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return new File(pi.applicationInfo.publicSourceDir).length();
    }

    /**
     * Returns the delete result only for a non-empty path to an existing file; the result store is
     * told about the path even when delete returns false. Any exception gives false.
     */
    public static boolean deleteFileAndReffreshStatusBar(String filePath, Context context) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    boolean result = file.delete();
                    ScanResultStore.onFileDeleted(context, filePath);
                    return result;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isStrictSafeCheck(Context context) {
        return false;
    }

    public static void setStrictSafeLevel(Context context, boolean isStringSafe) {
        AppHelpers.putBoolean(context, NQSPFManager$EnumIMConfig.IsStrictSafeLevel, isStringSafe);
    }

    public static boolean isVirusDBExpired(Context context) {
        return false;
    }

    /**
     * Same as the Activity overload, except the delete screen is started from the Context.
     */
    public static void uninstallSoft(String packageFullPath, Context context) {
        uninstallPackage(-1, packageFullPath, context);
        ((PrefsStore) ComponentHub.getInstance(context).writer).putString(NQSPFManager$EnumJallaRen.last_uninstall_virus_app, packageFullPath);
    }

    // Looks for installed apps of category "20" first, then of category "30"
    public static boolean checkRiskExists(Context context) {
        boolean hasCheckRiskAppExist = false;
        PackageManager pm = context.getPackageManager();
        io.grpc.a_2 database = null;
        try {
            // The helper is closed in the finally block, so it is released on every path,
            // exceptions included.
            database = new io.grpc.a_2(context, 7);
            ArrayList riskList = database.getCloudApps("20");
            Iterator it = riskList.iterator();
            while (it.hasNext()) {
                UploadEntry entry = (UploadEntry) it.next();
                try {
                    // A package that is not installed makes this lookup throw, and the inner catch
                    // moves on to the next entry.
                    if (pm.getApplicationInfo(entry.packageName, 1) != null) {
                        hasCheckRiskAppExist = true;
                        break;
                    }
                } catch (Exception e) {
                }
            }
            riskList.clear();
            // The cautious list is read only when no wanted app was found, so a hit in the first
            // list ends the search.
            if (!hasCheckRiskAppExist) {
                ArrayList cautionList = database.getCloudApps("30");
                Iterator it2 = cautionList.iterator();
                while (it2.hasNext()) {
                    UploadEntry entry = (UploadEntry) it2.next();
                    try {
                        if (pm.getApplicationInfo(entry.packageName, 1) != null) {
                            hasCheckRiskAppExist = true;
                            break;
                        }
                    } catch (Exception e2) {
                    }
                }
                cautionList.clear();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return hasCheckRiskAppExist;
    }

    /**
     * True when a stored result of kind virus (resultType 0) is a file item, or a package item
     * whose package is still installed; the loaded list is cleared afterwards.
     */
    public static boolean checkVirusExists(Context context) {
        boolean hasCheckVirusExist = false;
        ArrayList<ResultItem> results = ScanResultStore.loadResults(context);
        if (results.size() > 0) {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                ResultItem result = (ResultItem) iterator.next();
                if (result != null && result.resultType == 0) {
                    if (result.type == 2) {
                        // Package items with an empty name are skipped rather than counted.
                        if (!TextUtils.isEmpty(result.packageName) && com.bumptech.glide.PackageAndTimeHelpers.isPackageInstalled(context, result.packageName)) {
                            hasCheckVirusExist = true;
                            break;
                        }
                    } else if (result.type == 1) {
                        hasCheckVirusExist = true;
                        break;
                    }
                }
            }
            results.clear();
        }
        return hasCheckVirusExist;
    }

    /**
     * Hands the path to an ActionRunnable on a new thread and returns at once without waiting.
     */
    public static void deleteOneFile(String filePath) {
        new Thread(new ActionRunnable(filePath, 18)).start();
    }

    /**
     * A killRet of 0 skips the screen; the public callers pass -1 so it is always shown, and the
     * root path passes the code it read from shell output.
     */
    private static void uninstallPackage(int killRet, String fullPath, Context context, Activity activity) {
        if (killRet != 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // The result is unused: the lookup only confirms the package is installed, and if
                // it is not, NameNotFoundException skips the intent entirely.
                packageManager.getApplicationInfo(fullPath, 1);
                try {
                    Intent deleteIntent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", fullPath, null));
                    deleteIntent.addFlags(276824064);
                    startActivityFromActivity(activity, deleteIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (PackageManager.NameNotFoundException e2) {
            }
        }
    }

    /**
     * Same steps as the Activity overload, starting the delete screen from the Context.
     */
    private static void uninstallPackage(int killRet, String fullPath, Context context) {
        if (killRet != 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getApplicationInfo(fullPath, 1);
                try {
                    Intent deleteIntent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", fullPath, null));
                    deleteIntent.addFlags(276824064);
                    startActivityFromContext(context, deleteIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (PackageManager.NameNotFoundException e2) {
            }
        }
    }

    // On rooted devices the uninstall runs through a root shell and its output is mapped to a result code
    public static void uninstallPackage(String packageName, Context context, Activity activity) {
        if (CloudReporter.isRooted()) {
            String[] resultMessages = ShellResults.RESULT_MESSAGES;
            // Builds "pm uninstall " followed by the package name.
            String command = android.support.v4.media.StringHelpers.withPrefix("pm uninstall ", packageName);
            ComponentHub shell = ComponentHub.shell;
            int ret = 0;
            // The shell holder is created once and kept in the static ComponentHub.shell, so later
            // calls reuse it and its su fields.
            if (shell == null) {
                ComponentHub newShell = new ComponentHub();
                try {
                    // Streams left on the new holder are closed before fresh sh streams replace
                    // them; an IOException leaves the holder stored without sh streams.
                    OutputStream shellWriter = (DataOutputStream) newShell.shellWriter;
                    if (shellWriter != null) {
                        shellWriter.close();
                    }
                    InputStream shellReader = (DataInputStream) newShell.shellReader;
                    if (shellReader != null) {
                        shellReader.close();
                    }
                    Process process = new ProcessBuilder(new String[0]).command("sh").redirectErrorStream(true).start();
                    newShell.shellWriter = new DataOutputStream(process.getOutputStream());
                    newShell.shellReader = new DataInputStream(process.getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ComponentHub.shell = newShell;
            }
            ComponentHub suShell = ComponentHub.shell;
            DataInputStream suReader;
            try {
                // The su process starts only when its streams are not set yet; they are cleared
                // once its output has been read.
                if ((DataOutputStream) suShell.writer == null || (DataInputStream) suShell.reader == null) {
                    suShell.process = new ProcessBuilder(new String[0]).command("su").redirectErrorStream(true).start();
                    suShell.writer = new DataOutputStream(((Process) suShell.process).getOutputStream());
                    suShell.reader = new DataInputStream(((Process) suShell.process).getInputStream());
                }
                suReader = (DataInputStream) suShell.reader;
            } catch (IOException e) {
                e.printStackTrace();
                suReader = null;
            }
            // If su could not be started, fall back to the delete screen with -1.
            if (suReader == null) {
                uninstallPackage(-1, packageName, context, activity);
                return;
            }
            Reader reader = new BufferedReader(new InputStreamReader(suReader));
            String[] commands = {android.support.v4.media.StringHelpers.withSuffix(command, "\n")};
            try {
                // The command, an exit line and a flush are written, then waitFor blocks until the
                // su process exits, so reading starts after the command has run.
                String cmd = commands[0];
                ((DataOutputStream) suShell.writer).writeBytes(String.valueOf(cmd).concat("\n"));
                ((DataOutputStream) suShell.writer).writeBytes("exit\n");
                ((DataOutputStream) suShell.writer).flush();
                ((Process) suShell.process).waitFor();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                StringBuilder output = new StringBuilder();
                char[] buffer = new char[1024];
                // ret stays 0 if the stream ends before any line matches.
                ret = 0;
                boolean matched;
                do {
                    // Each chunk is appended and all output so far is split again, so a message
                    // split across two reads is still seen once complete.
                    int read = reader.read(buffer);
                    if (read == -1 || read <= 0) {
                        break;
                    }
                    output.append(buffer, 0, read);
                    String[] lines = output.toString().split("\\n");
                    matched = false;
                    for (String line : lines) {
                        String[] messages = ShellResults.RESULT_MESSAGES;
                        // The first line starting with a known message sets ret: -1 for the first,
                        // 0 for the second, 255 for the third or fourth; the first hit ends both
                        // loops.
                        if (line.startsWith(messages[0])) {
                            matched = true;
                            ret = -1;
                            break;
                        }
                        if (line.startsWith(messages[1])) {
                            matched = true;
                            ret = 0;
                            break;
                        }
                        if (line.startsWith(messages[2]) || line.startsWith(messages[3])) {
                            ret = 255;
                            matched = true;
                            break;
                        }
                    }
                } while (!matched);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the su streams makes the next call start a new su process, since this one
            // was told to exit.
            suShell.writer = null;
            suShell.reader = null;
            // ret 0 leaves the app in place; -1 or 255 opens the delete screen.
            uninstallPackage(ret, packageName, context, activity);
            return;
        }
        // Devices that are not rooted always get the delete screen.
        uninstallPackage(-1, packageName, context, activity);
    }

    /**
     * A null intent is ignored; the log line is written either way.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
