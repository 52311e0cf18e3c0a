/*
 * Declares two no-argument callbacks: one signalling readiness, the other failure.
 */
package app.billing;

public interface ConnectionListener {

    void onReady();

    void onFailed();
}
