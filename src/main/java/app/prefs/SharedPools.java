/*
 * Holds the single TaskPool shared process-wide, created when the class is first loaded.
 */
package app.prefs;

public abstract class SharedPools
{
    public static final TaskPool pools = new TaskPool();
}
