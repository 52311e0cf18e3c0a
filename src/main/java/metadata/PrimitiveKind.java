/*
 * Abstract memberless DescriptorKind subtype that ScalarKind extends.
 */
package metadata;

import kind.DescriptorKind;

public abstract class PrimitiveKind extends DescriptorKind {

}
