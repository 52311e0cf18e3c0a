// Stand-in for library glue internal ListenerRegistry: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package display;

public class ListenerRegistry {
    public java.util.Map listeners;
}
