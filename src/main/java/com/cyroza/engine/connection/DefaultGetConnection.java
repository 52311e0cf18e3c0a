/*
 * GET connection that sends no body. writeBody ignores its parameters, so anything in
 * BaseRequest.getParams is dropped, and the only default header asks for Keep-Alive.
 */
package com.cyroza.engine.connection;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.ProxyConfig;

final class DefaultGetConnection extends AbstractHttpConnection
{
  public DefaultGetConnection(String url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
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
