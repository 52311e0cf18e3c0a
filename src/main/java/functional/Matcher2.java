package functional;

/**
 * Untyped predicate; the argument arrives as Object and must be cast.
 */
public interface Matcher2 {
  /**
   * @param o Object
   * @return Satisfies?
   * @see java.util.function.Predicate
   */
  public abstract boolean test(Object o);
}
