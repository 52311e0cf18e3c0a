package ads;

/**
 * Listener type a lockable scroll view accepts for its scrolling.
 */
public interface AdSdk {
}
