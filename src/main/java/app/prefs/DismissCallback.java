package app.prefs;

/**
 * What a swipe on an in-app message view calls back into; kind 12 is the modal message, whose
 * view owner holds.
 */
public final class DismissCallback {
    public final Object owner;
    public final int kind;

    public DismissCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
