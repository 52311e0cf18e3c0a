// Stand-in for library glue internal Store: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package storage;

public class Store {
}
