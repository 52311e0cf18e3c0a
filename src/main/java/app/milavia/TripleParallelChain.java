/*
 * Runs pending requests in parallel groups, the first holding at most three; later groups are
 * taken from pending by ChainGroupListener, which uses round to decide their size.
 */
package app.milavia;

import android.util.Log;

import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestExecutor;

import java.util.ArrayList;
import java.util.List;

// 并(3)+并(3)+并(N)模式
//   先并行前3个广告源，失败后再并行3个，最后并行剩余全部广告源
public final class TripleParallelChain extends AdRequestChain {

    public int round;
    public boolean started;
    public boolean succeeded;
    public ChainGroupListener callback;

    public TripleParallelChain(String placeId, List configs) {
        super(placeId, configs);
    }

    @Override
    public final void dispatch() {
        if (pending != null && pending.size() > 0) {
            // 建造匹配此次请求的第一组广告请求
            ArrayList<AdRequest2> c = new ArrayList<>(3);
            // Takes up to three from the front; for example, seven pending leaves four for later
            // groups, and two pending launches both.
            for (int i = 0; i < 3; i++) {
                if (pending.size() > 0) {
                    c.add((AdRequest2) pending.remove(0));
                } else {
                    break;
                }
            }

            // 开始并行
            AdRequestExecutor r = new AdRequestExecutor(c);
            r.attachContainer(this.container);
            r.addFinishCallback(callback);
            r.start(true);
        } else { // 失败了，无广告可填充
            Log.e("TAG", "6");
            // With no requests at all, failure is reported at once through failureHandler, which
            // calls listener.onFailure(null).
            failureHandler.onFailure(null);
        }
    }

    @Override
    public final String toString() {
        return "并(3)+并(3)+并(N) " + super.toString();
    }
}
