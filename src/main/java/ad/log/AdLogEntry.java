/*
 * Snapshots one ad's identifiers with a creation timestamp and a network flag, and turns them into
 * an upload record. The constructor copies the AdInfo fields once. toString() rebuilds the record
 * on every call: six colon-joined, URL-encoded head fields, then a tail of index, tag, adSyId and
 * testType that starts with a dollar sign and ends with a hash. FM unit IDs are sent as their MD5
 * hex digest.
 */
package ad.log;

import android.text.TextUtils;

import app.monitor.AdLog;

import com.library.ad.core.AdInfo;

import java.io.Serializable;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 广告日志条目，toString() 生成上传用的字符串
 */
public final class AdLogEntry {
    // 创建条目时的时间戳
    public final String timestamp;
    // 广告位 ID
    public String placeId = "";
    // 所属广告类型
    public int adType = -1;
    // 广告 SDK 名称
    public String adSource = "";
    // adSource 对应的广告单元 ID
    public String unitId = "";
    // AdLog.isNetworkConnected() 为真时为 1，否则为 0
    public final int debug;
    // 调用方传入的序号
    public final int index;
    // 附加信息
    public String tag = "";
    // 统计 ID
    public String adSyId = "";
    // 广告测试类型
    public String testType = "";
    // 时间戳格式
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * A null ad leaves the identifier fields at their defaults of empty strings and -1, but
     * timestamp, index, tag and debug are set either way.
     */
    public AdLogEntry(AdInfo ad, int index, String tag) {
        if (ad != null) {
            placeId = ad.getPlaceId();
            adType = ad.getAdType();
            adSource = ad.getAdSource();
            unitId = ad.getUnitId();
            adSyId = ad.getAdSyId();
            testType = ad.getTestType();
            ad.getpriority();
        }
        timestamp = TIME_FORMAT.format(new Date());
        this.index = index;
        this.tag = tag;
        debug = AdLog.isNetworkConnected() ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Serializable lets the int fields sit in the same list as the strings, in output order.
        List<Serializable> entry = new ArrayList<>();
        entry.add(timestamp);
        entry.add(placeId);
        entry.add(adType);
        entry.add(adSource);
        String unitId;
        // FM 来源的单元 ID 以 MD5 十六进制形式上报
        if ("FM".equals(adSource) && !TextUtils.isEmpty(this.unitId)) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(this.unitId.getBytes());
                byte[] decode = md5.digest();
                int i;
                StringBuffer buf = new StringBuffer("");
                // Each signed byte is shifted into 0..255 and padded to two hex digits, so -1
                // becomes ff and 10 becomes 0a, giving 32 characters for the 16-byte digest.
                for (int offset = 0; offset < decode.length; offset++) {
                    i = decode[offset];
                    if (i < 0)
                        i += 256;
                    if (i < 16)
                        buf.append("0");
                    buf.append(Integer.toHexString(i));
                }
                unitId = buf.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the unit ID becomes null, which the join below writes as
                // an empty field.
                unitId = null;
                e.printStackTrace();
            }
        } else {
            unitId = this.unitId;
        }
        entry.add(unitId);
        entry.add(debug);
        StringBuilder entryBuilder = new StringBuilder();
        for (int i = 0; i < entry.size(); i++) {
            Serializable item = entry.get(i);
            if (item == null) {
                entryBuilder.append("");
            } else
                entryBuilder.append(URLEncoder.encode(item.toString()));
            // Colons go only between head fields, so debug is followed directly by the dollar
            // sign.
            if (i < entry.size() - 1)
                entryBuilder.append(":");
        }
        // Index and tag are appended as they are, while adSyId and testType are URL-encoded.
        entryBuilder.append("$").append(index).append(":")
                .append(tag).append(":")
                .append(URLEncoder.encode(adSyId)).append(":")
                .append(URLEncoder.encode(testType)).append("#");
        return entryBuilder.toString();
    }
}
