/*
 * Callback interface reporting ad-state flag and count changes.
 */
package app.fenletra;

public interface ResultListener {
    void onAdStateChanged(boolean state);

    void onCountChanged(int count);
}
