/*
 * Mutable name and value pair used as a request parameter; PostConnection sends the value's
 * toString() and treats an empty name as a raw body.
 */
package com.cyroza.engine.model;

public final class NameValue
{
  private String name;
  private Object value;

  public final String getName()
  {
    return this.name;
  }

  public final Object getValue()
  {
    return this.value;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final void setValue(Object value)
  {
    this.value = value;
  }
}
