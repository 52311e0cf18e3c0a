package com.cyroza.engine.http.response;

import java.io.InputStream;

/**
 * A reply body: its stream and the Content-Encoding / Content-Type headers (value "" when absent).
 */
public interface HttpBody {
    InputStream getStream();

    Header getEncoding();

    Header getContentType();

    /** One reply header. */
    interface Header {
        String getName();

        String getValue();
    }
}
