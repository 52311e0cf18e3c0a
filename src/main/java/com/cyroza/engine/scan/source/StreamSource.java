package com.cyroza.engine.scan.source;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A numbered set of streams (files) to send.
 */
public interface StreamSource {
    int count();

    InputStream openStream(int index) throws FileNotFoundException;

    String getFileName(int index);
}
