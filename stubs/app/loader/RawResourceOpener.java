// Stand-in for library glue internal RawResourceOpener: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.loader;

public interface RawResourceOpener {
}
