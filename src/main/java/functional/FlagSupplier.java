/*
 * Declares one method that takes no arguments and returns a boolean.
 */
package functional;

public interface FlagSupplier {
  /**
   * @see java.util.function.BooleanSupplier
   */
  public abstract boolean getAsBoolean();
}
