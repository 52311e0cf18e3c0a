/*
 * Describes a type by serial name, kind, nullability, inline flag and annotations, plus indexed
 * elements with names, optionality, annotations and nested descriptors.
 */
package metadata;

import java.util.List;

import kind.DescriptorKind;

public interface TypeDescriptor {
    List getAnnotations();

    String getElementName(int index);

    int getElementsCount();

    int getElementIndex(String name);

    DescriptorKind getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();

    List getElementAnnotations(int index);

    TypeDescriptor getElementDescriptor(int index);
}
