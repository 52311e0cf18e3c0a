/*
 * Source-only int constants that identify the kind of ad format, numbered 1 through 7.
 */
package com.library.ad.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdType {
    int Native       = 1;
    int Banner       = 2;
    int Interstitial = 3;
    int Video        = 4;
    int Keyword      = 5;
    int Open         = 6;
    int Reward       = 7;
}
