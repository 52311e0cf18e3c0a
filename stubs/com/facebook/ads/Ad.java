// Stand-in for Meta Audience Network Ad: the ad object handed to the listeners.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
