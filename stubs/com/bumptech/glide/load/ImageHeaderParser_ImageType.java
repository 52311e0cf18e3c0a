// Stand-in for Glide internal ImageHeaderParser_ImageType: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load;

public class ImageHeaderParser_ImageType {
}
