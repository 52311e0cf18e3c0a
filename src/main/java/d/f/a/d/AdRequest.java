package d.f.a.d;

import com.library.ad.core.AdRequest2;

/**
 * The ad request base under its older name, for requests whose loaded ad is a T.
 */
public abstract class AdRequest<T> extends AdRequest2 {
    /**
     * Set once the request has been destroyed; later network answers are ignored.
     */
    public boolean isDestroy;

    public AdRequest(String source, String unitId) {
        super(source, unitId);
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }
}
