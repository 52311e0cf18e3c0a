package common.ads.sdk.base;

import android.content.Context;
import android.util.AttributeSet;

import com.library.ad.core.AbstractAdView;

/**
 * The native ad view base under the name the Audience Network views use.
 */
public abstract class BaseAdView<T> extends AbstractAdView<T> {

    public BaseAdView(Context context, String adSource) {
        super(context, adSource);
    }

    public BaseAdView(Context context, String adSource, AttributeSet attrs) {
        super(context, adSource, attrs);
    }
}
