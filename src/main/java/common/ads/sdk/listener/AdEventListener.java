package common.ads.sdk.listener;

/**
 * The ad event listener under the name the charging screen uses.
 */
public class AdEventListener extends com.library.ad.core.AdEventListener {
}
