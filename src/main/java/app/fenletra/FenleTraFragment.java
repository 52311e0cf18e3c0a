/*
 * Shows the threats found by a scan and lets the user remove them. onAttach and onCreateView read
 * the call_type and from_sdcard extras from the host intent and pick the host activity type.
 * onCreateView fills results either from saved results or from intent extras, and copies them into
 * a ScanResultAdapter. onCreate registers a BroadcastMonitor for package removals with this
 * fragment as its scanState, and onDestroy unregisters it. On every onResume, updateResults drops
 * items whose file or package is gone and refreshes the count; once nothing remains, it posts a
 * delayed ResultFragmentTask to the host instead.
 */
package app.fenletra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.antivirus.ui.ClickActionHandler;
import app.prefs.ComponentHub;
import app.prefs.DelayedRunner;
import app.prefs.PrefsStore;
import app.scan.model.ScanResultAdapter;
import location.SortComparator;
import app.power.AppUtils;

import com.ralretia.antivirus.R;
import com.google.android.gms.internal.ads.Api33Helpers;
import com.jallaren.antivirus.atf.BroadcastMonitor;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ScanCommon;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.sdcard.SdCardResultActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class FenleTraFragment extends Fragment {

    public ResultActivity resultActivity;

    public TextView scanCountView;
    /**
     * Static, so it is shared by every instance; deleteSelected sets it true and onCreateView
     * resets it to false.
     */
    public static boolean deleting = false;

    public ScanResultAdapter adapter;

    public ListView resultList;

    /**
     * Holds ResultItem objects; updateResults prunes it in place, while the adapter keeps its own
     * copy filled once in onCreateView.
     */
    public ArrayList results;

    /**
     * Rebuilt on each updateResults pass with the items found to be gone, then removed from
     * results.
     */
    public ArrayList removedItems;
    public HashSet seenItems;

    public int virusCount = 0;
    public int riskyCount = 0;

    public Intent intent;
    public int callType;
    /**
     * The value 4 marks an SdCardResultActivity host; every other value is treated as a
     * ResultActivity host.
     */
    public int fromSdcard = 2;
    public Context appContext;
    public SdCardResultActivity sdCardActivity;
    public BroadcastMonitor packageMonitor;
    public ResultListener listener;

    /**
     * Attached to the auto-repair button in onCreateView; the 5 is passed through to
     * ClickActionHandler as is.
     */
    public final ClickActionHandler repairClickListener = new ClickActionHandler(this, 5);

    /**
     * Only adds the replace to the given transaction, with an empty arguments Bundle; the caller
     * still has to commit it.
     */
    public static void replaceContent(FragmentTransaction fragmentTransaction) {
        Fragment scanSafeFragment = new SafeResultFragment();
        Bundle arguments = new Bundle();
        scanSafeFragment.setArguments(arguments);
        fragmentTransaction.replace(R.id.id_content, scanSafeFragment);
    }



    /**
     * 一键修复
     */
    public final void deleteSelected() {
        deleting = true;

        ScanResultAdapter scanResultAdapter = adapter;
        ArrayList arrayList = scanResultAdapter.items;
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        } else {
            int length = arrayList.size();
            FenleTraFragment.deleting = true;
            int i = 0;
            // 删除文件, 遇到第一个软件时卸载并停止
            while (i < length) {
                // Type 1 items are deleted and type 2 items are uninstalled; any other type is
                // skipped. The loop stops at the first type 2 item, so for [file, app, file] only
                // the first file is deleted and one uninstall starts, leaving the last file for a
                // later pass.
                if (((ResultItem) arrayList.get(i)).type != 1) {
                    // 如果是软件, 则卸载
                    if (((ResultItem) arrayList.get(i)).type == 2) {
                        ScanCommon.uninstallSoft((((ResultItem) arrayList.get(i)).packageName), scanResultAdapter.context, scanResultAdapter.activity);
                        break;
                    }

                } else {
                    // 如果是文件, 则删除
                    scanResultAdapter = adapter;
                    ((ResultItem) arrayList.get(i)).isDeleted = ScanCommon.deleteFileAndReffreshStatusBar((((ResultItem) arrayList.get(i)).fullPath), scanResultAdapter.context);
                }
                ++i;
            }

            adapter.notifyDataSetChanged();
            scanResultAdapter = adapter;
            // callbacksEnabled is cleared in onDestroy, so a destroyed fragment is not refreshed;
            // the adapter's listener is this fragment, set in onCreateView.
            if (scanResultAdapter.callbacksEnabled) {
                FenleTraFragment listener = scanResultAdapter.listener;
                if (listener != null) {
                    listener.updateResults();
                }
            }

        }
    }

    public final void chooseFirstPage(FragmentTransaction fragmentTransaction) {
        int firstpageNum;

//使用老配置
        if (!((PrefsStore) ComponentHub.getInstance(resultActivity).dependencyGroups).getBoolean(NQSPFManager.EnumJallaRen.use_old_fb_id_for_users, false)) {
            firstpageNum = ((PrefsStore) ComponentHub.getInstance(resultActivity).dependencyGroups).getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num_10);
        } else {
            firstpageNum = ((PrefsStore) ComponentHub.getInstance(resultActivity).dependencyGroups).getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num_new);
            if (firstpageNum == -1) {
                firstpageNum = ((PrefsStore) ComponentHub.getInstance(resultActivity).dependencyGroups).getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num);
            }
        }

        // Both branches make the same call, so the transaction always gets a SafeResultFragment.
        if (firstpageNum > 0) {
            FenleTraFragment.replaceContent(fragmentTransaction);
        } else {
            FenleTraFragment.replaceContent(fragmentTransaction);
        }
    }

    /**
     * 延迟通知结果页面
     */
    public final void notifyActivity() {
        // A known host gets a ResultFragmentTask with code 2 after 1 ms. Otherwise the host is
        // fetched again and code 3 is used, and nothing is posted if the fragment has no activity.
        if (resultActivity != null) {
            DelayedRunner.postDelayed(1L, new ResultFragmentTask(this, 2));
            return;
        }

        resultActivity = (ResultActivity) getActivity();
        if (resultActivity == null) {
            return;
        }
        DelayedRunner.postDelayed(1, new ResultFragmentTask(this, 3));
    }

    /**
     * 是否所有项目都已处理
     */

    public final boolean allItemsGone() {
        // Null or empty counts as everything gone. The first existing type 1 file or
        // still-installed type 2 package returns false; other types are ignored.
        if (results == null || results.size() == 0) {
            return  true;
        }
        boolean returnValue = true;
        for (int i = 0; i < results.size(); i++) {
            if (((ResultItem)results.get(i)).type == 1) {
                File file = new File(((ResultItem)results.get(i)).fullPath);
                if (file.exists()) {
                    returnValue = false;
                    break;
                }
            } else if (((ResultItem)results.get(i)).type == 2) {
                try {
                    //遍历所有安装了的app，如果还有未删除的返回false.
                    appContext.getPackageManager().getApplicationInfo(((ResultItem)results.get(i)).packageName, 128);
                    returnValue = false;
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnValue;
    }

    /**
     * 刷新结果列表
     */

    public final void updateResults() {
        // When nothing remains, the host is told through onAdStateChanged(true) and a delayed
        // ResultFragmentTask replaces the pruning below.
        if (allItemsGone()) {
            if (listener != null) {
                listener.onAdStateChanged(true);
            }
            // SD-card hosts use task codes 0 and 1, mirroring the 2 and 3 used by notifyActivity.
            if (fromSdcard == 4) {
                if (sdCardActivity != null) {
                    DelayedRunner.postDelayed(1L, new ResultFragmentTask(this, 0));
                    return;
                }

                sdCardActivity =  (SdCardResultActivity) getActivity();
                DelayedRunner.postDelayed(1, new ResultFragmentTask(this, 1));
                return;
            }
            if (callType == 1) {
                notifyActivity();
                return;
            }
            notifyActivity();
            return;
        }
        if (listener != null) {
            listener.onAdStateChanged(false);
        }
        //根据bool值，确定是否是已删除
        if (results != null) {
            removedItems = new ArrayList();
            for (int i = 0; i < results.size(); i++) {
                ResultItem rst = (ResultItem) results.get(i);

                // Here deleted being true means the item stays; any item left false, including
                // unknown types, is marked deleted and pruned.
                boolean deleted = false;
                if (rst.type == 2) {
                    //如果包存在
                    deleted = com.bumptech.glide.PackageAndTimeHelpers.isPackageInstalled(appContext, rst.packageName);
                    rst.isDeleted = !deleted;
                } else if (rst.type == 1) {
                    // A file counts as still present only if its length equals the recorded
                    // fileSize. For example, fileSize 1024 with a current length of 2048 is
                    // treated as removed.
                    if (new File(rst.fullPath).exists()) {
                        if (rst.fileSize == new File(rst.fullPath).length()) {
                            rst.isDeleted = false;
                            deleted = true;
                        }
                    }
                }
                if (!deleted) {
                    removedItems.add(rst);
                    rst.isDeleted = true;
                }
            }
        }
        //results中执行所有removeItems
        if (results != null && removedItems != null) {
            // removeAll matches on ResultItem.equals, the same equality the HashSet relies on.
            results.removeAll(removedItems);
            if (adapter != null) {
                results.size();
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        //xxx项威胁
        String str = getResources().getString(R.string.scan_find_thread, results == null ? "" : results.size());
        scanCountView.setText(str);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement ResultListener, the cast throws first and the intent and
        // host fields below are left unset; the exception is only printed.
        try {
            listener = (ResultListener) activity;
            //将回调交给宿主Activity处理
            intent = getActivity().getIntent();
            if (intent != null) {
                callType = intent.getIntExtra("call_type", 0);
                fromSdcard = intent.getIntExtra("from_sdcard", 2);
            }

            if (fromSdcard == 4) {//如果是来自SD卡。
                sdCardActivity = (SdCardResultActivity) activity;
            } else {
                resultActivity = (ResultActivity) activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册软件卸载监听
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        FragmentActivity activity = getActivity();
        packageMonitor = new BroadcastMonitor();
        packageMonitor.activity = activity;
        packageMonitor.scanState = this;

        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                Api33Helpers.registerPackageReceiver(activity.getApplicationContext(), packageMonitor, packageFilter);
            } else {
                activity.getApplicationContext().registerReceiver(packageMonitor, packageFilter);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        appContext = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.scan_result_virus_fragment, container, false);


        // 获取传递数据
        intent = getActivity().getIntent();
        if (intent != null) {
            callType = intent.getIntExtra("call_type", 0);
            fromSdcard = intent.getIntExtra("from_sdcard", 2);
        }

        results = new ArrayList(2);
        seenItems = new HashSet();
        // For callType 2, the list comes from saved results. Viruses (resultType 0) are inserted
        // at index virusCount++ and risky items (1 to 6) after them, so types [0,3,0] give
        // [v,v,r]; any other resultType is dropped.
        if (callType == 2) {

            ((PrefsStore) ComponentHub.getInstance(appContext).dependencyGroups).putBoolean(NQSPFManager.EnumJallaRen.isotheractbacked, true);

            ArrayList list = AppUtils.loadSavedResults(appContext);
            // 将结果分成病毒相关和风险相关(病毒、风险都在同一个数组中)
            for (int i = 0; i < list.size(); i++) {
                ResultItem result = (ResultItem) list.get(i);
                int resultType = result.resultType;

                if (resultType == 0) {

                    results.add(virusCount++, result);
                } else if (resultType <= 6 && resultType >= 1) {

                    results.add(virusCount + riskyCount++, result);
                }
                try {
                    // The list is sorted after every insertion; a failing comparator is caught and
                    // the list keeps its order.
                    Collections.sort(results, new SortComparator(4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Otherwise the list and the counts come from intent extras; if getExtras() returns
            // null, this line throws.
            results = (ArrayList) intent.getExtras().getSerializable("scan_result_virus_arraylist");
            virusCount = intent.getIntExtra("scan_result_virus_count", 0);
            riskyCount = intent.getIntExtra("scan_result_risky_count", 0);

            try {
                Collections.sort(results, new SortComparator(5));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // The host is given the total of viruses plus risky items.
        if (listener != null) {
            listener.onCountChanged(virusCount + riskyCount);
        }

        if (results != null) {
            //HashSet只能添加唯一的对象(equals()返回false)
            seenItems.addAll(results);
        }
        deleting = false;
        if (fromSdcard == 4) {
            ((SdCardResultActivity) getActivity()).applyTitleStyle(false);
        } else {
            ((ResultActivity) getActivity()).updateTitleBar(false);
        }

        //扫描出几个威胁
        scanCountView = view.findViewById(R.id.scan_result_scan_count);
        //扫描出的列表
        resultList = view.findViewById(R.id.result_list);

        // A missing list closes the host; in that case no adapter or repair listener is set.
        if (results == null) {
            getActivity().finish();
        } else {
            //创建列表的适配器
            FragmentActivity activity = getActivity();
            ScanResultAdapter resultAdapter = new ScanResultAdapter();
            // The adapter gets a fresh copy of results plus empty pending state, with callbacks
            // enabled so it can call updateResults on this fragment.
            resultAdapter.items = new ArrayList();
            resultAdapter.animating = false;
            resultAdapter.pendingView = null;
            resultAdapter.pendingPosition = -1;
            resultAdapter.pendingPackage = "";
            resultAdapter.removedItems = new ArrayList();
            resultAdapter.inflater = LayoutInflater.from(appContext);
            resultAdapter.items.addAll(results);
            resultAdapter.context = appContext;
            resultAdapter.activity = activity;
            resultAdapter.listener = this;
            resultAdapter.packageManager = appContext.getPackageManager();
            resultAdapter.callbacksEnabled = true;
            resultAdapter.pendingTasks = new HashMap();
            resultAdapter.virusCount = virusCount;
            resultAdapter.riskyCount = riskyCount;
            adapter = resultAdapter;
            resultList.setAdapter(resultAdapter);
            // 修复
            Button button = view.findViewById(R.id.auto_repair_btn);
            button.setOnClickListener(repairClickListener);
        }

        ((PrefsStore) ComponentHub.getInstance(appContext).dependencyGroups).putBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, true);

        if (results != null) {
            results.size();
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        // Disabling callbacks and dropping pending tasks comes first, so adapter work still in
        // flight cannot reach this fragment. Unregister errors, such as the receiver already being
        // gone, are swallowed.
        super.onDestroy();
        final ScanResultAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.callbacksEnabled = false;
            if (adapter.pendingTasks != null) {
                adapter.pendingTasks.clear();
                adapter.pendingTasks = null;
            }
        }
        allItemsGone();
        if (packageMonitor != null) {
            if (packageMonitor.activity != null) {
                try {
                    packageMonitor.activity.getApplicationContext().unregisterReceiver(packageMonitor);
                } catch (Exception e) {
                }
            }
            packageMonitor = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshing on resume prunes items removed while the fragment was away, such as an app
        // uninstalled through the system dialog started by deleteSelected.
        updateResults();
    }
}
