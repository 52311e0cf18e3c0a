/*
 * Contract for anything that sends a BaseRequest and returns its HttpResponse.
 */
package com.cyroza.engine.client;

import com.cyroza.engine.request.BaseRequest;
import com.cyroza.engine.http.response.HttpResponse;

public abstract interface RequestExecutor
{
  public abstract HttpResponse execute(BaseRequest request);
}
