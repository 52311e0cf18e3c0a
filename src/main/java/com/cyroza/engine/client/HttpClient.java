package com.cyroza.engine.client;

import com.cyroza.engine.http.config.DefaultRequestConfig;
import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.connection.HttpExecutor;
import com.cyroza.engine.request.BaseRequest;
import com.cyroza.engine.http.response.HttpResponse;

/**
 * Thin facade: every request goes through the single HttpExecutor built from the config given at
 * construction.
 */
public final class HttpClient
  implements RequestExecutor
{
  private HttpExecutor executor;

  /**
   * The no-argument form uses a DefaultRequestConfig.
   */
  public HttpClient()
  {
    this(new DefaultRequestConfig());
  }

  @Override
  public final HttpResponse execute(BaseRequest request)
  {
    return this.executor.execute(request);
  }

  public HttpClient(RequestConfig2 config)
  {
    this.executor = new HttpExecutor(config);
  }
}
