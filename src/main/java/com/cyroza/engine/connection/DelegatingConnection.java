/*
 * Wraps a platform HttpURLConnection and forwards every overridden call to it, so callers hold a
 * single HttpURLConnection type while its failures are normalised. Calls declared to throw
 * IOException catch RuntimeExceptions from the delegate and rethrow them as IOException, or as
 * ProtocolException for setRequestMethod, with the full stack trace in the message. The two
 * header-map getters return an empty map instead of throwing. Timeouts, headers and method live
 * only in the delegate, so what a caller reads matches what it wrote.
 */
package com.cyroza.engine.connection;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DelegatingConnection extends HttpURLConnection
{
  /**
   * Holds all connection state; none of the overrides read the superclass fields of this wrapper.
   */
  private final HttpURLConnection delegate;

  public DelegatingConnection(HttpURLConnection delegate)
  {
    // The base constructor receives a null URL; getURL is overridden to return the delegate's URL
    // instead.
    super(null);
    // Rejects null up front, so no forwarded call can fail later with a NullPointerException on
    // the delegate.
    if (delegate == null) {
      throw new IllegalArgumentException("connection is null!");
    }
    this.delegate = delegate;
  }

  @Override
  public final void addRequestProperty(String key, String value)
  {
    this.delegate.addRequestProperty(key, value);
  }

  @Override
  public final void connect()
    throws IOException
  {
    try
    {
      // Platform networking failures surface here; turning them into IOException lets
      // HttpExecutor's IOException handler disconnect the connection.
      this.delegate.connect(); return;
    }
    catch(RuntimeException e) { 
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));}
  }

  @Override
  public final void disconnect()
  {
    this.delegate.disconnect();
  }

  @Override
  public final boolean equals(Object other)
  {
    // Compares the delegate, not this wrapper, with the argument; hashCode likewise returns the
    // delegate's value.
    return this.delegate.equals(other);
  }

  @Override
  public final boolean getAllowUserInteraction()
  {
    return this.delegate.getAllowUserInteraction();
  }

  @Override
  public final int getConnectTimeout()
  {
    return this.delegate.getConnectTimeout();
  }

  @Override
  public final Object getContent()
    throws IOException
  {
    // Runtime failures from content handlers are converted so that they arrive as the declared
    // IOException.
    try { return this.delegate.getContent(); } catch (RuntimeException e)
    {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " + Log.getStackTraceString(e));
    }
  }

  @Override
  public final String getContentEncoding()
  {
    return this.delegate.getContentEncoding();
  }

  @Override
  public final int getContentLength()
  {
    // Returns -1 when the reply has no Content-Length header or its value does not fit in an int.
    return this.delegate.getContentLength();
  }

  @Override
  public final String getContentType()
  {
    return this.delegate.getContentType();
  }

  @Override
  public final long getDate()
  {
    return this.delegate.getDate();
  }

  @Override
  public final boolean getDefaultUseCaches()
  {
    return this.delegate.getDefaultUseCaches();
  }

  @Override
  public final boolean getDoInput()
  {
    return this.delegate.getDoInput();
  }

  @Override
  public final boolean getDoOutput()
  {
    return this.delegate.getDoOutput();
  }

  @Override
  public final InputStream getErrorStream()
  {
    // Not wrapped, because getErrorStream declares no exception; it returns null when there is no
    // error body.
    return this.delegate.getErrorStream();
  }

  @Override
  public final long getExpiration()
  {
    return this.delegate.getExpiration();
  }

  @Override
  public final String getHeaderField(int index)
  {
    return this.delegate.getHeaderField(index);
  }

  @Override
  public final long getHeaderFieldDate(String name, long defaultValue)
  {
    return this.delegate.getHeaderFieldDate(name, defaultValue);
  }

  /**
   * defaultValue is returned when the header is absent or is not a valid integer.
   */
  @Override
  public final int getHeaderFieldInt(String name, int defaultValue)
  {
    return this.delegate.getHeaderFieldInt(name, defaultValue);
  }

  @Override
  public final String getHeaderFieldKey(int index)
  {
    return this.delegate.getHeaderFieldKey(index);
  }

  @Override
  public final Map<String, List<String>> getHeaderFields()
  {
    // Catches any Exception, prints it to standard error and returns an immutable empty map, so
    // callers can iterate the result without a try block.
    try {
      return this.delegate.getHeaderFields(); } catch (Exception e) {
      e.printStackTrace(); }
    return Collections.emptyMap();
  }

  @Override
  public final long getIfModifiedSince()
  {
    return this.delegate.getIfModifiedSince();
  }

  @Override
  public final InputStream getInputStream()
    throws IOException
  {
    try
    {
      // The delegate itself throws IOException for 4xx and 5xx statuses; only RuntimeExceptions
      // are converted here.
      return this.delegate.getInputStream();
    } catch (RuntimeException e) {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final boolean getInstanceFollowRedirects()
  {
    return this.delegate.getInstanceFollowRedirects();
  }

  @Override
  public final long getLastModified()
  {
    return this.delegate.getLastModified();
  }

  @Override
  public final OutputStream getOutputStream()
    throws IOException
  {
    try
    {
      // When doOutput is false the delegate throws ProtocolException, which passes through
      // unchanged because it is already an IOException.
      return this.delegate.getOutputStream();
    } catch (RuntimeException e) {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final Permission getPermission()
    throws IOException
  {
    try
    {
      return this.delegate.getPermission();
    }
    catch (RuntimeException e)
    {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final int getReadTimeout()
  {
    return this.delegate.getReadTimeout();
  }

  @Override
  public final String getRequestMethod()
  {
    return this.delegate.getRequestMethod();
  }

  @Override
  public final Map<String, List<String>> getRequestProperties()
  {
    try {
      // URLConnection throws IllegalStateException once it is connected; that exception and any
      // other RuntimeException produce an empty map here.
      return this.delegate.getRequestProperties(); } catch (RuntimeException e) {
      e.printStackTrace(); }
    return Collections.emptyMap();
  }

  @Override
  public final String getRequestProperty(String key)
  {
    return this.delegate.getRequestProperty(key);
  }

  @Override
  public final int getResponseCode()
    throws IOException
  {
    try
    {
      // The first call may send the request itself; runtime failures during that exchange are
      // converted to IOException.
      return this.delegate.getResponseCode();
    } catch (RuntimeException e) {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final String getResponseMessage()
    throws IOException
  {
    try
    {
      return this.delegate.getResponseMessage();
    } catch (RuntimeException e) {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final URL getURL()
  {
    return this.delegate.getURL();
  }

  @Override
  public final boolean getUseCaches()
  {
    return this.delegate.getUseCaches();
  }

  @Override
  public final int hashCode()
  {
    return this.delegate.hashCode();
  }

  @Override
  public final void setAllowUserInteraction(boolean allow)
  {
    this.delegate.setAllowUserInteraction(allow);
  }

  /**
   * Streaming modes must be set before connecting; otherwise the delegate throws
   * IllegalStateException, which is not converted here.
   */
  @Override
  public final void setChunkedStreamingMode(int chunkLength)
  {
    this.delegate.setChunkedStreamingMode(chunkLength);
  }

  @Override
  public final void setConnectTimeout(int timeout)
  {
    this.delegate.setConnectTimeout(timeout);
  }

  @Override
  public final void setDefaultUseCaches(boolean useCaches)
  {
    this.delegate.setDefaultUseCaches(useCaches);
  }

  @Override
  public final void setDoInput(boolean doInput)
  {
    this.delegate.setDoInput(doInput);
  }

  @Override
  public final void setDoOutput(boolean doOutput)
  {
    this.delegate.setDoOutput(doOutput);
  }

  @Override
  public final void setFixedLengthStreamingMode(long contentLength)
  {
    this.delegate.setFixedLengthStreamingMode(contentLength);
  }

  @Override
  public final void setIfModifiedSince(long ifModifiedSince)
  {
    this.delegate.setIfModifiedSince(ifModifiedSince);
  }

  @Override
  public final void setInstanceFollowRedirects(boolean followRedirects)
  {
    this.delegate.setInstanceFollowRedirects(followRedirects);
  }

  @Override
  public final void setReadTimeout(int timeout)
  {
    this.delegate.setReadTimeout(timeout);
  }

  @Override
  public final void setRequestMethod(String method)
    throws ProtocolException
  {
    try
    {
      // Converted to ProtocolException because that is the only checked exception this override
      // may declare; the delegate's own ProtocolException for an unknown method passes through.
      this.delegate.setRequestMethod(method);
    } catch (RuntimeException e) {
      throw new ProtocolException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }

  @Override
  public final void setRequestProperty(String key, String value)
  {
    // Replaces any existing value for the key, whereas addRequestProperty appends another value
    // under the same key.
    this.delegate.setRequestProperty(key, value);
  }

  @Override
  public final void setUseCaches(boolean useCaches)
  {
    this.delegate.setUseCaches(useCaches);
  }

  @Override
  public final String toString()
  {
    return this.delegate.toString();
  }

  @Override
  public final boolean usingProxy()
  {
    return this.delegate.usingProxy();
  }

  @Override
  public final String getHeaderField(String name)
  {
    return this.delegate.getHeaderField(name);
  }

  @Override
  public final void setFixedLengthStreamingMode(int contentLength)
  {
    this.delegate.setFixedLengthStreamingMode(contentLength);
  }

  @Override
  @SuppressWarnings("rawtypes")
  public final Object getContent(Class[] classes)
    throws IOException
  {
    try
    {
      // Same conversion as getContent(); classes lists the preferred result types in order.
      return this.delegate.getContent(classes);
    } catch (RuntimeException e) {
      throw new IOException("System Error: SDK catch HttpURLConnection exception: " 
        + Log.getStackTraceString(e));
    }
  }
}
