/*
 * Extracts a packaged asset into an output directory when the stored version differs from the SDK
 * version, a required file is missing, or unpacking is forced. The list of files to extract
 * combines the configured files, the extra files from the config's steps, and names added by each
 * UnpackStep. Steps are run against a version map read from the asset. Each step that applies
 * contributes its flag bits to the return value, and the version is saved only after a successful
 * extraction.
 */
package com.cyroza.engine.config.unpack;

import android.content.Context;
import android.text.TextUtils;

import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.support.AssetReader;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class AssetUnpacker {
    /**
     * Returns -1 for a missing asset name, a missing output directory or a failed extraction, and
     * 0 when nothing needed unpacking. Otherwise it returns the ORed flags of applied steps, which
     * is also 0 if no step applied.
     */
    public static int unpack(SdkModule sdkModule, AssetReader assetReader, UnpackConfig unpackConfig, List fileHandlers) {
        List extraList;
        int unpackFlag = -1;
        String assetsFile = unpackConfig.getAssetName();
        if (TextUtils.isEmpty(assetsFile)) {
            Logger2.warn("dataHelper can't find assets file");
            return -1;
        }
        String outputDir = unpackConfig.getOutputDir();
        if (TextUtils.isEmpty(outputDir)) {
            Logger2.warn("dataHelper initAssets no output dir");
            return -1;
        }
        List<String> fileList = unpackConfig.getRequiredFiles();
        boolean fileFlagExists = true;
        // A null or empty required-file list leaves fileFlagExists true; the first missing file
        // stops the scan.
        if (!(fileList == null || fileList.isEmpty())) {
            Iterator iterator = fileList.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    File file = new File(new PathBuilder(outputDir).append((String) iterator.next()).toString());
                    if (!file.exists()) {
                        fileFlagExists = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        PrefStore prefStore = sdkModule.getPreferences();
        String sdkModel = sdkModule.getName();
        String unzipName = "unzip_avlsdk_version";
        if (!"avlsdk".equalsIgnoreCase(sdkModel)) {
            StringBuilder sb = new StringBuilder("unzip_avlsdk_version");
            // The suffix starts at the first underscore, so a module named avlsdk_Pro stores its
            // version under unzip_avlsdk_version_pro.
            sb.append(sdkModel.substring(sdkModel.indexOf('_')).toLowerCase(Locale.getDefault()));
            unzipName = sb.toString();
        }
        String curSdkVer = sdkModule.getConfig().getVersion();
        String oldSdkVer = prefStore.getString(unzipName, "");
        Logger2.debug("DataHelper", "CurSDKVer:%s OldSDKVer:%s fileFlagExists:%s", curSdkVer, oldSdkVer, Boolean.valueOf(fileFlagExists));
        // Any one of the three conditions triggers a full unpack; when none holds, 0 is returned
        // and the preferences are left untouched.
        if (!curSdkVer.equals(oldSdkVer) || !fileFlagExists || unpackConfig.isForceUnpack()) {
            List unzipFileList = unpackConfig.getFiles();
            if (unzipFileList != null) {
                unzipFileList = new ArrayList(unzipFileList);
            }
            ExtraFiles extraFiles = unpackConfig.getSteps();
            if (!(extraFiles == null || (extraList = extraFiles.getExtraFiles()) == null || extraList.isEmpty())) {
                if (unzipFileList != null) {
                    // Appends into a local copy, not the list owned by unpackConfig.
                    unzipFileList.addAll(extraList);
                } else {
                    unzipFileList = new ArrayList(extraList);
                }
            }
            AtomicInteger atomicInteger = new AtomicInteger();

            //需要处理的步骤合并在一起
            Map versionMap = readVersionMap(sdkModule.getContext(), unpackConfig.getAssetName(), assetReader);

            // Steps may add file names to the extraction list even when getFiles and the extra
            // files were both empty.
            List filterlist = runSteps(sdkModule, versionMap, unpackConfig, atomicInteger, fileHandlers);
            if (!filterlist.isEmpty()) {
                if (unzipFileList == null) {
                    unzipFileList = filterlist;
                } else {
                    unzipFileList.addAll(filterlist);
                }
            }
            Context appCtx = sdkModule.getContext();

            File fileofOutputDir = new File(outputDir);
            if (!fileofOutputDir.exists()) {
                fileofOutputDir.mkdirs();
            }
            // On failure the version is not saved, so the next call sees a mismatch and tries
            // again.
            if (assetReader.extract(appCtx.getAssets(), assetsFile, outputDir, unzipFileList) < 0) {
                Logger2.error("DataHelper", "unzip sdk data {%s} failed!", assetsFile);
            } else {
                unpackFlag = atomicInteger.get();
                prefStore.saveString(unzipName, curSdkVer);
            }
            return unpackFlag;
        }
        return 0;
    }

    /**
     * Reads sdk_conf/version.conf from inside the asset and turns its top-level JSON keys into
     * string entries. A missing context, empty asset name or unreadable entry gives an empty map.
     */
    private static Map readVersionMap(Context appContext, String assetName, AssetReader reader) {
        if (appContext == null || TextUtils.isEmpty(assetName)) {
            return Collections.emptyMap();
        }
        String str = reader.readAsset(appContext.getAssets(), assetName, "sdk_conf/version.conf");
        if (str == null) {
            return Collections.emptyMap();
        }
        Map hashMap = Collections.emptyMap();
        try {
            HashMap hashMap2;
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            // hashMap is reassigned before the loop, so a JSONException from getString returns the
            // entries read so far; a parse failure returns the empty map.
            hashMap = hashMap2 = new HashMap();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject.getString(next));
            }
            return hashMap2;
        } catch (JSONException e) {
            e.printStackTrace();
            return hashMap;
        }
    }


    /**
     * Runs every step in order with one shared output list. The flags of steps whose apply returns
     * true are ORed, so steps with flags 1 and 4 both applying leave 5.
     */
    private static List runSteps(SdkModule sdkModule, Map map, UnpackConfig unpackConfig, AtomicInteger atomicInteger, List list) {
        ArrayList arrayList = new ArrayList();
        if (!(list == null || list.isEmpty())) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                UnpackStep unpackStep = (UnpackStep) iterator.next();
                if (unpackStep.apply(sdkModule, map, unpackConfig, arrayList)) {
                    atomicInteger.set(atomicInteger.get() | unpackStep.getFlags());

                }
            }
        }
        return arrayList;
    }

    /**
     * Deletes the entries of the given directory that UnpackFileFilter accepts. Nothing happens
     * for an empty path, a missing path, a non-directory (listFiles gives null) or no matches.
     */
    public static void deleteFiles(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        File file = new File(str);
        if (!file.exists()) {
            return;
        }

        File[] listFiles = file.listFiles(new UnpackFileFilter());
        if (listFiles == null || listFiles.length == 0) {
            return;
        }
        for (File netSafeFile : listFiles) {
            FileUtils.delete(netSafeFile.getAbsolutePath());
        }
    }

}
