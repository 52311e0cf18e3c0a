// Stand-in for library glue internal Provider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package service;

public interface Provider {
}
