/*
 * Mutable holder for a virus name, its description and an engine value.
 */
package com.jallaren.antivirus.scan;

public final class VirusInfo {
   public String description;
   public ScanCommon.EnumVirusEngine engine;
   public String virusName;
}
