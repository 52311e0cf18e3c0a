/*
 * Sends a plain GET. writeBody ignores the request's parameters, so params are never sent, and the
 * only default header is Connection: Keep-Alive, which caller headers may replace.
 */
package com.cyroza.engine.connection;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.ProxyConfig;

final class GetConnection extends AbstractHttpConnection
{
  public GetConnection(String url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
    throws IOException
  {
    super(url, sslSocketFactory, proxyConfig);
  }

  @Override
  public final void writeBody(List<NameValue> params)
  {
  }

  @Override
  public final void setDefaultHeaders()
  {
    this.connection.setRequestProperty("Connection", "Keep-Alive");
  }

  @Override
  public final String getMethod()
  {
    return "GET";
  }
}
