/*
 * Base for a single HTTP request. The constructor opens an HttpURLConnection for the URL, through
 * an HTTP proxy when a ProxyConfig is given, and wraps it in DelegatingConnection. It then sets
 * the method and default headers that the subclass supplies. HttpExecutor next calls applyConfig,
 * setHeaders and writeBody, then connect, which returns the response; disconnect releases the
 * connection after a failure. Subclasses provide only the method, the default headers and the body
 * writing.
 */
package com.cyroza.engine.connection;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.ProxyConfig;
import com.cyroza.engine.http.response.HttpResponse;
import com.cyroza.engine.http.response.HttpURLConnectionResponse;
import com.cyroza.engine.http.util.StreamUtils;
import com.cyroza.engine.support.Logger2;

abstract class AbstractHttpConnection
{
  /**
   * Set by the constructor to the DelegatingConnection wrapper, so RuntimeExceptions from the
   * platform surface as IOExceptions through its checked methods.
   */
  protected HttpURLConnection connection;

  public AbstractHttpConnection(String url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
    throws IOException
  {
    URL targetUrl = new URL(url);
    Object rawConnection;
    if ("https".equals(targetUrl.getProtocol().toLowerCase(Locale.US)))
    {
      rawConnection = AbstractHttpConnection.openConnection(targetUrl, sslSocketFactory, proxyConfig);
    }
    else {
      if (proxyConfig == null)
      {
        rawConnection = (HttpURLConnection)targetUrl.openConnection();
      }
      else
        rawConnection = (HttpURLConnection)targetUrl.openConnection(AbstractHttpConnection.createProxy(proxyConfig));
    }
    this.connection = new DelegatingConnection((HttpURLConnection)rawConnection);

    this.connection.setUseCaches(false);
    this.connection.setDoInput(true);
    // getMethod and setDefaultHeaders are subclass overrides called while this constructor runs,
    // before subclass fields are initialised, so they can rely only on this.connection and
    // constants.
    this.connection.setRequestMethod(getMethod());

    setDefaultHeaders();
  }

  private static HttpURLConnection openConnection(URL url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
    throws IOException
  {
    HttpsURLConnection httpsConnection = null;
    // Any Error raised while opening the connection or setting the factory is rethrown as an
    // IOException; a null factory keeps the platform default.
    try {
      if (proxyConfig == null)
      {
        httpsConnection = (HttpsURLConnection)url.openConnection();
      }
      else
      {
        httpsConnection = (HttpsURLConnection)url.openConnection(AbstractHttpConnection.createProxy(proxyConfig));
      }

      if(sslSocketFactory != null)
      {
        httpsConnection.setSSLSocketFactory(sslSocketFactory);
      }
    }
    catch (Error error)
    {
      throw new IOException("open connection filed", error);
    }

    return httpsConnection;
  }

  public final HttpResponse connect()
    throws IOException
  {
    this.connection.connect();
    return new HttpURLConnectionResponse(this.connection);
  }

  public final OutputStream getOutputStream()
    throws IOException
  {
    if (this.connection == null) {
      Logger2.log("mConnection is null when getOutputStream");
      return null;
    }

    OutputStream outputStream = null;

    try
    {
      // A NullPointerException from the platform stream call becomes an IOException that carries
      // its stack trace.
      outputStream = this.connection.getOutputStream();
    }
    catch (NullPointerException e) {
      throw new IOException(
        "System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }

    return outputStream;
  }

  public final void disconnect()
  {
    StreamUtils.disconnect(this.connection);
  }

  private static Proxy createProxy(ProxyConfig proxyConfig)
  {
    // Only HTTP-type proxies are built; InetSocketAddress tries to resolve the host name as soon
    // as it is created.
    InetSocketAddress address = new InetSocketAddress(proxyConfig.getHost(), proxyConfig.getPort());

    return new Proxy(Proxy.Type.HTTP, address);
  }

  /**
   * Runs after the constructor's default headers, and setRequestProperty replaces a value with the
   * same name, so a caller's Connection header overrides Keep-Alive. A null map would throw, but
   * BaseRequest.getHeaders never returns null.
   */
  public final void setHeaders(Map<String, String> headers)
  {
    Iterator iterator = headers.entrySet().iterator();
    while (true)
    {
      if (!iterator.hasNext()) {
        return;
      }
      Map.Entry entry = (Map.Entry)iterator.next();
      this.connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
    }
  }

  public final void applyConfig(RequestConfig2 config)
  {
    // A null config leaves the connection exactly as the constructor set it.
    if ((this.connection != null) && (config != null))
      config.apply(this.connection);
  }

  /**
   * Called after config and headers are applied and before connect; bytes written here form the
   * request body.
   */
  public abstract void writeBody(List<NameValue> params)
    throws IOException;

  public abstract void setDefaultHeaders();

  public abstract String getMethod();
}
