// Stand-in for library glue internal FragmentHost: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package ui;

public class FragmentHost {
}
