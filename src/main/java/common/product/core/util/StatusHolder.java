package common.product.core.util;

/**
 * Holds the current status value of a screen.
 */
public final class StatusHolder<T> {
    public T status;
}
