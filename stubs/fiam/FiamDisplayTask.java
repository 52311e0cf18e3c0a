// Stand-in for library glue internal FiamDisplayTask: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiam;

public class FiamDisplayTask {
}
