/*
 * Sends a POST whose body is the params URL-encoded as name=value pairs joined by '&', or the
 * value of a single unnamed param as raw bytes.
 */
package com.cyroza.engine.connection;

import android.text.TextUtils;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import com.cyroza.engine.model.NameValue;
import com.cyroza.engine.request.ProxyConfig;
import com.cyroza.engine.support.Charsets;

final class PostConnection extends AbstractHttpConnection
{
  public PostConnection(String url, SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig)
    throws IOException
  {
    super(url, sslSocketFactory, proxyConfig);
  }

  @Override
  public final void writeBody(List<NameValue> params)
      throws IOException
  {
    // Output is enabled before the stream is requested, because the platform rejects
    // getOutputStream otherwise.
    this.connection.setDoOutput(true);

    String separator = null;

    StringBuilder builder = new StringBuilder();

    byte[] body;
    Iterator<NameValue> iterator = params.iterator();
    do
    {
      if (!iterator.hasNext()) {
        // Reached when every param had a name; with no params the body is empty but is still
        // written.
        body = builder.toString().getBytes(Charsets.DEFAULT);
        break;
      }
      NameValue nameValue = (NameValue) iterator.next();

      String name = nameValue.getName();
      // A null value throws NullPointerException here; any other object is sent as its toString().
      String value = nameValue.getValue().toString();

      // a parameter without a name is sent as the raw body
      if (TextUtils.isEmpty(name)) {
        // Pairs already built are discarded and later params ignored; for example,
        // [(a,1),("",raw),(b,2)] sends just raw.
        body = value.getBytes("UTF-8");
        break;
      }

      // separator is null only for the first pair, so '&' appears between pairs and never at the
      // start.
      if (separator != null) builder.append('&');
      separator = new String("&");

      // URLEncoder applies form encoding, so the pair (q, "a b&c") becomes q=a+b%26c.
      builder.append(URLEncoder.encode(name, "UTF-8"));
      builder.append('=');
      builder.append(URLEncoder.encode(value, "UTF-8"));
    }
    while (true);
 
    writeBody(body);

  }

  private void writeBody(byte[] body)
    throws IOException
  {
    DataOutputStream stream = null;
    try {
      // The stream is closed in the finally block, which ends the request body; a
      // NullPointerException from the platform becomes an IOException.
      stream = new DataOutputStream(this.connection.getOutputStream());

      stream.write(body);
      stream.flush();
    }
    catch (NullPointerException e)
    {
      throw new IOException("SDK catch HttpURLConnection exception: " + Log.getStackTraceString(e));
    }
    finally
    {
      if (stream != null)
      {
        stream.close();
      }
    }
  }

  @Override
  public final void setDefaultHeaders()
  {
    this.connection.setRequestProperty("Connection", "Keep-Alive");
  }

  @Override
  public final String getMethod()
  {
    return "POST";
  }
}
