/*
 * Keeps a static bit set of requested file groups and turns it into relative SDK file paths. Bits
 * accumulate through addFlags and are never cleared here. listRequiredFiles maps each set bit to
 * its paths, then appends the extraFiles entries that are not already in the list.
 */
package com.cyroza.engine.sdk;

import java.util.ArrayList;
import java.util.List;

public final class RequiredFileList {

    private static int flags;
    private static List extraFiles;

    public static synchronized void addFlags(int flags) {
        // OR-ing combines flags from separate calls; for example, addFlags(1) then addFlags(8)
        // leaves 9.
        RequiredFileList.flags |= flags;
    }

    public static synchronized List listRequiredFiles() {
        List list = new ArrayList();
        int flags = RequiredFileList.flags;
        // Example: flags 3 yields sdk.conf followed by libavlm.so and libavla.so, in that order.
        if ((flags & 1) != 0) list.add("sdk_conf/sdk.conf");
        if ((flags & 64) != 0) list.add("av/avl/conf/liscense.conf");
        if ((flags & 2) != 0) {
            list.add("sdk_libs/libavlm.so");
            list.add("sdk_libs/libavla.so");
        }
        if ((flags & 4) != 0) list.add("av/avl/conf/liscense.conf");
        if ((flags & 8) != 0) {
            list.add("sdk_libs/liburl.so");
            list.add("sdk_libs/liburldetector.so");
        }
        if ((flags & 16) != 0) list.add("url/url/conf/liscense.conf");
        if ((flags & 32) != 0) list.add("financialenv/rule.json");
        List extra = RequiredFileList.extraFiles;
        if (extra != null) for (Object item : extra) {
            if (!list.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
