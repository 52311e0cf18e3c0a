package app.network;

import java.util.concurrent.TimeUnit;

import app.installations.RequestUtils;
import app.time.TimeSource;

/**
 * Controller to define whether the app can perform server requests or should back off as the server
 * is busy.
 */
public final class BackoffPolicy {

  /**
   * Time after which canRequest allows a call again; it is only consulted while failureCount is
   * above zero.
   */
  public long nextRetryTime;
  public int failureCount;
  public final RequestUtils clock;

  public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

  /**
   * Creates the shared TimeSource and RequestUtils on first use; later policies reuse the same
   * RequestUtils as clock.
   */
  public BackoffPolicy() {
    if (TimeSource.shared == null) {
      TimeSource.shared = new TimeSource(2);
    }
    TimeSource timeSource = TimeSource.shared;
    if (RequestUtils.instance == null) {
      RequestUtils.instance = new RequestUtils(timeSource);
    }
    this.clock = RequestUtils.instance;
  }
  
  /**
   * Codes 429 and 5xx get exponential backoff plus up to 999 ms of random jitter, capped at 30
   * minutes (1,800,000 ms); e.g. failureCount 3 gives 8 ms plus jitter. Any other code returns a
   * full day.
   */
  public synchronized long getRetryDelay(int httpCode) {
    boolean timeToWait = false;
    if (httpCode == 429 || (httpCode >= 500 && httpCode < 600)) {
      timeToWait = true;
    }

    // apply exponential backoff
    if (timeToWait) {
        double waitTime = Math.pow(2, failureCount);
        // add a random number of milliseconds
        waitTime += (long) (Math.random() * 1000.0);
        return (long) Math.min(waitTime, THIRTY_MINUTES_MILLIS);
    } else {
        // otherwise wait a full day
        return ONE_DAY_MILLIS;
    }
  }

  /**
   * Returns whether the policy should allow executing the next HTTP call.
   *
   * @return true if we should allow a new server call.
   */
    public synchronized boolean canRequest() {
        // After reset() this is true at once, even though nextRetryTime keeps its old value.
        return failureCount == 0 || System.currentTimeMillis() > nextRetryTime;
    }

  /** Resets the failure count. */
    public synchronized void reset() {
        failureCount = 0;
    }

  /**
   * Records the successful/unsuccessful HTTP code.
   *
   * @param httpCode the server call response code (examples: 20X, 30X, 429, 50X).
   */
  public synchronized void recordResponse(int httpCode) {
    // 2xx, 401 and 404 count as settled and clear the failure count; everything else counts as a
    // failure.
    if ((httpCode >= 200 && httpCode < 300) || httpCode == 401 || httpCode == 404) {
      reset();
    } else {
      // Incremented before getRetryDelay, so the first failure already waits 2^1 ms plus jitter.
      failureCount++;
      long delay = getRetryDelay(httpCode);
      nextRetryTime = System.currentTimeMillis() + delay;
    }
  }

}
