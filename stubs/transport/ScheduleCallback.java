// Stand-in for library glue internal ScheduleCallback: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package transport;

public class ScheduleCallback {
}
