package com.cyroza.engine.core.cache;

/**
 * A {@link CacheLink} is the abstract {@link CacheSource}
 * implementation used as a link of a {@link ChainedSource}.
 */
public abstract class CacheLink implements CacheSource {

    /**
     * The {@link ChainedSource} this link belongs to, set by {@link ChainedSource}
     */
    protected ChainedSource next;

    /**
     * Set the ChainedSource this link belongs to
     *
     * @param c the owning ChainedSource
     */
    public final void setNext(ChainedSource c) {
        // Called by the ChainedSource constructor. Until then next is null.
        this.next = c;
    }

    /**
     * Check whether the owning ChainedSource is not at the given level.
     *
     * @param level level to check
     * @return true if there is no owner or the owner's level differs
     */
    public final boolean isNotAtLevel(int level) {
        // True when there is no owner, so level-gated updates are refused. Example: with owner
        // level 1 this gives false for 1 and true for 2.
        return this.next == null || this.next.acceptsLevel(level);
    }

}
