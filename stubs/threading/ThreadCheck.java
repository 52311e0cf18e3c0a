// Stand-in for library glue internal ThreadCheck: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package threading;

public class ThreadCheck {
    public static <R> R verify() { return null; }
}
