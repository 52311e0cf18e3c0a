// Stand-in for library glue internal CalendarPeriod: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.type;

public class CalendarPeriod {
    public static <R> R forNumber(Object p0) { return null; }
}
