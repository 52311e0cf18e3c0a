/*
 * Builds a new DisplayConfig on every get() from the current DisplayMetrics, with the kind picking
 * a preset. Kinds 0 and 1 share one preset: caps at half the screen height and 90% of its width,
 * 0.3 image weights, and all three flags on. Every other kind turns the flags off and uses larger
 * caps and weights with a different gravity and window flag value. Because each call builds a
 * fresh config, changing one result does not affect the next.
 */
package app.provider;

import android.util.DisplayMetrics;

import com.google.android.gms.measurement.internal.v;

import display.DisplayConfig;
import display.MetricsProvider;

import inject.Provider;

public final class WindowParamsProvider implements Provider {
    public final int kind;
    public final MetricsProvider source;

    /**
     * The module argument is not stored; only the metrics source and kind are kept.
     */
    public WindowParamsProvider(v module, MetricsProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // On a 1080 x 1920 screen, maxHeightPx = (int) (1920 * 0.5) = 960 and
                    // maxWidthPx = (int) (1080 * 0.9) = 972; the cast truncates, so a height of
                    // 1921 gives 960.5 and becomes 960.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.imageHeightWeight = 0.3F;
                    config.imageWidthWeight = 0.3F;
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.5F);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
                    config.gravity = 48;
                    config.windowFlags = 65824;
                    config.windowWidth = -1;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.TRUE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 1:
                {
                    // Same values as kind 0, kept as a separate copy, so editing one case leaves
                    // the other unchanged.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.imageHeightWeight = 0.3F;
                    config.imageWidthWeight = 0.3F;
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.5F);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
                    config.gravity = 48;
                    config.windowFlags = 65824;
                    config.windowWidth = -1;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.TRUE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 2:
                {
                    // The height factor is a double here: on 1080 x 1920 it gives (int) (1920 *
                    // 0.8) = 1536, while the width cap is the full 1080, with image weights of 1.0
                    // for height and 0.5 for width.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                    config.maxWidthPx = metrics.widthPixels;
                    config.imageHeightWeight = 1.0F;
                    config.imageWidthWeight = 0.5F;
                    config.gravity = 17;
                    config.windowFlags = 327970;
                    config.windowWidth = -2;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 3:
                {
                    // On 1080 x 1920, the caps are 1536 high and (int) (1080 * 0.7) = 756 wide,
                    // and the weights lean toward width (0.6 height, 1.0 width) where kind 2 leans
                    // toward height.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.7F);
                    config.imageHeightWeight = 0.6F;
                    config.imageWidthWeight = 1.0F;
                    config.gravity = 17;
                    config.windowFlags = 327970;
                    config.windowWidth = -2;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 4:
                {
                    // Caps of 90% on both sides, 1728 high and 972 wide on 1080 x 1920, with 0.8
                    // weights; the window flag value differs from kinds 2 and 3.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.9F);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
                    config.imageWidthWeight = 0.8F;
                    config.imageHeightWeight = 0.8F;
                    config.gravity = 17;
                    config.windowFlags = 327938;
                    config.windowWidth = -2;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 5:
                {
                    // Matches kind 2's caps (1536 high and full width on 1080 x 1920), but uses a
                    // 0.4 width weight and -1 for both window dimensions instead of -2.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                    config.maxWidthPx = metrics.widthPixels;
                    config.imageHeightWeight = 1.0F;
                    config.imageWidthWeight = 0.4F;
                    config.gravity = 17;
                    config.windowFlags = 327938;
                    config.windowWidth = -1;
                    config.windowHeight = -1;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            case 6:
                {
                    // Same caps as kind 3 (1536 by 756 on 1080 x 1920), but with a 0.9 width
                    // weight and -1 window width.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.7F);
                    config.imageHeightWeight = 0.6F;
                    config.imageWidthWeight = 0.9F;
                    config.gravity = 17;
                    config.windowFlags = 327938;
                    config.windowWidth = -1;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
            default:
                {
                    // Reached by any kind other than 0 to 6, such as 7 or -1; its values match
                    // kind 4.
                    DisplayMetrics metrics = (DisplayMetrics) source.get();
                    DisplayConfig config = new DisplayConfig();
                    config.maxHeightPx = (int) (metrics.heightPixels * 0.9F);
                    config.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
                    config.imageWidthWeight = 0.8F;
                    config.imageHeightWeight = 0.8F;
                    config.gravity = 17;
                    config.windowFlags = 327938;
                    config.windowWidth = -2;
                    config.windowHeight = -2;
                    Boolean flag = Boolean.FALSE;
                    config.backgroundEnabled = flag;
                    config.animate = flag;
                    config.autoDismiss = flag;
                    return config;
                }
        }
    }
}
