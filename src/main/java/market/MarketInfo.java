package market;

/**
 * The store channel this build was published for; the promo links name it.
 */
public abstract class MarketInfo {
    public static String channel = "GooglePlay";
}
