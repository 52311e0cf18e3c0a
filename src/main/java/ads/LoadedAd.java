package ads;

/**
 * A loaded network ad that holds resources until destroyed.
 */
public interface LoadedAd {
    void destroy();
}
