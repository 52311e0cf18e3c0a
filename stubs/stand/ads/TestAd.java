// Stand-in helper shared by the ad-network stand-ins: the one plain test ad (title, body text, a solid placeholder image) as a view or a full-screen window, callbacks posted on the main looper; no network.
package stand.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TestAd {
    public static final String TITLE = "Test ad";
    public static final String BODY = "This is a test ad.";
    public static final String CALL_TO_ACTION = "Open";
    public static final String ADVERTISER = "Test advertiser";
    public static final int COLOR = 0xFF4285F4;
    public static final int IMAGE_WIDTH = 1200;
    public static final int IMAGE_HEIGHT = 627;

    private TestAd() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static Drawable image() {
        return new ColorDrawable(COLOR);
    }

    /** The test ad as a view: placeholder image, title and body; a tap runs onClick. */
    public static View view(Context context, final Runnable onClick) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageDrawable(image());
        box.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        box.addView(text(context, TITLE));
        box.addView(text(context, BODY));
        if (onClick != null) {
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.run();
                }
            });
        }
        return box;
    }

    /** Shows the test ad over the activity with a Close button; a tap on the ad runs onClick, closing runs onClose. */
    public static Dialog showFullScreen(Activity activity, Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView close = text(activity, "Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        box.addView(close);
        box.addView(view(activity, onClick));
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
        return dialog;
    }

    private static TextView text(Context context, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        return t;
    }
}
