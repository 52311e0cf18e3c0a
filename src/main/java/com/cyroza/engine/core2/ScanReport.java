/*
 * Holds one scan record and writes it as a semicolon-separated line starting with #D, followed by
 * an #E line when extra data was parsed. The constructors take fields from a token array or a
 * semicolon-split string, and the setters fill or override them before serialize is called.
 * serialize also fills the partition from the path when it is absent and refreshes the SDK version
 * and primary code on each call. Unset fields that are appended directly come out as the text
 * null.
 */
package com.cyroza.engine.core2;

import android.os.Build;
import android.text.TextUtils;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.core.StatusHolder;
import com.cyroza.engine.support.ConfigSigner;

public final class ScanReport extends HeaderBase {
    private final String path;
    private String timestamp, partition, engineId, scanStatus, token4, token5, token6, signature, token8, token9,
                    fileSize, token11, dexHash, token13, token14, riskLevel, scanResult, scanTime,
                    sdkVersion, primaryCode, fileHash, packageName, token15, dexInfo, token16, extraToken2,
                    extraToken4, token17, token18, cpuAbi, locale, timezone, networkType, carrier, extraInfo;
    /**
     * Set only when parseExtra finds at least five parts; it decides whether serialize adds the #E
     * line.
     */
    private boolean hasExtra;

    /**
     * Takes the report fields from reportTokens and the two extra values from historicalData.
     */
    public ScanReport(String path, String[] reportTokens, String historicalData) {
        this.path = path;
        parseFields(reportTokens);
        parseExtra(historicalData);
    }

    public ScanReport(String path, String historicalData) {
        this(path, historicalData, (byte) 0);
    }

    /**
     * Here historicalData supplies the report fields itself, split on semicolons, and no #E data
     * is read, so hasExtra stays false.
     */
    private ScanReport(String path, String historicalData, byte unused) {
        this.path = path;

        String[] reportTokens = TextUtils.isEmpty(historicalData) ? null : historicalData.split(";");
        parseFields(reportTokens);
        parseExtra(null);
    }

    /**
     * Needs at least 14 tokens to copy anything. With no tokens, or an empty first token, only a
     * fresh hex timestamp is set. With 1 to 13 tokens and a non-empty first one, nothing is set
     * and timestamp stays null.
     */
    private void parseFields(String[] tokens) {
        int count = (tokens != null) ? tokens.length : 0;
        if (count < 14) {
            if (count == 0 || TextUtils.isEmpty(tokens[0])) {
                this.timestamp = HeaderBase.hexTimestamp();
            }
            return;
        }

        this.timestamp = tokens[0];
        this.partition = tokens[1];
        this.engineId = tokens[2];
        this.scanStatus = tokens[3];
        this.token4 = tokens[4];
        this.token5 = tokens[5];
        this.token6 = tokens[6];
        this.signature = tokens[7];
        this.token8 = tokens[8];
        this.token9 = tokens[9];
        this.fileSize = tokens[10];
        this.token11 = tokens[11];
        this.dexHash = tokens[12];
        this.token13 = tokens[13];

        // fields past index 13 are optional
        if (count > 14) this.token14 = tokens[14];
        if (count > 15) this.token15 = tokens[15];
        if (count > 16) this.token16 = tokens[16];
        if (count > 17) this.token17 = tokens[17];
        if (count > 18) this.token18 = tokens[18];
        if (count > 19) this.cpuAbi = tokens[19];
        if (count > 20) this.locale = tokens[20];
    }

    /**
     * Keeps only parts 2 and 4; a string with fewer than five parts is ignored entirely, e.g.
     * a;b;c;d yields nothing.
     */
    private void parseExtra(String extra) {
        if (TextUtils.isEmpty(extra)) return;
        String[] parts = extra.split(";");
        if (parts.length < 5) return;
        this.hasExtra = true;
        this.extraToken2 = parts[2];
        this.extraToken4 = parts[4];
    }

    @Override
    public final String serialize() {
        // A path under /data/ gives U and one under /system/ gives S; any other path leaves
        // partition unset, so it is written as null. A partition parsed from tokens is never
        // replaced.
        if (TextUtils.isEmpty(this.partition) && !TextUtils.isEmpty(this.path)) {
            if (this.path.startsWith("/data/")) {
                this.partition = "U";
            }
            if (this.path.startsWith("/system/")) {
                this.partition = "S";
            }
        }
        // Recomputed on every call from the running device and StatusHolder, overwriting earlier
        // values.
        this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.primaryCode = StatusHolder.getPrimaryCode();

        StringBuilder sb = new StringBuilder();
        sb.append("#D;");
        sb.append(this.timestamp).append(';');
        sb.append(this.partition).append(';');
        sb.append(this.engineId).append(';');
        sb.append(this.scanStatus).append(';');
        sb.append(this.token4).append(';');
        sb.append(this.token5).append(';');
        sb.append(this.token6).append(';');
        sb.append(this.signature).append(';');
        sb.append(this.token8).append(';');
        sb.append(this.token9).append(';');
        sb.append(this.fileSize).append(';');
        sb.append(this.token11).append(';');
        sb.append(this.dexHash).append(';');
        sb.append(this.token13).append(';');
        sb.append(this.token14).append(';');
        sb.append(this.riskLevel).append(';');
        // Some fields go through HeaderBase.sanitizeOrDefault with a fixed fallback instead of
        // being appended raw.
        sb.append(HeaderBase.sanitizeOrDefault(this.scanResult, HeaderBase.tokens, "ERR_D")).append(';');
        sb.append(this.sdkVersion).append(';');
        sb.append(this.primaryCode).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.fileHash, null, "c5c3689290db65a800bc")).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.scanTime, null, "ERR_D")).append(';');
        sb.append(this.packageName).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.token15, null, "ERR_D")).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.token16, null, "RVJSX0Q=")).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.dexInfo, HeaderBase.tokens, "ERR_D")).append(';');
        sb.append(HeaderBase.sanitizeOrDefault(this.token17, null, "ERR_D")).append(';');
        sb.append(this.token18).append(';');
        sb.append(this.cpuAbi).append(';');
        sb.append(this.locale).append(';');
        sb.append(this.timezone).append(';');
        sb.append(this.networkType).append(';');
        sb.append(this.carrier).append(';');
        sb.append(HeaderBase.stripNewlines(this.extraInfo));

        // The #E line repeats engineId, dexHash and scanStatus from the #D line around the two
        // parsed extra values.
        if (this.hasExtra) {
            sb.append("\n#E;");
            sb.append(this.engineId).append(';');
            sb.append(this.dexHash).append(';');
            sb.append(this.extraToken2).append(';');
            sb.append(this.scanStatus).append(';');
            sb.append(HeaderBase.sanitizeOrDefault(this.extraToken4, null, "ERR_D"));
        }

        return sb.toString();
    }

    public final void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public final void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public final void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public final void setFileHash(String fileHash) {
        // Stores the output of ConfigSigner.sign, not the given hash.
        this.fileHash = ConfigSigner.sign(fileHash);
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setDexInfo(String dexInfo) {
        this.dexInfo = dexInfo;
    }

    public final String getEngineId() {
        return this.engineId;
    }

    public final void setEngineId(String engineId) {
        // First value wins: an engine id from the tokens or an earlier call is kept, and only an
        // empty one is replaced.
        if (TextUtils.isEmpty(this.engineId)) {
            this.engineId = engineId;
        }
    }

    public final void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public final void setDexHash(String dexHash) {
        this.dexHash = dexHash;
    }

    public final void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public final void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Stored in token4, the fifth field after #D.
     */
    public final void setSha256(String sha256) {
        this.token4 = sha256;
    }

    /**
     * Stored in token15, which is also filled from token index 15 and written after packageName
     * with a fallback.
     */
    public final void setTrustLevel(String trustLevel) {
        this.token15 = trustLevel;
    }

    public final void setAppSignature(String appSignature) {
        this.token16 = appSignature;
    }

    public final void setLastScanTime(String lastScanTime) {
        this.token17 = lastScanTime;
    }

    /**
     * Stored in token18, written raw right after token17.
     */
    public final void setAppLabel(String appLabel) {
        this.token18 = appLabel;
    }
}
