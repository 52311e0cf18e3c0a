/*
 * A multi-role object whose three untyped slots, holder, extra and payload, mean different things
 * depending on the constructor used. With a file descriptor, header parsers and a pool (kind 2),
 * it answers orientation, format and image-type queries by trying each parser in turn, and it
 * decodes bitmaps. Other kinds hold gRPC addresses and options (kind 7), render a name with values
 * (kind 3), register a display task under a key, or resize an ImageView to a ratio (kind 10). It
 * can also act as an upload callback. Apart from toString, methods cast the slots without checking
 * kind.
 */
package app.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import app.task.DispatchTask;

import async.IndexedTask;

import builders.ArgsBuilder;

import com.android.billingclient.api.f;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.h_2;
import com.bumptech.glide.load.engine.bitmap_recycle.g;
import com.bumptech.glide.load.engine.r_2;
import com.bumptech.glide.load.engine.v;
import com.bumptech.glide.load.resource.bitmap.q_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.bumptech.glide.load.resource.bitmap.y;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.i3_2;
import com.google.android.gms.measurement.internal.p1;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.r2_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzr;
import com.google.common.base.b0_2;

import display.ListenerRegistry;

import fiam.FiamDisplayTask;

import imageheader.HeaderParser;

import io.grpc.j;
import io.grpc.n0_2;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import layout.LayoutWidthListener;

import validation.Checks;

public final class ImageSource implements x_2, r2_2 {
    /**
     * Set once by the constructor; only toString branches on it, selecting the kind 3 and kind 7
     * formats.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning follows the constructor; with the general four-argument
     * constructor a caller fills them for roles such as the upload callback, where holder is the
     * uploader, extra the AtomicReference and payload the row.
     */
    public Object holder;
    public Object extra;
    public Object payload;

    public ImageSource(Object holder, int kind, Object extra, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Starts a kind 7 argument set with default attributes and a table of no option rows, so a
     * lookup over its options finds nothing until rows are added.
     */
    public static ArgsBuilder newArgsBuilder() {
        ArgsBuilder builder = new ArgsBuilder(7);
        builder.attrs = io.grpc.c.b;
        // An empty table of key/value option pairs.
        builder.customOptions = (Object[][]) Array.newInstance(Object.class, new int[]{0, 2});
        return builder;
    }

    @Override
    public void a(int responseCode, IOException exception, byte[] body) {
        p2_2 uploader = (p2_2) this.holder;
        uploader.r();
        zzom row = (zzom) this.payload;
        zzlr status;
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null) {
            t0_2 logger = ((p1) uploader.a).f;
            p1.l(logger);
            logger.n.b("[sgtm] Upload succeeded for row_id", row.a);
            status = zzlr.SUCCESS;
        } else {
            t0_2 logger = ((p1) uploader.a).f;
            p1.l(logger);
            logger.i.d("[sgtm] Upload failed for row_id. response, exception", row.a, responseCode, exception);
            // Matches the code as text against the split list; with a list of "429,503", a 503
            // gives BACKOFF while a 500 gives FAILURE. A 200 code that arrives with an exception
            // also lands here.
            if (Arrays.asList(((String) c0_2.u.a(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = zzlr.BACKOFF;
            } else {
                status = zzlr.FAILURE;
            }
        }
        AtomicReference atomicReference = (AtomicReference) this.extra;
        i3_2 service = ((p1) uploader.a).o();
        long rowId = row.a;
        // Packs the row id, the status code from zza() and the row's f value into the record
        // passed to the service task.
        zzaf zzafVar = new zzaf(rowId, status.zza(), row.f);
        service.r();
        service.s();
        zzr zzrVar = service.H(true);
        service.F(new IndexedTask(11, service, zzrVar, zzafVar, false));
        t0_2 logger = ((p1) uploader.a).f;
        p1.l(logger);
        logger.n.c("[sgtm] Updated status for row_id", rowId, status);
        // Setting and notifying under the reference's own monitor is required for notifyAll, and
        // wakes any thread waiting on it for the result.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }

    /**
     * Adds the FiamDisplayTask in holder to the set kept under the key in extra, creating the set
     * on first use. It does nothing when the task is null or the key is null or empty; holding the
     * listeners map lock keeps the check-then-put step consistent.
     */
    public void registerListener() {
        if (((FiamDisplayTask) this.holder) == null || TextUtils.isEmpty(((String) this.extra))) {
            return;
        }
        ListenerRegistry registry = (ListenerRegistry) this.payload;
        synchronized (registry.listeners) {
            Set set;
            if (registry.listeners.containsKey((String) this.extra)) {
                set = (Set) registry.listeners.get((String) this.extra);
            } else {
                set = new HashSet<>();
                registry.listeners.put((String) this.extra, set);
            }
            // Registering the same task twice leaves a single entry.
            if (!set.contains((FiamDisplayTask) this.holder)) {
                set.add((FiamDisplayTask) this.holder);
            }
        }
    }

    @Override
    public int c() throws IOException {
        h_2 rewinder = (h_2) this.payload;
        g pool = (g) this.holder;
        List parsers = (ArrayList) this.extra;
        int size = parsers.size();
        int i2 = 0;
        while (i2 < size) {
            HeaderParser parser = (HeaderParser) parsers.get(i2);
            y stream = null;
            int orientation;
            try {
                // Each parser gets a new stream over the same descriptor, backed by the pool; the
                // finally block closes it and calls the rewinder again even if the parser throws,
                // before the next parser starts.
                stream = new y(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                orientation = parser.getOrientation(stream, pool);
            } finally {
                if (stream != null) {
                    stream.b();
                }
                rewinder.e();
            }
            if (orientation != -1) {
                return orientation;
            }
            i2++;
        }
        return -1;
    }

    @Override
    public Bitmap d(BitmapFactory.Options options) {
        try {
            FileDescriptor fileDescriptor = ((h_2) this.payload).e().getFileDescriptor();
            // On API level 34, when both q_2 checks pass, the decode is done in software as
            // ARGB_8888 and q_2.e builds the returned bitmap from it, after which the software
            // copy is recycled. The options must request HARDWARE on entry, and HARDWARE is
            // restored on both success and failure, so the caller's options end as they began.
            if (Build.VERSION.SDK_INT == 34 && q_2.a(options) && q_2.d(this)) {
                Checks.checkArgument("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmapLoadedAccelerated = null;
                try {
                    Bitmap bitmapDecodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    if (bitmapDecodeFileDescriptor != null) {
                        try {
                            bitmapLoadedAccelerated = q_2.e(bitmapDecodeFileDescriptor);
                        } finally {
                            bitmapDecodeFileDescriptor.recycle();
                        }
                    }
                    options.inPreferredConfig = Bitmap.Config.HARDWARE;
                    return bitmapLoadedAccelerated;
                } catch (Throwable th) {
                    if (bitmapLoadedAccelerated != null) {
                        bitmapLoadedAccelerated.recycle();
                    }
                    options.inPreferredConfig = Bitmap.Config.HARDWARE;
                    throw th;
                }
            }
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Scans the payload table row by row and returns column 1 of the first row whose column 0
     * equals the key n0_2.c_3. It returns null when no row matches, including for an empty table;
     * payload must be the Object[][] of a kind 7 instance.
     */
    public Object getCustomOption() {
        j key = n0_2.c_3;
        int i2 = 0;
        while (true) {
            Object[][] objArr = (Object[][]) this.payload;
            if (i2 < objArr.length) {
                if (key.equals(objArr[i2][0])) {
                    return objArr[i2][1];
                }
                i2++;
            } else {
                return null;
            }
        }
    }

    @Override
    public boolean f() throws IOException {
        h_2 rewinder = (h_2) this.payload;
        g pool = (g) this.holder;
        List parsers = (ArrayList) this.extra;
        int size = parsers.size();
        int i2 = 0;
        while (i2 < size) {
            HeaderParser parser = (HeaderParser) parsers.get(i2);
            y stream = null;
            boolean matches;
            try {
                stream = new y(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                matches = parser.matchesFormat(stream, pool);
            } finally {
                if (stream != null) {
                    stream.b();
                }
                rewinder.e();
            }
            if (matches) {
                return true;
            }
            i2++;
        }
        return false;
    }

    @Override
    public void g() {
    }

    @Override
    public ImageHeaderParser.ImageType i() throws IOException {
        h_2 rewinder = (h_2) this.payload;
        g pool = (g) this.holder;
        List parsers = (ArrayList) this.extra;
        int size = parsers.size();
        int i2 = 0;
        while (i2 < size) {
            HeaderParser parser = (HeaderParser) parsers.get(i2);
            y stream = null;
            ImageHeaderParser.ImageType imageType;
            try {
                stream = new y(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                imageType = parser.getType(stream);
            } finally {
                if (stream != null) {
                    stream.b();
                }
                rewinder.e();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
            i2++;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * For kind 10, sets the view's height so it keeps the aspect ratio in holder, a Pair of width
     * then height. For example, a layout width of 600 and a pair of (4, 3) give 600 * 3 / 4 = 450,
     * and integer division drops any fraction. A non-positive layout width, a null pair or a
     * non-positive side leaves the height untouched.
     */
    public void adjustHeightToRatio() {
        View imageView = (ImageView) this.extra;
        int i2 = imageView.getLayoutParams().width;
        if (i2 <= 0) {
            return;
        }
        Pair pair = (Pair) this.holder;
        if (pair != null) {
            int i3 = (Integer) pair.first;
            int i4 = (Integer) ((Pair) this.holder).second;
            if (i3 <= 0 || i4 <= 0) {
                return;
            }
            // Multiplying before dividing keeps precision: 600 * 3 comes first, whereas 3 / 4
            // alone would be 0.
            imageView.getLayoutParams().height = i2 * i4 / i3;
            // The DispatchTask runs later on the view's UI thread, after the new height has been
            // set.
            imageView.post(new DispatchTask(this, 11));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.holder);
                sb.append('{');
                String str = "";
                // Walks the linked nodes from the one after the head, adding the separator before
                // every value except the first, giving for example name{1, null, x}.
                for (i_2 node = ((i_2) this.extra).b; node != null; node = node.b) {
                    Object obj = node.a;
                    sb.append(str);
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the array in a one-element Object[] lets deepToString format
                        // any array type; cutting the first and last character removes the outer
                        // brackets, so an int[] {1, 2} prints as [1, 2].
                        String strDeepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) strDeepToString, 1, strDeepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            case 7:
                f f2 = b0_2.F(this);
                f2.e((List) this.holder, "addrs");
                f2.e((io.grpc.c) this.extra, "attrs");
                f2.e(Arrays.deepToString((Object[][]) this.payload), "customOptions");
                return f2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3: extra and payload start as the same node object, and toString begins walking from
     * extra's next link.
     */
    public ImageSource(String name) {
        kind = 3;
        payload = extra = new i_2();
        this.holder = name;
    }

    /**
     * Kind 10: FIT_XY makes the image fill whatever height adjustHeightToRatio sets, and the
     * listener is both stored in payload and attached to the view. Holder starts null, so no
     * resize happens until a ratio pair is stored there.
     */
    public ImageSource(ImageView imageView) {
        kind = 10;
        LayoutWidthListener listener = new LayoutWidthListener(this);
        payload = listener;
        this.extra = imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.addOnLayoutChangeListener(listener);
    }

    /**
     * Kind 9: only the registry is kept and glideContext is not stored; holder and extra stay
     * null, so registerListener returns early until both are assigned.
     */
    public ImageSource(ListenerRegistry registry, k_2 glideContext) {
        kind = 9;
        payload = registry;
    }

    /**
     * Kind 2: pool and parsers are checked for null before being stored, and the descriptor is
     * wrapped so that c, d, f and i reach it through the wrapper's e().
     */
    public ImageSource(ParcelFileDescriptor descriptor, ArrayList parsers, g pool) {
        kind = 2;
        Checks.checkNotNull(pool, "Argument must not be null");
        this.holder = pool;
        Checks.checkNotNull(parsers, "Argument must not be null");
        this.extra = parsers;
        payload = new h_2(descriptor);
    }

    public ImageSource(r_2 engine, com.bumptech.glide.request.f request, v resource) {
        kind = 1;
        payload = engine;
        this.extra = request;
        this.holder = resource;
    }

    /**
     * Kind 7 stores addresses in holder, attrs in extra and the option table in payload, which are
     * the slots that toString and getCustomOption read.
     */
    public ImageSource(List addresses, io.grpc.c attrs, Object[][] customOptions) {
        kind = 7;
        b0_2.m(addresses, "addresses are not set");
        this.holder = addresses;
        b0_2.m(attrs, "attrs");
        this.extra = attrs;
        b0_2.m(customOptions, "customOptions");
        payload = customOptions;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(t) with no return after
        // it.
        throw (T) thrown;
    }
}
