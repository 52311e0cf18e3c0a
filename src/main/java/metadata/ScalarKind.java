/*
 * Four PrimitiveKind constants built once in the static initializer. They have no fields, so they
 * differ only by identity and are compared with ==.
 */
package metadata;

public final class ScalarKind extends PrimitiveKind {
    public static final ScalarKind SCALAR;
    public static final ScalarKind RECORD;
    public static final ScalarKind LIST;
    public static final ScalarKind OBJECT;

    static {
        SCALAR = new ScalarKind();
        RECORD = new ScalarKind();
        LIST = new ScalarKind();
        OBJECT = new ScalarKind();
    }

}
