/*
 * Source-only bit flags for clickable ad parts. They can be OR-ed together, for example Title |
 * Body = 10, and ALL = -1 has every bit set.
 */
package com.library.ad.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClickView {
    int ALL       = -1;
    int Icon      = 1;
    int Title     = 2;
    int MediaView = 1 << 2;
    int Body      = 1 << 3;
    int Button    = 1 << 4;

    int[] allValues = {ALL, Icon, Title, MediaView, Body, Button};
}
