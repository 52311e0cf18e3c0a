package common.product.core.channel;

import app.power.DeviceInfo;

/**
 * Channel constants: the meta-data key of the channel and the channel used when none is set.
 */
public final class ChannelConstants {
    public static final String CHANNEL_CODE = "channel";
    public static final String DEFAULT_CHANNEL = DeviceInfo.appId;

    private ChannelConstants() {
    }
}
