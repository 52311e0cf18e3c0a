// Stand-in for Glide internal ImageHeaderParser: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load;

public class ImageHeaderParser {
    public enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }
}
