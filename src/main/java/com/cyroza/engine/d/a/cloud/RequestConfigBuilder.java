/*
 * Fluent builder that fills one RequestConfig2 and checks it in build. Each setter writes straight
 * into the shared instance and returns the builder. build validates the url, app id, secret key
 * and timeout in that order and returns that same instance, so a setter called after build changes
 * the config that was already handed out.
 */
package com.cyroza.engine.d.a.cloud;

import android.text.TextUtils;

import com.cyroza.engine.scan.config.option.KeyOptions;

public final class RequestConfigBuilder {
   /**
    * Created once per builder; build always returns this very object.
    */
   private final RequestConfig2 config = new RequestConfig2((byte)0);

   public final RequestConfigBuilder setUrl(String url) {
      RequestConfig2.setUrl(this.config, url);
      return this;
   }

   public final RequestConfigBuilder setAppId(String appId) {
      RequestConfig2.setAppId(this.config, appId);
      return this;
   }

   public final RequestConfigBuilder setSecretKey(String secretKey) {
      RequestConfig2.setSecretKey(this.config, secretKey);
      return this;
   }

   public final RequestConfigBuilder setSignature(String signature) {
      RequestConfig2.setSignature(this.config, signature);
      return this;
   }

   public final RequestConfigBuilder setTimeout(int timeout) {
      RequestConfig2.setTimeout(this.config, timeout);
      return this;
   }

   public final RequestConfigBuilder setForced(boolean forced) {
      RequestConfig2.setForced(this.config, forced);
      return this;
   }

   public final RequestConfigBuilder setConfig(KeyOptions options) {
      RequestConfig2.setConfig(this.config, options);
      return this;
   }

   public final RequestConfig2 build() {
      // The checks run in order, so when both the url and the app id are missing, only the url
      // message is thrown.
      if(TextUtils.isEmpty(RequestConfig2.getUrlOf(this.config))) {
         throw new CloudScanException("request url is null or unset!");
      } else if(TextUtils.isEmpty(RequestConfig2.getAppId(this.config))) {
         throw new CloudScanException("app id is null or unset!");
      } else if(TextUtils.isEmpty(RequestConfig2.getSecretKeyOf(this.config))) {
         throw new CloudScanException("secret key is null or unset!");
      } else {
         // unset timeout falls back to 5000 ms
         if(RequestConfig2.getTimeoutOf(this.config) == 0) {
            RequestConfig2.setTimeout(this.config, 5000);
         }

         // The 5000 default is applied before this bound, so an unset timeout passes. A negative
         // value or any value from 1 to 49 throws: 30 fails, while 50 passes.
         if(RequestConfig2.getTimeoutOf(this.config) < 50) {
            throw new CloudScanException("connect timeout is negative or too small!");
         } else {
            return this.config;
         }
      }
   }
}
