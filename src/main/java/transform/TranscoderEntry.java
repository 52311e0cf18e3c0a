/*
 * Holds an immutable triple: a data class, a resource class and the Transformer paired with them.
 */
package transform;

public final class TranscoderEntry {
  public final Class dataClass;
  public final Class resourceClass;
  public final Transformer transcoder;

  public TranscoderEntry(Class dataClass, Class resourceClass, Transformer transcoder) {
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.transcoder = transcoder;
  }
}
