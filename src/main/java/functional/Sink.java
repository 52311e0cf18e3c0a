/*
 * Declares one method that accepts an Object and returns nothing.
 */
package functional;

/**
 * @see java.util.function.Consumer
 */

public interface Sink {
  public abstract void accept(Object value);
}
