package app.resources;

/**
 * Abstract, so it cannot be instantiated itself; it only holds IDS.
 */
public abstract class ResourceIds {
    // Attribute resource ids
    public static final int[] IDS = new int[]{2130903442, 2130903443};
}
