/*
 * Receives group-level events from an AdRequestExecutor running requests in parallel and routes
 * them to the owning chain; type fixes which chain subclass the owner is cast to. A failed group
 * either launches the next group from the chain's pending list, with this same listener as its
 * finish callback so the cycle repeats, or, when nothing is pending, ends in the chain's
 * failureHandler. Start and success are passed on only once per chain through its started and
 * succeeded flags, since each parallel request can report them.
 */
package app.milavia;

import android.util.Log;

import app.monitor.AdLog;

import com.library.ad.core.AdController;
import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestExecutor;
import com.library.ad.core.AdResult;
import com.library.ad.core.ParallelCallback;

import java.util.ArrayList;

// 并行回调分发器
// 0 - ParallelChain（并行）
// 1 - SerialChain
// 2 - ParallelChain（并+并）
// 3 - TripleParallelChain
public final class ChainGroupListener implements ParallelCallback {

    public final int type;
    public final AdRequestChain chain;

    public ChainGroupListener(AdRequestChain chain, int cb) {
        this.type = cb;
        this.chain = chain;
    }

    @Override
    public final void onFinish(boolean success) {
        // Only a failed group acts here; success is reported through onSuccess instead.
        switch (type) {
            // Types 0 and 1 have no further group to try, so a failed group ends the chain.
            case 0:
                if (!success) {
                    ((ParallelChain) chain).failureHandler.onFailure(null);
                }
                break;

            case 1:
                if (!success) {
                    ((SerialChain) chain).failureHandler.onFailure(null);
                }
                break;

            case 2:
                if (!success) { // 失败了
                    ParallelChain c2 = (ParallelChain) chain;
                    // 全部补位广告
                    if (c2.pending.size() > 0) {
                        AdLog.info("并+并，执行第二组并行");
                        ArrayList<AdRequest2> c2a = new ArrayList<>(0);
                        c2a.addAll(c2.pending);
                        c2.pending.clear();
                        AdRequestExecutor r1 = new AdRequestExecutor(c2a);
                        r1.attachContainer(c2.container);
                        r1.addFinishCallback(c2.callback);
                        r1.start(true);
                    } else { // 失败了，无广告可填充
                        c2.failureHandler.onFailure(null);
                    }
                }
                break;

            default:
                if (!success) {
                    TripleParallelChain c3 = (TripleParallelChain) chain;
                    // 全部补位广告
                    if (c3.pending.size() > 0) {
                        // round counts launched groups. Only when this increment makes it 2 is the
                        // next group capped at three requests; any other value takes everything
                        // left. For example, round 1 with five pending becomes 2 and runs three; a
                        // later failure makes it 3 and runs the last two, and the failure after
                        // that finds pending empty.
                        c3.round++;
                        AdLog.info(
                                "并(3)+并(3)+并"
                                        + "，执行第" + (c3.round) + "组并行");
                        ArrayList<AdRequest2> c3a = new ArrayList<>(0);
                        if (c3.round == 2) {
                            for (int i = 0; i < 3; i++) {
                                if (c3.pending.size() > 0) {
                                    c3a.add((AdRequest2) c3.pending.remove(0));
                                } else {
                                    break;
                                }
                            }
                        } else {
                            c3a.addAll(c3.pending);
                            c3.pending.clear();
                        }
                        AdRequestExecutor r3 = new AdRequestExecutor(c3a);
                        r3.attachContainer(c3.container);
                        r3.addFinishCallback(c3.callback);
                        r3.start(true);
                    } else { // 失败了，无广告可填充
                        Log.e("TAG", "7");
                        c3.failureHandler.onFailure(null);
                    }
                }
                break;
        }
    }

    @Override
    public void onStart(String tag) {
        switch (type) {
            case 0:
                ParallelChain p = (ParallelChain) chain;
                // started lets only the first request that starts be reported. Type 0 goes through
                // the adapter, which forwards to listener; type 1 reports nothing here.
                if (!p.started) {
                    p.started = true;
                    p.failureHandler.onStart();
                }
                break;

            case 2:
                ParallelChain c2 = (ParallelChain) chain;
                if (!c2.started) {
                    c2.started = true;
                    if (c2.listener != null) c2.listener.onStart();
                }
                break;

            case 3:
                TripleParallelChain c3 = (TripleParallelChain) chain;
                if (!c3.started) {
                    c3.started = true;
                    if (c3.listener != null) c3.listener.onStart();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onSuccess(AdRequest2 adRequest, AdController adResult, AdResult result) {
        switch (type) {
            case 0:
                ParallelChain p = (ParallelChain) chain;
                // Only the first success in the chain is forwarded; successes that come later from
                // other requests in the same group or chain are ignored.
                if (!p.succeeded) {
                    p.succeeded = true;
                    p.failureHandler.onSuccess(adRequest.getAdInfo());
                }
                break;

            case 1:
                SerialChain s1 = (SerialChain) chain;
                if (!s1.succeeded) {
                    s1.succeeded = true;
                    if (s1.listener != null) s1.listener.onSuccess(adRequest.getAdInfo());
                }
                break;

            case 2:
                ParallelChain c2 = (ParallelChain) chain;
                if (!c2.succeeded) {
                    c2.succeeded = true;
                    if (c2.listener != null) c2.listener.onSuccess(adRequest.getAdInfo());
                }
                break;

            default:
                TripleParallelChain c3 = (TripleParallelChain) chain;
                if (!c3.succeeded) {
                    c3.succeeded = true;
                    if (c3.listener != null) c3.listener.onSuccess(adRequest.getAdInfo());
                }
                break;
        }
    }

    /**
     * Per-request updates and failures are ignored; only onFinish for the whole group moves the
     * chain on.
     */
    public final void onUpdate(String tag) {}

    @Override
    public final void onFailure(String tag) {}
}
