// Stand-in for library glue internal LoaderFactory: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.loader;

public interface LoaderFactory {
}
