/*
 * Holds one scan finding: the VirusItem fields plus cloud verdict data, an icon, a result kind and
 * deletion flags. An item is filled either by copying from another VirusItem or by the long
 * constructor, which turns a classify string into an engine category. Equality depends on the item
 * type: file items match by full path, package items by package name and result kind.
 */
package com.jallaren.antivirus.scan;

import android.graphics.drawable.Drawable;

import com.jallaren.antivirus.scan.ScanCommon.EnumVirusEngine;

import java.io.Serializable;

public class ResultItem extends VirusItem implements Serializable {
    /**
     * Result kinds stored in resultType; 0, a plain virus, is the default and the kind
     * checkVirusExists counts.
     */
    public static final int RESULTPIRATE = 1;
    public static final int RESULTVIRUS = 0;
    public static final int RESULT_ADWAREAPP = 6;
    public static final int RESULT_CAUTION = 4;
    public static final int RESULT_QUESTIONAPP = 5;
    public static final int RESULT_RISKAPP = 3;
    private static final long serialVersionUID = 1;
    public int cloudIconResId;
    public String cloudScore;
    public int cloudSecurity;
    public String cloudServerId;
    public String cloudsecurityDesc;
    public Drawable icon;
    public boolean isDeleted = false;
    public boolean isNativeEngineVirus = true;
    public int leakDeleteFlag = 0;
    public int resultType = 0;

    public ResultItem() {
    }

    /**
     * Copies the shared fields by reference, classify included; the cloud fields, icon, flags and
     * resultType keep their current values.
     */
    public void setVirusInfo(VirusItem virusInfo) {
        this.packageName = virusInfo.packageName;
        this.programName = virusInfo.programName;
        this.fileName = virusInfo.fileName;
        this.virusName = virusInfo.virusName;
        this.fullPath = virusInfo.fullPath;
        this.description = virusInfo.description;
        this.nickName = virusInfo.nickName;
        this.type = virusInfo.type;
        this.recognition = virusInfo.recognition;
        this.desc = virusInfo.desc;
        this.category = virusInfo.category;
        this.fileSize = virusInfo.fileSize;
        this.classify = virusInfo.classify;
    }

    /**
     * tempClassify must not be null, since the mapping calls compareToIgnoreCase on it. The result
     * argument becomes resultType, while nickName, fileName and recognition stay unset.
     */
    public ResultItem(String packageName, String fullPath, String virusName, String category, String description, String desc, String cloudsecurityDesc, boolean isDeltet, int type, int result, boolean isNativeEngineVirus, String tempClassify, String programName, long fileSize) {
        this.packageName = packageName;
        this.fullPath = fullPath;
        this.virusName = virusName;
        this.category = category;
        this.description = description;
        this.desc = desc;
        this.cloudsecurityDesc = cloudsecurityDesc;
        this.isDeleted = isDeltet;
        this.type = type;
        this.resultType = result;
        this.isNativeEngineVirus = isNativeEngineVirus;
        this.classify = classifyToEnumVirusEngine(tempClassify);
        this.programName = programName;
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResultItem) {
            ResultItem info = (ResultItem) o;
            // Two file items (type 1) are equal when this item's full path is non-null and matches
            // the other's; a null path never equals anything.
            if (this.type == 1 && this.type == info.type) {
                if (this.fullPath != null) {
                    return this.fullPath.equals(info.fullPath);
                }
                return false;
            } else if (this.type != 2 || info.type != 2 || this.resultType != info.resultType) {
                return false;
            } else {
                if (this.packageName != null) {
                    return this.packageName.equals(info.packageName);
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the full path for file items and the package name for every other type; a null
        // value in the chosen field throws NullPointerException.
        return this.type == 1 ? this.fullPath.hashCode() : this.packageName.hashCode();
    }

    /**
     * Compares the string case-insensitively with each constant's name in turn, so "PRIVACY" and
     * "Privacy" both give privacy; anything unmatched falls back to other.
     */
    private EnumVirusEngine classifyToEnumVirusEngine(String iClassify) {
        EnumVirusEngine eClassify = EnumVirusEngine.other;
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.payment.toString()) == 0) {
            return EnumVirusEngine.payment;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.privacy.toString()) == 0) {
            return EnumVirusEngine.privacy;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.remote.toString()) == 0) {
            return EnumVirusEngine.remote;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.spread.toString()) == 0) {
            return EnumVirusEngine.spread;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.expense.toString()) == 0) {
            return EnumVirusEngine.expense;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.system.toString()) == 0) {
            return EnumVirusEngine.system;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.fraud.toString()) == 0) {
            return EnumVirusEngine.fraud;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.rogue.toString()) == 0) {
            return EnumVirusEngine.rogue;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.warning.toString()) == 0) {
            return EnumVirusEngine.warning;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.adware.toString()) == 0) {
            return EnumVirusEngine.adware;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.pirated.toString()) == 0) {
            return EnumVirusEngine.pirated;
        }
        if (iClassify.compareToIgnoreCase(EnumVirusEngine.questionable.toString()) == 0) {
            return EnumVirusEngine.questionable;
        }
        return eClassify;
    }
}
