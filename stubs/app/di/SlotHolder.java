// Stand-in for library glue internal SlotHolder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.di;

public class SlotHolder {
    public Object fifth;
    public Object first;
    public Object fourth;
    public Object second;
    public Object seventh;
    public Object sixth;
    public Object third;
    public SlotHolder(Object p0) {}
    public SlotHolder() {}
}
