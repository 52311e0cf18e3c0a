// Stand-in for library glue internal Store: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package storage;

public class Store {
}
