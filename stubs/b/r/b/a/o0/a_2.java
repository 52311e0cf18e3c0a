// Stand-in for the obfuscated library check helper b.r.b.a.o0.a_2: a(value, message) is checkNotNull, throwing NullPointerException with the message when value is null.
package b.r.b.a.o0;

public class a_2 {
    public static Object a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
