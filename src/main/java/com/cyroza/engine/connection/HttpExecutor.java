/*
 * Turns one BaseRequest into a sent request and its HttpResponse. The request's own proxy and
 * config take precedence, and null ones fall back to the executor's. A positive DNS_TIMEOUT in the
 * chosen config triggers DnsResolver.resolve before connecting. The request type selects a
 * connection subclass, which receives config, then headers, then body, and then connects. Any
 * failure leaves as the original Throwable, whether checked or not.
 */
package com.cyroza.engine.connection;

import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.http.dns.DnsResolver;
import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.BaseRequest;
import com.cyroza.engine.request.ProxyConfig;
import com.cyroza.engine.http.response.HttpResponse;

public final class HttpExecutor
{
  /**
   * Passed to every connection; null keeps the platform's default SSL factory for HTTPS.
   */
  private SSLSocketFactory sslSocketFactory;
  private ProxyConfig defaultProxy;

  private final RequestConfig2 config;

  public HttpExecutor(RequestConfig2 config)
  {
    this.config = config;
  }

  public final HttpResponse execute(BaseRequest request)
  {
    // checked I/O errors are rethrown without being declared
    try
    {
      int type = request.getType();
      String url = request.getUrl();
      ProxyConfig proxy = request.getProxy();
      RequestConfig2 requestConfig = request.getConfig();
      Map<String, String> headers = request.getHeaders();
      List<NameValue> params = request.getParams();

      if (proxy == null) {
        proxy = this.defaultProxy;
      }
      if (requestConfig == null) {
        requestConfig = this.config;
      }
      // A null config or a missing key gives 0, which skips resolution.
      long timeout = requestConfig != null ? requestConfig.getLong("DNS_TIMEOUT", 0L) : 0L;
      if (timeout > 0L)
      {
        DnsResolver.resolve(new URL(url), timeout);
      }
      AbstractHttpConnection httpConnection = null;

      // type is used as a 1-based index, so a type below 1 or past the end of the table throws
      // ArrayIndexOutOfBoundsException, which is rethrown unchanged; codes other than 1 to 4 fall
      // back to DefaultGetConnection.
      switch (RequestTypeMap.SWITCH_MAP[type - 1])
      {
      case 1:
        httpConnection = new DefaultGetConnection(url, this.sslSocketFactory, proxy);
        break;
      case 2:
        httpConnection = new PostConnection(url, this.sslSocketFactory, proxy);
        break;
      case 3:
        httpConnection = new GetConnection(url, this.sslSocketFactory, proxy);
        break;
      case 4:
        httpConnection = new MultipartConnection(url, this.sslSocketFactory, proxy);
        break;
      default:
        httpConnection = new DefaultGetConnection(url, this.sslSocketFactory, proxy);
      }

      try
      {
        // Config and headers come first because writing the body can open the output stream, after
        // which the platform rejects further request changes.
        httpConnection.applyConfig(requestConfig);
        httpConnection.setHeaders(headers);

        try
        {
          // An ExceptionInInitializerError from body writing becomes an IOException, so the
          // handler below disconnects.
          httpConnection.writeBody(params);
        }
        catch (ExceptionInInitializerError e)
        {
          throw new IOException("SDK catch exception: " + Log.getStackTraceString(e));
        }

        return httpConnection.connect();
      }
      catch (IOException e)
      {
        // Only IOExceptions release the connection here before propagating.
        httpConnection.disconnect();
        throw e;
      }
    }
    catch (Throwable thrown)
    {
      // Rethrows the same object, checked or not, so callers receive the original exception type
      // without this method declaring it.
      throw HttpExecutor.<RuntimeException>sneakyThrow(thrown);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler sees no checked exception,
   * and the cast is erased at runtime, so the original Throwable is thrown. The method never
   * returns; its return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
