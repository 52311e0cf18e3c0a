/*
 * Holds the single shared LifecycleFragmentManager, which LifecycleFragment.onDestroy also uses to
 * reach activity records.
 */
package app.lifecycle;

/**
 * Activity生命周期帮助类
 */
public abstract class LifecycleUtil {

    public static final LifecycleFragmentManager helper = new LifecycleFragmentManager();

}
