// Stand-in for MoPub SdkInitializationListener: told when initialisation has finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
