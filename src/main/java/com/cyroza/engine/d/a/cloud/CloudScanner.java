/*
 * Sends batches of scan tasks to a cloud service with a bounded retry loop. The constructor
 * derives an app id from the package name and SDK version, and RequestConfigBuilder validates the
 * request settings. It also stores the retry count, the delay and the batch value. scanBatch then
 * calls CloudScanClient.scan once per attempt, sleeping after each failure. It returns the
 * service's tasks, or it hands the input tasks back with their cloud fields cleared. A cancelled
 * flag is read before each attempt and stops further requests.
 */
package com.cyroza.engine.d.a.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.digest.Md5Util;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CloudScanner implements CloudScanApi {
   private final RequestConfig2 config;
   private final Context context;
   /**
    * Checked before every attempt; once true, no further request is sent.
    */
   private volatile boolean cancelled;
   private final int retries;
   private final long retryDelay;
   private final int batchSize;

   public CloudScanner(SdkModule module, CloudScanConfig cloudConfig) {
      this.context = module.getContext();
      String version = module.getVersion();
      String pkgName = module.getContext().getPackageName();
      // Fallback id, used when the version or package name is empty or the hash comes out empty;
      // build() accepts it because it is non-empty.
      String appId = "error";
      if(!TextUtils.isEmpty(version) && !TextUtils.isEmpty(pkgName)) {
         Locale locale = Locale.US;
         // The app id is the lowercased MD5 text of the upper-cased package name followed by the
         // upper-cased version. Locale.US keeps the case mapping the same whatever the device
         // language.
         pkgName = Md5Util.md5Text(pkgName.toUpperCase(locale).concat(version.toUpperCase(locale))).toLowerCase(locale);
         if(!TextUtils.isEmpty(pkgName)) {
            appId = pkgName;
         }
      }

      RequestConfigBuilder builder = new RequestConfigBuilder();
      String url = cloudConfig.getUrl();
      builder = builder.setUrl(url).setSignature("3.0");
      String cred = cloudConfig.getCredential();
      builder = builder.setSecretKey(cred).setAppId(appId);
      int reqTimeout = cloudConfig.getRequestTimeout();
      builder = builder.setTimeout(reqTimeout);
      boolean connClose = cloudConfig.isConnectionClose();
      // build() throws CloudScanException when the url, app id or secret key is empty, or when the
      // timeout is below 50 ms, so a bad cloud configuration fails here rather than on the first
      // scan.
      this.config = builder.setForced(connClose).setConfig(cloudConfig.getKeyOptions()).build();
      this.retries = cloudConfig.getRetryCount();
      this.retryDelay = cloudConfig.getRetryDelay();
      // Passed unchanged as the fourth argument of CloudScanClient.scan on every attempt.
      this.batchSize = cloudConfig.getCategory();
   }

   public final List scanBatch(List tasks) {
      // Null or empty input returns an empty list and sends no request.
      if(tasks != null && !tasks.isEmpty()) {
         boolean timedOut = false;
         int attempt = 1;
         List results;
         while(true) {
            // Attempts run from 1 to retries, so retries 3 allows attempts 1, 2 and 3. With
            // retries of 0 or less, nothing is sent and results stays null, which leads to the
            // fallback branch.
            if(attempt > this.retries || this.cancelled) {
               results = null;
               break;
            }

            try {
               results = CloudScanClient.scan(this.context, this.config, tasks, this.batchSize);
            } catch (CloudRequestException e) {
               Logger2.logError(e);
               Logger2.logFormat("CloudScan",
                     "exception occur when cloud scan with %s try, try scan after %s ms", Integer.valueOf(attempt),
                     Long.valueOf(this.retryDelay));
               long delay = this.retryDelay;
               try {
                  // The delay also follows the last failed attempt; an interrupt ends the
                  // attempts and keeps the thread's interrupt flag set.
                  Thread.sleep(delay);
               } catch (InterruptedException ignored) {
                  Thread.currentThread().interrupt();
                  results = null;
                  break;
               }

               attempt++;
               // A socket timeout on any failed attempt marks the whole batch as timed out, even
               // if a later attempt fails for another reason.
               if(e.getCause() instanceof SocketTimeoutException) {
                  Logger2.logMessage("cloud batch scan timeout");
                  timedOut = true;
               }
               continue;
            }
            // Reached only after a scan call returned without throwing, whatever list it returned.
            break;
         }

         // Non-empty results are returned as given. A null or empty answer falls through to the
         // fallback, whether it came from a call that did not throw, from running out of attempts
         // or from an interrupt.
         if(results != null && !results.isEmpty() || tasks.isEmpty()) {
            // scale the reported time by the number of attempts it took
            if(attempt != 1 && results != null && !results.isEmpty()) {
               // attempt still holds the number of the successful call, because it only grows
               // after a failure. A first-try success leaves times untouched, while success on the
               // third try turns a lastScanTime of 200 into 600.
               Iterator iterator = results.iterator();
               while(iterator.hasNext()) {
                  ((ScanTask)iterator.next()).lastScanTime *= (long)attempt;
               }
            }
         } else {
            // no cloud answer: hand back the input tasks with cleared results
            ArrayList fallback = new ArrayList();
            results = fallback;
            // The input task objects themselves are changed and returned, so the caller's own list
            // also shows the new errorCode and the cleared cloud fields.
            for(ScanTask task : (List<ScanTask>)tasks) {
               if(timedOut) {
                  // errorCode 1 means at least one attempt timed out. 0 covers every other
                  // failure, including cancellation and the case where no attempt ran.
                  task.errorCode = 1;
               } else {
                  task.errorCode = 0;
               }

               task.cloudResult = null;
               task.cloudDetail = null;
               fallback.add(task);
            }
         }

         return results;
      } else {
         return Collections.emptyList();
      }
   }
}
