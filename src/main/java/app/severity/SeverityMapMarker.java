/*
 * Empty final class that adds no members beyond implementing o0_2.
 */
package app.severity;

import com.google.protobuf.o0_2;

public final class SeverityMapMarker implements o0_2 {
}
