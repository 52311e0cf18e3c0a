// Stand-in for library glue internal ReadStrategy: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.strategy;

public class ReadStrategy {
}
