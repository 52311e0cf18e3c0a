package ad.log;

/**
 * Holds one loaded ad until it is destroyed.
 */
public class AdHolder {
    public Object ad;

    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
