// Stand-in for Glide internal ImageHeaderParser_ImageType: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load;

public class ImageHeaderParser_ImageType {
}
