// Stand-in for library glue internal ListenerRegistry: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package display;

public class ListenerRegistry {
    public java.util.Map listeners;
}
