/*
 * Declares no members; ScanEngine passes a null ScanMarker to the ScanFunc constructor.
 */
package com.jallaren.antivirus.scan;

public interface ScanMarker {
}
