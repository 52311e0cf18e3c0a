/*
 * Moves the inherited native ad load onto the shared ad background thread and sends success and
 * failure callbacks back to the main thread before the base class handles them.
 */
package com.jallaren.antivirus.ad.facebook

import lib.ad.base.resource.AdResource

import com.facebook.ads.NativeAd
import com.library.ad.core.BaseAdResult
import com.jallaren.antivirus.ad.AdAsyncRequestHelper

class AsyncFacebookNativeRequest(unitId: String) : BaseFacebookNativeRequest(unitId) {

    override fun performLoad(count: Int): Boolean {
        AdAsyncRequestHelper.postRequest {
            super.performLoad(count)
        }
        // Returns true before the posted load has run, so the real outcome arrives only through
        // the callbacks.
        return true
    }

    override fun requestFailure(state: String?, errorMessage: Any?) {
        AdAsyncRequestHelper.postResponse {
            super.requestFailure(state, errorMessage)
        }
    }

    override fun requestSuccess(state: String?, baseAdResult: BaseAdResult<NativeAd>?, baseResource: AdResource<NativeAd>?) {
        AdAsyncRequestHelper.postResponse {
            super.requestSuccess(state, baseAdResult, baseResource)
        }
    }
}
