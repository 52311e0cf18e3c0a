package android.support.v4.media;

/**
 * String building helpers (concatenations and one small formula) shared by many classes.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * a * b / c + d, in int arithmetic.
     */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String withSuffix(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The text followed by the number.
     */
    public static String withNumber(int value, String text) {
        return text + value;
    }

    /**
     * Appends the value and the text to the builder and returns its contents.
     */
    public static String appendNumberAndText(long value, String text, StringBuilder builder) {
        return builder.append(value).append(text).toString();
    }

    public static String withPrefix(String a, String b) {
        return a + b;
    }

    /**
     * Appends the text and the value to the builder and returns its contents.
     */
    public static String appendTextAndNumber(StringBuilder builder, String text, long value) {
        return builder.append(text).append(value).toString();
    }

    /**
     * Appends the value and the text to the builder and returns its contents.
     */
    public static String appendValueAndText(StringBuilder builder, Object value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
