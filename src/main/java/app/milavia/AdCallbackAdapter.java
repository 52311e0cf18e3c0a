/*
 * Bridges ad request callbacks to a chain. With type 0 it passes start, success and failure
 * straight to the chain's listener, and failure is reported with a null AdInfo. With any other
 * type it treats the owner as a SerialChain: when the lone first request fails, it launches every
 * still-pending request as one parallel group, and it falls back to the chain's failureHandler
 * once nothing is left.
 */
package app.milavia;

import app.monitor.AdLog;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestCallback;
import com.library.ad.core.AdRequestExecutor;

import java.util.ArrayList;

/*
 * 统一的回调转发适配器。
 * 用 type 区分两种行为：
 * 0 - AdRequestChain: 转发给 listener，失败时默认补余为空
 * 其他 - SerialChain: 串行失败后并行剩余广告源
 */
public final class AdCallbackAdapter implements AdRequestCallback {

    public final int type;
    public final AdRequestChain owner;

    public AdCallbackAdapter(AdRequestChain owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onFailure(AdInfo adInfo) {
        // Type 0 is the end point that every chain's failureHandler uses, so
        // listener.onFailure(null) is what callers finally see when a chain runs out of requests.
        switch (type) {
            case 0:
                // 默认补余为空
                AdLog.info("默认补余为空!!");
                if (owner.listener != null) owner.listener.onFailure(null);
                break;

            default:
                SerialChain s1 = (SerialChain) owner;
                // 全部补位广告
                if (s1.pending.size() > 0) {
                    // Copying into a fresh list before clearing gives the executor its own list
                    // and leaves pending empty, so a later failure takes the else branch instead
                    // of re-running the same requests.
                    ArrayList<AdRequest2> s1a = new ArrayList<>(0);
                    s1a.addAll(s1.pending);
                    s1.pending.clear();
                    AdRequestExecutor r1 = new AdRequestExecutor(s1a);
                    r1.attachContainer(s1.container);
                    r1.addFinishCallback(s1.groupListener);
                    r1.start(true);
                } else { // 失败了，无广告可填充
                    s1.failureHandler.onFailure(adInfo);
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0:
                if (owner.listener != null) owner.listener.onStart();
                break;

            default:
                SerialChain s1 = (SerialChain) owner;
                if (s1.listener != null) s1.listener.onStart();
                break;
        }
    }

    @Override
    public final void onSuccess(AdInfo adInfo) {
        switch (type) {
            case 0:
                if (owner.listener != null) owner.listener.onSuccess(adInfo);
                break;

            default:
                SerialChain s1 = (SerialChain) owner;
                if (s1.listener != null) s1.listener.onSuccess(adInfo);
                break;
        }
    }
}
