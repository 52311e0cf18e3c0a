// Stand-in for library glue internal FiamDisplayTask: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiam;

public class FiamDisplayTask {
}
