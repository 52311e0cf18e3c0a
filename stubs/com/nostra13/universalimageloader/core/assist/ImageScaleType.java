// Stand-in for Universal Image Loader's image scale types.
package com.nostra13.universalimageloader.core.assist;

public enum ImageScaleType {
    NONE,
    IN_SAMPLE_POWER_OF_2,
    IN_SAMPLE_INT,
    EXACTLY,
    EXACTLY_STRETCHED
}
