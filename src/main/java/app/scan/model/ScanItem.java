package app.scan.model;

/**
 * One app shown in the scan screen's icon grid.
 */
public class ScanItem {
    public String packageName;
    public boolean isVirus;
    public boolean selected;
}
