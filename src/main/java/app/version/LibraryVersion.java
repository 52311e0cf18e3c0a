/*
 * Holds a library name and version string and compares by value. The constructor rejects a null
 * version with a NullPointerException, while the name is stored as given. equals and hashCode both
 * use exactly these two fields, so equal instances hash alike in sets such as the ones VersionInfo
 * joins.
 */
package app.version;

import android.support.v4.media.StringHelpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                equals = true;
                return equals;
            }
        }
        equals = false;
        return equals;
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003, multiplied by 1000003, then XORed with the version
        // hash, so swapping name and version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringHelpers.appendValueAndText(sb, this.version, "}");
    }
}
