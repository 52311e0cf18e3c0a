package com.cyroza.engine.http.response;

import java.io.IOException;

/**
 * An HTTP reply: status, body and release of the connection.
 */
public interface HttpResponse {
    int getStatusCode() throws IOException;

    HttpBody getBody() throws IOException;

    void close();
}
