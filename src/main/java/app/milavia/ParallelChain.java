/*
 * Runs a placement's requests in parallel. Mode 0 launches every pending request as one group. Any
 * other mode launches the first two and leaves the rest in pending for ChainGroupListener type 2
 * to run as a second group after a failure.
 */
package app.milavia;

import com.library.ad.core.AdRequest2;
import com.library.ad.core.AdRequestExecutor;

import java.util.ArrayList;
import java.util.List;

// 并行模式
// mode 0 - 全部广告源一起并行
// 其他 - 并+并：先并行前两个广告源
public final class ParallelChain extends AdRequestChain {

    public final int mode;
    public boolean started;
    public boolean succeeded;
    // 回调分发器
    public ChainGroupListener callback;

    // mode - 0 并行
    // mode - 1 并+并
    public ParallelChain(int mode, List configs, String placeId) {
        super(placeId, configs);
        this.mode = mode;
        // Only mode 0 creates its callback here (type 0, which has no second group); for other
        // modes this constructor leaves callback unassigned.
        switch (mode) {
            case 1:
                break;

            default:
                this.started = false;
                this.succeeded = false;

                callback = new ChainGroupListener(this, 0);
                break;
        }
    }

    @Override
    public final void dispatch() {
        switch (mode) {
            case 0:
                // pending is passed to the executor directly, without the copy that is made for
                // later groups.
                AdRequestExecutor r0 = new AdRequestExecutor(pending);
                r0.addFinishCallback(callback);
                r0.attachContainer(container);
                r0.start(true);
                break;

            default:
                // With nothing pending in a non-zero mode, no executor starts, so no callback
                // fires.
                if (pending != null && pending.size() > 0) { // 第一组并行广告
                    // 建造匹配此次请求的第一组广告请求
                    ArrayList<AdRequest2> c1 = new ArrayList<>(2);
                    c1.add((AdRequest2) pending.remove(0));
                    if (pending.size() > 0) {
                        c1.add((AdRequest2) pending.remove(0));
                    }

                    // 开始并行
                    AdRequestExecutor r1 = new AdRequestExecutor(c1);
                    r1.attachContainer(container);
                    r1.addFinishCallback(callback);
                    r1.start(true);
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "并行 " + super.toString();
            default:
                return "并+并 " + super.toString();
        }
    }
}
