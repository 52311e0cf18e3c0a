/*
 * Sends a POST whose body StreamUtils.writeMultipart writes directly to the connection's output
 * stream from the request's name-value params.
 */
package com.cyroza.engine.connection;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.ProxyConfig;
import com.cyroza.engine.http.util.StreamUtils;

final class MultipartConnection extends AbstractHttpConnection
{
  public MultipartConnection(String url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
    throws IOException
  {
    super(url, sslSocketFactory, proxyConfig);
  }

  @Override
  public final String getMethod()
  {
    return "POST";
  }

  @Override
  public final void setDefaultHeaders()
  {
    this.connection.setRequestProperty("Connection", "Keep-Alive");
    // The boundary parameter names the delimiter between parts, so the body writer has to separate
    // the parts with this same value.
    this.connection.setRequestProperty("Content-Type", "multipart/form-data;charset=utf-8;boundary=******");
  }

  @Override
  public final void writeBody(List<NameValue> params)
    throws IOException
  {
    OutputStream outputStream = getOutputStream();
    StreamUtils.writeMultipart(outputStream, params);
  }
}
