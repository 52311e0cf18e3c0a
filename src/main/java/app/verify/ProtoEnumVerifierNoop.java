/*
 * Empty final class that only declares it implements o0_2.
 */
package app.verify;

import com.google.protobuf.o0_2;

public final class ProtoEnumVerifierNoop implements o0_2 {}
