// Stand-in for kotlinx internal u_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package kotlinx.coroutines;

public class u_2 {
    public static Object a;
}
