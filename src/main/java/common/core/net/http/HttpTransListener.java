package common.core.net.http;

/**
 * Progress and result of an HttpWrapper request.
 */
public interface HttpTransListener {
    void notifyContentLength(long contentLength);

    void notifyRecvProgress(long recvSize);

    void notifySentProgress(long sentSize);

    /**
     * rc is the HTTP status, or -1 when the request failed; receivedData is the body (empty on
     * failure).
     */
    void notifyTransResult(int rc, byte[] receivedData);
}
