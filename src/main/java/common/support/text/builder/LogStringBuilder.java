/*
 * Static factories that hand back new StringBuilders seeded with the given text.
 */
package common.support.text.builder;

/**
 * StringBuilder starters for log and value texts.
 */
public final class LogStringBuilder {
    private LogStringBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String a, String b) {
        // A null a or b is written as the text "null", so concat(null, "x") gives "nullx".
        return new StringBuilder(String.valueOf(a)).append(b);
    }
}
