package notification;

/**
 * One notification channel: its id and its user-visible name.
 */
public final class ChannelInfo {
    public final String id;
    public final String name;

    public ChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
