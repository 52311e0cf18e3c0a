/*
 * Abstract DescriptorKind subtype with no members of its own.
 */
package metadata;

import kind.DescriptorKind;

public abstract class ClassKind extends DescriptorKind {

}
