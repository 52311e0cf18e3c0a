/*
 * Offers scan callback hooks whose bodies are all empty; the constructor does not store the
 * observer and GetCertInfo returns 0 for any path.
 */
package com.jallaren.antivirus.scan;

public class ScanFunc {
    ScanMarker mObserver;

    public ScanFunc(ScanMarker observer) {
    }

    public void setIScanFuncObserver(ScanMarker observer) {
    }

    public void HandleUpdateDBProgress(int systemID, int count, int progress) {
    }

    public void HandleUpdateDBCount(int allCount) {
    }

    public void HandleScanSubFile(String fullPath) {
    }

    public void HandleDecompressedSubFile(String fullPath) {
    }

    public int GetCertInfo(String fullPath) {
        return 0;
    }
}
