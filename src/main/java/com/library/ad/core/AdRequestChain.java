/*
 * Runs a group of ad requests either one at a time or all at once for a single ad slot. Nulls are
 * removed and the queue is sorted first. Serial mode takes one request off the front of
 * pendingRequests on each runNext call, while parallel mode dispatches every queued request
 * immediately. Each dispatched request reports to the one shared ChainListener, and a request
 * whose key is already in RequestRegistry reuses that in-progress request instead of starting a
 * new one. Start listeners are notified once, and the result listeners are cleared after one
 * success or failure.
 */
package com.library.ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import app.lifecycle.LifecycleUtil;
import app.monitor.AdLog;
import placement.ActivityRecord;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 库广告请求器
 */
public
class AdRequestChain {
    /**
     * Work queue. Serial mode consumes it from the front, while allRequests keeps the full
     * original set.
     */
    public final LinkedList<AdRequest>        pendingRequests = new LinkedList<>();
    public final ArrayList<AdRequest>         allRequests     = new ArrayList<>();
    /**
     * Created in each constructor with this chain and attached to every dispatched request.
     */
    public final ChainListener                requestListener;
    public final ArrayList<AdRequestCallback> listeners       = new ArrayList<>();
    public final ArrayList<ParallelCallback>  finishCallbacks = new ArrayList<>();
    public final ArrayList<AdLoader>          loaders         = new ArrayList<>();
    public String placeId;

    public
    SoftReference<ViewGroup> containerRef;       // 软引用持有的广告容器
    public
    int                      index   = 0;
    public boolean           running = false;
    public boolean           parallel;      // 是否执行的是并行请求

    public
    void addFinishCallback(ParallelCallback callback) {
        if (callback != null) {
            finishCallbacks.add(callback);
        }
    }

    public
    ViewGroup getContainer() {
        if (containerRef != null) {
            return containerRef.get();
        } else {
            AdLog.info("softContainer 容器为空");
        }
        return null;
    }

    public static
    Activity findActivity(ViewGroup container) {
        if (container == null) {
            return null;
        }
        Context context  = container.getContext();
        String  classTag = context.getClass().getName();
        AdLog.info("准备获取容器的上下文", classTag);
        if (context instanceof Activity) {
            return (Activity) context;
        }
        try {
            return (Activity) ((ContextWrapper) context).getBaseContext();
        } catch (ClassCastException e) {
            AdLog.info("获取广告容器的上下文失败", classTag);
        }
        return null;
    }

    public
    void attachContainer(ViewGroup container) {
        if (container == null) {
            return;
        }

        Activity activity = findActivity(container);
        if (activity != null) {
            ActivityRecord record = LifecycleUtil.helper.getRegistry(activity);
            if (record != null) {
                record.requests.add(this);
            }
        }

        containerRef = new SoftReference<>(container);
    }

    public AdRequestChain(AdRequest... requests) {
        Collections.addAll(pendingRequests, requests);
        Collections.addAll(allRequests, requests);
        requestListener = new ChainListener(this);
    }

    public AdRequestChain(ArrayList<AdRequest> requests) {
        pendingRequests.addAll(requests);
        allRequests.addAll(requests);
        requestListener = new ChainListener(this);
    }

    public
    void runNext() {
        synchronized (pendingRequests) {
            if (pendingRequests.isEmpty()) {
                notifyListeners(false, null);
            } else {
                dispatchRequest(pendingRequests.removeFirst());
            }
        }
    }

    public
    void notifyListeners(boolean success, AdInfo info) {
        String status = success ? "成功" : "失败";
        AdLog.info("整个串行请求过程完成", status, this, "广告位ID：" + placeId);
        for (AdRequestCallback listener : listeners) {
            if (success) {
                listener.onSuccess(info);
            } else {
                listener.onFailure(info);
            }
        }
        listeners.clear();
    }

    public
    void sortRequests() {
        LinkedList<AdRequest> requests = this.pendingRequests;
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i) == null) {
                requests.remove(i);
            }
        }

        // Sorting relies on AdRequest's own Comparable ordering.
        Collections.sort(requests);
    }

    public
    void start(boolean parallel) {
        this.parallel = parallel;
        LinkedList<AdRequest> requests = this.pendingRequests;
        if (!requests.isEmpty()) {
            // The slot id comes from the first request as supplied, before nulls are removed and
            // the queue is sorted. With an empty queue it stays null.
            placeId = requests.get(0).getPlaceId();
        }
        String runMode = parallel ? "并行" : "串行";
        AdLog.info("整个请求流程开始", runMode, this, "广告位ID：" + placeId);

        for (AdRequestCallback listener : listeners) {
            listener.onStart();
        }
        if (this.parallel) {
            sortRequests();
            for (AdRequest request : requests) {
                dispatchRequest(request);
            }
        } else {
            sortRequests();
            // In serial mode only the first request is dispatched here. With an empty queue this
            // immediately reports failure.
            runNext();
        }
    }

    public
    void dispatchRequest(AdRequest request) {
        if (request != null) {
            String                     key            = request.getKey();
            RequestRegistry            registry       = RequestRegistry.INSTANCE;
            HashMap<String, AdRequest> requestHashMap = registry.requests;
            AdRequest                  existRequest   = requestHashMap.get(key);
            ChainListener              listener       = this.requestListener;
            // The new request is not started. Instead, its result and event listener are moved
            // onto the running request, and that request's timeout listener, cache listener and
            // reference are cleared.
            if (existRequest != null) {
                AdLog.info("存在相同UnitId正在进行的请求，用正在进行的请求替换当前请求", this);
                existRequest.setRequestListener(listener);
                existRequest.setAdResult(request.getAdResult());
                existRequest.setInnerAdEventListener(request.getInnerAdEventListener());
                existRequest.timeoutListener(null);
                existRequest.dataCacheListener(null);
                existRequest.setReference(null);
            } else {
                AdLog.info("不存在相同UnitId的请求，发起新的请求", this);
                request.setRequestListener(listener);
                request.setReference(null);
                request.start();
            }
        } else {
            AdLog.info("adRequest is null");
        }
    }

    public static
    void onAllFinished(AdRequestChain adRequestChain, boolean flag) {
        for (ParallelCallback finishCallback : adRequestChain.finishCallbacks) {
            finishCallback.onFinish(flag);
        }
        String status = flag ? "成功" : "失败";
        AdLog.info("整个并行请求过程完成", status, adRequestChain, "广告位ID：" + adRequestChain.placeId);
    }
}
