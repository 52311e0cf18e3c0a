/*
 * Update rule for the signature library that compares the offered av.siglib version with the
 * installed one. The installed version comes from the extra map under "av" or, when that map is
 * null or empty, from the text of av/avl/conf/avllib.conf under the module's base dir.
 */
package com.cyroza.engine.sdk;

import android.text.TextUtils;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.config.unpack.UnpackConfig;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class SigLibUpdateRule extends UpdateRule {

    @Override
    public final int getFlags() {
        return 1;
    }

    @Override
    public final boolean apply(SdkModule module, Map<String, String> props, UnpackConfig config, List<String> fileList) {
        Map<String, String> conf = config.getExtraMap();
        Map<String, List<String>> filters = config.getProps();
        String key = "av.siglib";
        String v1 = props.get(key);
        if (!TextUtils.isEmpty(v1)) {
            String v2;
            if (conf != null && !conf.isEmpty()) {
                v2 = conf.get("av");
            } else {
                String path = module.getBaseDir();
                // An empty base dir leaves the installed version empty, which makes the rule
                // return true.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty("av/avl/conf/avllib.conf")) {
                    v2 = FileUtils.readText(new File(path, "av/avl/conf/avllib.conf").getAbsolutePath());
                } else {
                    v2 = "";
                }
            }
            // When the offered version is not newer, the library folder and its conf join
            // fileList, plus any filter paths for av.siglib. The rule returns false, except when
            // filters exist but list nothing for that key, which falls through to true.
            if (!TextUtils.isEmpty(v2) && StringUtils.compareVersions(v1, v2) <= 0) {
                fileList.add("av/avl/android/");
                fileList.add("av/avl/conf/avllib.conf");
                if (filters == null) {
                    return false;
                }

                List<String> filter = filters.get(key);
                if (filter != null && !filter.isEmpty()) {
                    fileList.addAll(filter);
                    return false;
                }
            }
        }
        return true;
    }
}
