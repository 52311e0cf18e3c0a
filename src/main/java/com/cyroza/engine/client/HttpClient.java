/*
 * Downloads and general request sending for callers. Each call goes to an HttpExecutor built once
 * from a RequestConfig2, which acts as the fallback for requests that carry no config of their
 * own. downloadFile wraps execute with a StringRequest, then streams the reply body to disk. It
 * turns every failure, including checked exceptions that execute throws without declaring them,
 * into a false result.
 */
package com.cyroza.engine.client;

import com.cyroza.engine.http.config.DefaultRequestConfig;
import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.connection.HttpExecutor;
import com.cyroza.engine.request.BaseRequest;
import com.cyroza.engine.http.response.HttpResponse;
import com.cyroza.engine.progress.ProgressListener;
import com.cyroza.engine.request.StringRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpClient
  implements RequestExecutor
{
  /**
   * Built once in the constructor from the config; every execute call and download goes through
   * this instance.
   */
  private HttpExecutor executor;

  public HttpClient()
  {
    this(new DefaultRequestConfig());
  }

  /**
   * Forwards directly to HttpExecutor, which can throw a checked IOException without declaring it,
   * so a caller that catches only RuntimeException will not catch it.
   */
  @Override
  public final HttpResponse execute(BaseRequest request)
  {
    return this.executor.execute(request);
  }

  public HttpClient(RequestConfig2 config)
  {
    this.executor = new HttpExecutor(config);
  }

  /**
   * Streams url into file; false on a non-200 reply, an I/O error or cancel.
   */
  public final boolean downloadFile(String url, File file, ProgressListener listener, AtomicBoolean cancel)
  {
    HttpResponse response = null;
    try
    {
      // execute may throw a checked IOException without declaring it; the catch below turns it
      // into false.
      response = execute(new StringRequest(url));
      // Only exactly 200 counts, so a 204 or 206 also returns false; the finally block still
      // closes the response.
      if (response.getStatusCode() != 200) {
        return false;
      }
      File parent = file.getParentFile();
      // The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream throws
      // and the catch returns false.
      if ((parent != null) && (!parent.exists())) {
        parent.mkdirs();
      }
      long total = -1L;
      byte[] buffer = new byte[8192];
      long done = 0L;
      try (InputStream in = response.getBody().getStream(); OutputStream out = new FileOutputStream(file))
      {
        int n;
        while ((n = in.read(buffer)) != -1)
        {
          // Checked after each read and before the write, so a cancel stops without writing the
          // chunk just read; try-with-resources still closes both streams on this return.
          if ((cancel != null) && (cancel.get())) {
            return false;
          }
          out.write(buffer, 0, n);
          done += n;
          if ((listener != null) && (total > 0L)) {
            listener.onProgress((float)done / (float)total);
          }
        }
      }
      // Sent only after the copy loop ends normally, so on success a listener receives 1.0 as its
      // last progress value.
      if (listener != null) {
        listener.onProgress(1.0F);
      }
      return true;
    }
    catch (IOException | RuntimeException e)
    {
      return false;
    }
    finally
    {
      // Runs on every exit that follows a completed execute, including the early returns, so the
      // response is released once.
      if (response != null) {
        response.close();
      }
    }
  }
}
