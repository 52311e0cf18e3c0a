/*
 * Tries the first pending request alone; the rest stay in pending for AdCallbackAdapter's
 * non-zero-type failure path, which runs them together with groupListener as finish callback.
 */
package app.milavia;

import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestExecutor;

import java.util.List;

// 串+并模式
//   先单独请求第一个广告源，失败后剩余广告源一起并行
public final class SerialChain extends AdRequestChain {

    public AdCallbackAdapter fallbackHandler;
    public ChainGroupListener groupListener;
    public boolean succeeded;

    public SerialChain(String placeId, List configs) {
        super(placeId, configs);
    }

    @Override
    public final void dispatch() {
        if (pending != null && pending.size() > 0) { // 串行广告
            // 建造匹配此次请求的广告请求
            AdRequest2 request = (AdRequest2) pending.remove(0);
            AdRequestExecutor r = new AdRequestExecutor(new AdRequest2[]{request});
            r.attachContainer(container);
            // The executor gets no callback when fallbackHandler is unset, so the chain hears
            // nothing about this request.
            if (fallbackHandler != null) {
                r.callbacks.add(fallbackHandler);
            }
            r.start(false);
        }
    }

    @Override
    public final String toString() {
        return "串+并 " + super.toString();
    }
}
