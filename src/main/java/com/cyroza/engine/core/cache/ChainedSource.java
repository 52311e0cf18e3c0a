package com.cyroza.engine.core.cache;

import com.cyroza.engine.core.ConfListener;

import java.util.Map;

/**
 * A {@link ChainedSource} is a {@link CacheSource} made of three links: a first, a
 * second and a third {@link CacheLink}. Calls go to the active link and fall back
 * to the parent source when that link can't serve them.
 */
public abstract class ChainedSource implements CacheSource {
    private ChainedSource parent;
    private final CacheLink first;
    private final CacheLink second;
    private final CacheLink third;
    /**
     * Only the link held here serves calls. Links switch it through useSecond and useThird.
     */
    private CacheLink active;
    /**
     * Fixed for each source. acceptsLevel compares against it and getLevel returns it.
     */
    private final int level;

    public ChainedSource(CacheLink first, CacheLink second, CacheLink third, int level) {
        // the first link is active after construction
        this.active = this.first = first;
        this.second = second;
        this.third = third;

        // Each link gets this source as its owner, so a link can switch this source's active link
        // or forward calls back to it.
        first.setNext(this);
        second.setNext(this);
        third.setNext(this);

        this.level = level;
    }

    private boolean isUsingSecond() {
        synchronized (this) {
            return active != null && active.equals(second);
        }
    }

    private boolean isUsingThird() {
        synchronized (this) {
            return active != null && active.equals(third);
        }
    }

    public final void setParent(ChainedSource c) {
        this.parent = c;
    }

    /**
     * Level of the first source in the chain, starting with this one, that uses its second link
     */
    public final int getLevel() {
        // Walks toward the root. Returns 0 when no source in the chain uses its second link.
        ChainedSource source = this;
        while (source != null) {
            if (source.isUsingSecond()) {
                return source.level;
            }
            source = source.parent;
        }

        return 0;
    }

    /**
     * Whether a level is accepted, i.e. differs from this source's level
     */
    public final boolean acceptsLevel(int level) {
        // Example: for a source built with level 1, acceptsLevel(1) is false and acceptsLevel(2)
        // is true.
        return this.level != level;
    }

    /**
     * Use second link, right from now on
     */
    public final void useSecond() {
        synchronized (this) {
            active = second;
        }
    }

    /**
     * Use third link, right from now on
     */
    public final void useThird() {
        synchronized (this) {
            active = third;
        }
    }

    /**
     * Restore first link on the first source of level 2 in the chain, if it uses its third link
     */
    public final void restorePrimary() {
        ChainedSource source = this;
        do {
            // Stops at the first source whose level is 2, whether or not its link was switched
            // back.
            if (!source.acceptsLevel(2)) {
                if (source.isUsingThird()) {
                    synchronized (source) {
                        source.active = source.first;
                    }
                }
                break;
            }

            source = source.parent;
        } while (source != null);
    }

    @Override
    public final boolean isAvailable() {
        synchronized (this) {
            // A source on its third link defers to its parent. Without a parent, the third link
            // itself is asked.
            if (isUsingThird() && parent != null) {
                return parent.isAvailable();
            }

            // ask the active link
            synchronized (this) {
                try {
                    // A CacheMissException means the link can't answer, so the parent decides.
                    // Without a parent the answer is false.
                    return active.isAvailable();
                } catch (CacheMissException e) {
                    return parent != null && parent.isAvailable();
                }
            }
        }
    }

    @Override
    public final Object getValue(String key) {
        // skip sources that use their third link, as long as they have a parent
        ChainedSource source = this;
        // After this loop the source either is not on its third link or is the root.
        while (source.isUsingThird()) {
            if (source.parent == null) break;
            source = source.parent;
        }

        synchronized (source) {
            try {
                return source.active.getValue(key);
            } catch (CacheMissException e) {
                // A miss with no parent yields null.
                return (source.parent == null ? null : source.parent.getValue(key));
            }
        }
    }

    @Override
    public final boolean isEnabled(int permitted) {
        synchronized (this) {
            // stick to active link
            try {
                return active.isEnabled(permitted);
            } catch (CacheMissException e) {
                // A miss falls through to the parent and gives false at the root.
                return (parent != null && parent.isEnabled(permitted));
            }
        }
    }

    @Override
    public final void addListener(ConfListener listener) {
        // Parents register first. Every source then adds the listener to its second link, whatever
        // link is active.
        if (parent != null) {
            parent.addListener(listener);
        }

        synchronized (this) {
            try {
                second.addListener(listener);
            } catch (CacheMissException e) {
                // the second link rejects listeners, nothing more to do
            }
        }
    }

    @Override
    public final boolean update(int edit, Map updates) {
        // skip sources that use their third link, as long as they have a parent
        ChainedSource source = this;
        while (source.isUsingThird()) {
            if (source.parent == null) break;
            source = source.parent;
        }

        synchronized (source) {
            try {
                return source.active.update(edit, updates);
            } catch (CacheMissException e) {
                // A miss at the root reports false and nothing is written.
                if (source.parent == null) {
                    return false;
                }

                return source.parent.update(edit, updates);
            }
        }
    }
}
