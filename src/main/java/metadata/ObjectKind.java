/*
 * Exposes one shared INSTANCE of this memberless DescriptorKind subtype.
 */
package metadata;

import kind.DescriptorKind;

public final class ObjectKind extends DescriptorKind {
    public static final ObjectKind INSTANCE = new ObjectKind();

}
