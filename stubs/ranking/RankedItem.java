// Stand-in for library glue internal RankedItem: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package ranking;

public class RankedItem {
    public int getRank() { return 0; }
}
