package ad.log;

/**
 * Holds one loaded ad until it is destroyed.
 */
public final class AdHolder {
    public Object ad;

    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
