/*
 * Carries a request's URL, proxy, config, headers and params, with the type code supplied by
 * subclasses; HttpExecutor reads all of them.
 */
package com.cyroza.engine.request;

import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.model.NameValue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseRequest
{
  private String url;
  private ProxyConfig proxy;
  private RequestConfig2 config;
  private Map<String, String> headers;
  protected List<NameValue> params;

  public BaseRequest(String url)
  {
    this.url = url;
    this.proxy = null;
  }

  public abstract int getType();

  public final String getUrl()
  {
    return this.url;
  }

  public final ProxyConfig getProxy()
  {
    return this.proxy;
  }

  public final RequestConfig2 getConfig()
  {
    return this.config;
  }

  public final Map<String, String> getHeaders()
  {
    // Null is replaced once with an immutable empty map so HttpExecutor can iterate it; adding to
    // the returned map then throws UnsupportedOperationException.
    if (this.headers == null) {
      this.headers = Collections.emptyMap();
    }
    return this.headers;
  }

  public final List<NameValue> getParams()
  {
    // Same lazy default for params; subclasses such as FormRequest replace the list rather than
    // adding to it.
    if (this.params == null) {
      this.params = Collections.emptyList();
    }
    return this.params;
  }

  public final void setHeaders(Map<String, String> headers)
  {
    this.headers = headers;
  }
}
