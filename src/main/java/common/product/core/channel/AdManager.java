package common.product.core.channel;

/**
 * The charging screen's states, which its view shows when asked.
 */
public final class AdManager {
    private AdManager() {
    }

    public interface AdListener {
        void showVirusAlert();

        void showFastCharging();

        void showChargeDetail();
    }
}
