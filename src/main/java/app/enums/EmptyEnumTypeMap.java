/*
 * Declares a final class that implements o0_2 and adds no members of its own.
 */
package app.enums;

import com.google.protobuf.o0_2;

public final class EmptyEnumTypeMap implements o0_2 {}
