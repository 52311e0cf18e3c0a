/*
 * Produces a space-separated string of name/version tokens. The constructor joins a fixed set of
 * LibraryVersion entries once. describe appends the entries returned by registeredVersions on the
 * EngineCallback, but only while that callback's registered set is non-empty.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    /**
     * This string is computed once in the constructor and never rebuilt.
     */
    public final String versions;
    public final EngineCallback versionHolder;

    public VersionInfo(Set set, EngineCallback engineCallback) {
        this.versions = joinVersions(set);
        this.versionHolder = engineCallback;
    }

    /**
     * Entries are written in set iteration order, e.g. {a 1, b 2} gives "a/1 b/2"; an empty set
     * gives "".
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        EngineCallback engineCallback = this.versionHolder;
        Set unmodifiableSet;
        // Collections.unmodifiableSet returns a view of the registered set, not a copy, and the
        // emptiness check below reads that view.
        synchronized ((HashSet) engineCallback.registered) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) engineCallback.registered);
        }
        if (!unmodifiableSet.isEmpty()) {
            // A single space joins the fixed part and the registered part, e.g. "a/1 x/3".
            return this.versions + " " + joinVersions(engineCallback.registeredVersions());
        }
        return this.versions;
    }
}
