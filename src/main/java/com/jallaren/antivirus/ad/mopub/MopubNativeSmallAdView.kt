/*
 * Gives the base native ad view a small native ad layout by overriding layoutIds.
 */
package com.jallaren.antivirus.ad.mopub

import android.content.Context
import com.library.ad.strategy.view.MopubNativeBaseView
import com.ralretia.antivirus.R

class MopubNativeSmallAdView(context: Context) :
    MopubNativeBaseView(context) {
    /**
     * Returns a one-element array holding only the small native ad layout resource.
     */
    override fun layoutIds(): IntArray {
        return intArrayOf(R.layout.layout_small_native_ad)
    }
}
