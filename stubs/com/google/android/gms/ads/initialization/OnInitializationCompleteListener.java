// Stand-in for Google Mobile Ads OnInitializationCompleteListener: the init callback interface.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
