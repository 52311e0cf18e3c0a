// Stand-in for kotlinx internal u_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package kotlinx.coroutines;

public class u_2 {
    public static Object a;
}
