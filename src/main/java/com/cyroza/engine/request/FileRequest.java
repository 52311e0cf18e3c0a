/*
 * Request whose type code is RequestType.FILE; everything else comes from BaseRequest.
 */
package com.cyroza.engine.request;

public final class FileRequest extends BaseRequest
{
  public FileRequest(String url)
  {
    this(url, (byte) 0);
  }

  @Override
  public final int getType() {
    return RequestType.FILE;
  }

  private FileRequest(String url, byte marker) {
    super(url);
  }
}
