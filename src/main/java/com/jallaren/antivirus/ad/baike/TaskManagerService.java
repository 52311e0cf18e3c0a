/*
 * Counts running non-system apps and measures one app's memory by matching process names, taking
 * the part before any colon as the package. Process lists come from the activity manager, with a
 * fallback that parses ps output from a shared shell. The static list is shared state.
 * isRunningApp fills it, and getMemory reuses it or fetches a new one. getMemory and the
 * Context-based counter both clear and null it when they finish, so each later lookup starts from
 * a fresh snapshot.
 */
package com.jallaren.antivirus.ad.baike;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.jallaren.antivirus.CrashApplication;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TaskManagerService {

    /**
     * Snapshot of process info shared between isRunningApp and getMemory; null means the next
     * getMemory call fetches a new one.
     */
    private static List<ActivityManager.RunningAppProcessInfo> list;

    private static final String TAG = "TaskManagerService";

    /**
     * Returns the total PSS of the first process whose base name equals packageName, or 0 when
     * none matches. The context is used only when activityManager is null. On both paths the
     * shared list is emptied and nulled before returning.
     */
    public static int getMemory(Context context, String packageName, ActivityManager activityManager) {
        if (list == null) {
            list = getRunningAppProcessInfo(packageName);
        }
        for (RunningAppProcessInfo info : list) {
            String processName = info.processName;
            // A name such as com.example.app:remote is cut to com.example.app, so secondary
            // processes count toward their package.
            if (processName != null && !TextUtils.isEmpty(processName) && processName.contains(":")) {
                processName = processName.substring(0, processName.indexOf(":"));
            }
            if (processName != null && !TextUtils.isEmpty(processName) && processName.equals(packageName)) {
                ActivityManager am = activityManager;
                if (am == null) {
                    am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                }
                android.os.Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]
                        {
                                info.pid
                        });
                //所有的MemoryInfo只有第一个有值
                int totalMem = memInfo[0].getTotalPss();
                // Releasing the snapshot makes the next call fetch current processes instead of
                // reusing old pids.
                if (list != null) {
                    list.clear();
                    list = null;
                }
                return totalMem;

            }
        }
        // Also released on a miss, so an unsuccessful lookup leaves no old snapshot behind.
        if (list != null) {
            list.clear();
            list = null;
        }
        return 0;
    }

    /**
     * Builds process entries for packageName from ps output run in the shared shell, for when the
     * activity manager returns nothing. Each matching row gets the package's uid and process name
     * from the package manager and its pid from the second field.
     */
    public static List<RunningAppProcessInfo> getPids(Context context, String packageName) throws IOException, InterruptedException {
        List<RunningAppProcessInfo> list = new ArrayList<RunningAppProcessInfo>();
        StringBuffer sb = ShellCmd.getInstance().execShellCommand("ps");
        StringBuffer cpuInfo = sb;
        String[] cpuInfoMsg = cpuInfo.toString().split("\n");

        // the first line of the ps output is the header
        for (int x = 1; x < cpuInfoMsg.length; x++) {
            String temp = cpuInfoMsg[x];

            String reg = "[\\s]+";
            String[] cpuInfoTemp = temp.split(reg);

            // Only rows that split into exactly nine whitespace-separated fields are read; any
            // other row is ignored.
            if (cpuInfoTemp.length == 9) {
                // Rows whose third field is 10 or less are skipped, and so are rows whose fourth
                // field is 0.
                if (Integer.parseInt(cpuInfoTemp[2]) <= 10) {
                    continue;
                }
                if (Integer.parseInt(cpuInfoTemp[3]) == 0) {
                    continue;
                }
                // The ninth field holds the name, so a row ending in com.example.app:push matches
                // packageName com.example.app.
                String processName = cpuInfoTemp[8];
                if (processName.contains(":")) {
                    processName = processName.substring(0, processName.indexOf(":"));
                }
                if (processName.equals(packageName)) {
                    RunningAppProcessInfo runningAppProcessInfo = new RunningAppProcessInfo();
                    PackageManager pm = context.getPackageManager();
                    try {
                        PackageInfo pi = pm.getPackageInfo(processName, 0);
                        ApplicationInfo ai = pi.applicationInfo;
                        runningAppProcessInfo.uid = ai.uid;
                        runningAppProcessInfo.processName = ai.processName;
                        runningAppProcessInfo.pid = Integer.parseInt(cpuInfoTemp[1]);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    list.add(runningAppProcessInfo);
                }

            }
        }
        return list;
    }


    /**
     * Returns the activity manager's running processes through the application context and turns
     * null into an empty list. The ps fallback runs only when that list is empty, and packageName
     * is used only there. Shell errors are printed and leave the list empty.
     */
    public static List<RunningAppProcessInfo> getRunningAppProcessInfo(String packageName) {
        Context context = CrashApplication.instance.getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            try {
                List<RunningAppProcessInfo> listP = getPids(context, packageName);
                list.addAll(listP);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Refetches the process list into the shared field and leaves it there for a later getMemory.
     * Returns true if any process's base name equals packageName.
     */
    public static boolean isRunningApp(String packageName) {
        list = getRunningAppProcessInfo(packageName);
        int RunningAppSize = list.size();
        for (int i = 0; i < RunningAppSize; i++) {
            String processName = list.get(i).processName;
            if (processName != null && !TextUtils.isEmpty(processName) && processName.contains(":")) {
                processName = processName.substring(0, processName.indexOf(":"));
            }
            if (processName != null && !TextUtils.isEmpty(processName) && processName.equals(packageName)) {
                return true;
            }
        }
        return false;

    }


    /**
     * Counts installed non-system packages that have a running process, starting from 3, so two
     * running apps give 5. Each package triggers its own process-list fetch through isRunningApp.
     */
    public static int getRunningAppProcessInfo(Context context) {
        int startAppSize = 3;
        boolean isRunning;
        List<PackageInfo> info = PackageAndTimeHelpers.getInstalledPackages(context);
        if (info != null && info.size() > 0) {
            for (int j = 0; j < info.size(); j++) {
                PackageInfo packageinfo = (PackageInfo) info.get(j);
                String sourceDir = packageinfo.applicationInfo.publicSourceDir;
                String packageName = packageinfo.packageName;
                // Requests garbage collection on every third package, at j equal to 0, 3, 6 and so
                // on.
                if ((j % 3) == 0) {
                    System.gc();
                }
                try {

                    //过滤掉系统程序
                    if (!(sourceDir.toLowerCase().startsWith("/system/") || sourceDir.toLowerCase().startsWith("/opl/"))) {
                        isRunning = isRunningApp(packageName);
                        if (isRunning) {
                            startAppSize++;
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }
        // Releases the list left by the last isRunningApp call, then clears the package list after
        // counting.
        if (list != null) {
            list.clear();
            list = null;
        }
        if (info != null) {
            info.clear();
        }
        return startAppSize != 0 ? startAppSize : 3;
    }

    /**
     * Keeps one long-lived sh process whose input and output streams are reused by every command,
     * so all commands run in the same shell session. Each command's output ends where the shell
     * echoes a finish marker.
     */
    public static class ShellCmd {
        /**
         * Created on first use; releaseInstance drops it so the next getInstance starts a new
         * shell.
         */
        private static ShellCmd mShellCommand = null;

        private Process mProcess;

        private DataOutputStream mRootDataOutputStream;
        private DataInputStream mRootDataInputStream;

        public static class CmdRunResult {
            int ret;
            boolean isFinished;
        }

        public static final String[] RESULT_STRING = new String[]{
                "Failure",
                "Success",
                "Permission denied",
                "not allowed to su"};

        /**
         * Synchronized on the class, so concurrent first calls create only one instance.
         */
        public static synchronized ShellCmd getInstance() {
            if (null == mShellCommand) {
                mShellCommand = new ShellCmd();
            }
            return mShellCommand;
        }

        public static synchronized void releaseInstance() {
            if (null != mShellCommand) {
                mShellCommand.releaseShell();
                mShellCommand = null;
            }
        }

        private ShellCmd() {
            initShell();
        }

        /**
         * Sends exit, closes both streams and destroys the process. The finally block nulls the
         * fields even if writing fails, so a later initShell starts a new shell.
         */
        private void releaseShell() {
            try {
                if (null != mRootDataOutputStream) {
                    mRootDataOutputStream.writeBytes("exit\n");
                    mRootDataOutputStream.flush();
                    mRootDataOutputStream.close();
                    mRootDataInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mRootDataOutputStream = null;
                mRootDataInputStream = null;

                if (mProcess != null) {
                    mProcess.destroy();
                    mProcess = null;
                }
            }
        }

        /**
         * Starts the shell only when a stream is missing and merges its error output into standard
         * output. It then echoes finish and reads until that line or end of stream, so startup
         * output is consumed before any command runs. Failures are printed.
         */
        public synchronized void initShell() {
            try {
                if (null == mRootDataOutputStream || null == mRootDataInputStream) {
                    ProcessBuilder mProcessBuilder = new ProcessBuilder();
                    mProcessBuilder.command("sh").redirectErrorStream(true);
                    mProcess = mProcessBuilder.start();

                    mRootDataOutputStream = new DataOutputStream(mProcess.getOutputStream());
                    mRootDataInputStream = new DataInputStream(mProcess.getInputStream());

                    mRootDataOutputStream.writeBytes("echo finish\n");
                    mRootDataOutputStream.flush();

                    BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mRootDataInputStream));
                    String line = null;
                    while (true) {
                        line = mBufferedReader.readLine();
                        if ((line != null) && (!line.equals("finish"))) {
                            continue;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes each command on its own line, followed by echo finish, and collects every output
         * line before the marker, each ending in a newline. Error output is included because the
         * streams are merged. An empty buffer is returned if the shell could not start, and on an
         * exception the lines read so far are returned.
         */
        public StringBuffer execShellCommand(String... commands) {
            StringBuffer outString = new StringBuffer();
            // Restarts the shell if an earlier release or failure left the streams null.
            initShell();
            if (mRootDataOutputStream == null) {
                return outString;
            }
            CmdRunResult mCmdRunResult = new CmdRunResult();
            mCmdRunResult.ret = 0;
            mCmdRunResult.isFinished = false;
            try {
                for (String command : commands) {
                    mRootDataOutputStream.writeBytes(command + "\n");
                }
                mRootDataOutputStream.writeBytes("echo finish\n");
                mRootDataOutputStream.flush();

                BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mRootDataInputStream));
                String line = null;
                while (true) {
                    line = mBufferedReader.readLine();
                    // A null line means the shell's output has ended, so reading stops without the
                    // marker.
                    if (line != null) {
                        if (line.equals("finish")) {
                            mCmdRunResult.ret = 0;
                            break;
                        }
                        outString.append(line + "\n");
                    } else {
                        break;
                    }
                }
            } catch (NumberFormatException e) {
                mCmdRunResult.ret = -1;
                e.printStackTrace();
            } catch (IOException e) {
                mCmdRunResult.ret = 255;
                e.printStackTrace();
            } catch (Exception e) {
                mCmdRunResult.ret = 255;
                e.printStackTrace();
            }
            return outString;
        }
    }
}
