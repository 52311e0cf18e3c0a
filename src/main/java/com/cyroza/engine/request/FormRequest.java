/*
 * Request that reports RequestType.FORM and whose params are filled by setFormData.
 */
package com.cyroza.engine.request;

import com.cyroza.engine.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FormRequest extends BaseRequest
{

  public FormRequest(String url)
  {
    this(url, (byte)0);
  }

  public final void setFormData(Map<?, ?> data)
  {
    // Builds a new list in the map's iteration order and swaps it in, replacing any earlier
    // params. Keys are cast to String, so another key type throws ClassCastException, and a null
    // key gives a null name, which PostConnection sends as a raw body.
    ArrayList<NameValue> list = new ArrayList<NameValue>();
    Iterator iterator = data.entrySet().iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        this.params = list;
        return;
      }
      Map.Entry entry = (Map.Entry)iterator.next();
      NameValue nameValue = new NameValue();
      nameValue.setName((String)entry.getKey());
      nameValue.setValue(entry.getValue());
      list.add(nameValue);
    }
  }

  private FormRequest(String url, byte marker)
  {
    super(url);
  }

  @Override
  public final int getType()
  {
    return RequestType.FORM;
  }
}
