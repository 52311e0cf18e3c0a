/*
 * Declares field-numbered reads whose context is either a DescriptorSlice or a TypeDescriptor.
 * Float, double, boolean, short, byte and char reads and readStruct take a slice; int, long,
 * string, message and object reads take a descriptor. readTag and skip take only a descriptor, and
 * readStruct returns a Cursor2.
 */
package codec;

import app.descriptor.DescriptorSlice;
import metadata.TypeDescriptor;
import app.strategy.ReadStrategy;

public interface Decoder {
  float readFloat(DescriptorSlice slice, int fieldNumber);

  double readDouble(DescriptorSlice slice, int fieldNumber);

  boolean readBoolean(DescriptorSlice slice, int fieldNumber);

  short readShort(DescriptorSlice slice, int fieldNumber);

  int readInt(TypeDescriptor context, int fieldNumber);

  long readLong(TypeDescriptor context, int fieldNumber);

  byte readByte(DescriptorSlice slice, int fieldNumber);

  char readChar(DescriptorSlice slice, int fieldNumber);

  Object readMessage(TypeDescriptor context, int fieldNumber, ReadStrategy extensionRegistry, Object builder);

  Cursor2 readStruct(DescriptorSlice slice, int fieldNumber);

  String readString(TypeDescriptor context, int fieldNumber);

  Object readObject(TypeDescriptor context, int fieldNumber, ReadStrategy extensionRegistry, Object builder);

  int readTag(TypeDescriptor context);

  void skip(TypeDescriptor context);
}
