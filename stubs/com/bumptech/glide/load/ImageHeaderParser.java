// Stand-in for Glide internal ImageHeaderParser: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load;

public class ImageHeaderParser {
    public enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }
}
