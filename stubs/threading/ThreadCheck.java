// Stand-in for library glue internal ThreadCheck: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package threading;

public class ThreadCheck {
    public static <R> R verify() { return null; }
}
