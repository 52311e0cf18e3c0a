/*
 * Declares a reader of typed values, with hasNext reporting whether more remain; withInput and
 * decoderFor derive a Cursor2 or Decoder tied to a given TypeDescriptor.
 */
package codec;

import metadata.TypeDescriptor;
import app.strategy.ReadStrategy;

public interface Cursor2 {
  int readIntValue();

  long readLongValue();

  short readShortValue();

  float readFloatValue();

  double readDoubleValue();

  byte readByteValue();

  char readCharValue();

  String readStringValue();

  boolean readBooleanValue();

  boolean hasNext();

  Cursor2 withInput(TypeDescriptor context);

  Decoder decoderFor(TypeDescriptor context);

  Object readObjectValue(ReadStrategy extensionRegistry);
}
