// Stand-in for library glue internal Provider: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package service;

public interface Provider {
}
