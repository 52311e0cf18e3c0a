/*
 * Groups several targets into one. A single call to g is posted to the main thread and then fanned
 * out to every target in order.
 */
package app.prefs;

public final class MultiTarget extends com.bumptech.glide.f
{
    public final com.bumptech.glide.f[] targets;

    public MultiTarget(com.bumptech.glide.f[] a)
    {
        targets = a;
    }

    @Override
    public final void g(final Object object, final boolean complete) {
        // Posts the fan-out rather than running it inline, so callers on any thread reach the
        // targets only on the main thread.
        TaskPool.mainHandler.post(new DispatchRunnable2(this, 0, object,complete));
    }
}
