package android.support.v4.media;

/**
 * String building helpers (concatenations and one small formula) shared by many classes.
 */
public final class f {
    private f() {
    }

    /**
     * a * b / c + d, in int arithmetic.
     */
    public static int B(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String C(String a, String b) {
        return a + b;
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The text followed by the number.
     */
    public static String e(int value, String text) {
        return text + value;
    }

    /**
     * Appends the value and the text to the builder and returns its contents.
     */
    public static String g(long value, String text, StringBuilder builder) {
        return builder.append(value).append(text).toString();
    }

    public static String k(String a, String b) {
        return a + b;
    }

    /**
     * Appends the text and the value to the builder and returns its contents.
     */
    public static String p(StringBuilder builder, String text, long value) {
        return builder.append(text).append(value).toString();
    }

    /**
     * Appends the value and the text to the builder and returns its contents.
     */
    public static String q(StringBuilder builder, Object value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder w(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder x(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
