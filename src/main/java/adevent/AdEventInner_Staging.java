package adevent;

import com.library.ad.core.AdEventListener;

/**
 * The listener a request chain gives every request it builds, told of each ad event before the
 * showing controller's own listener.
 */
public class AdEventInner_Staging extends AdEventListener {
}
