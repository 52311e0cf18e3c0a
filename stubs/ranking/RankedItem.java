// Stand-in for library glue internal RankedItem: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package ranking;

public class RankedItem {
    public int getRank() { return 0; }
}
