package functional;

/**
 * Untyped form of BinaryOperator; callers cast both arguments and the result.
 */
public interface Combiner {
  /**
   * @param first First parameter
   * @param second Second parameter
   * @see java.util.function.BinaryOperator
   */
  public abstract Object apply(Object first, Object second);
}
