/*
 * Two DescriptorKind constants, PRIMITIVE and REFERENCE, told apart only by identity.
 */
package metadata;

import kind.DescriptorKind;

public final class ValueKind extends DescriptorKind {

    public static final ValueKind PRIMITIVE;
    public static final ValueKind REFERENCE;

    static {
        PRIMITIVE = new ValueKind();
        REFERENCE = new ValueKind();
    }

}
