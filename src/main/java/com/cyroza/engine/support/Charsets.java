/*
 * Holds UTF-8 as the engine's default charset; the class has no instances.
 */
package com.cyroza.engine.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
