// Stand-in for library glue internal ReadStrategy: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.strategy;

public class ReadStrategy {
}
