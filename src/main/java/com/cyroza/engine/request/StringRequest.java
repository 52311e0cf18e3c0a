/*
 * Request reporting RequestType.STRING; HttpClient.downloadFile builds one for each download.
 */
package com.cyroza.engine.request;

public final class StringRequest extends BaseRequest
{

  public StringRequest(String url)
  {
    this(url, (byte)0);
  }

  @Override
  public final int getType()
  {
    return RequestType.STRING;
  }

  private StringRequest(String url, byte marker)
  {
    super(url);
  }
}
