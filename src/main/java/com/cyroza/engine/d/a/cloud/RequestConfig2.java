/*
 * Holds the settings for a cloud request: url, app id, secret key, signature string, timeout, a
 * forced flag and key options. The static setters write the fields; RequestConfigBuilder calls
 * them. The static getters serve validation, and the instance getters serve later reads. The
 * no-argument constructor is private, so instances come from the byte constructor that the builder
 * uses.
 */
package com.cyroza.engine.d.a.cloud;

import com.cyroza.engine.scan.config.option.KeyOptions;

public final class RequestConfig2 {
   private String url;
   private String appId;
   private String secretKey;
   private String signature;
   private int timeout;
   private boolean forced;
   private KeyOptions config;

   private RequestConfig2() {
   }

   /**
    * The byte argument is ignored; it only gives package code a way past the private constructor.
    */
   public RequestConfig2(byte unused) {
      this();
   }

   /**
    * Each static setter stores the value in the given instance and returns the value, not the
    * instance, so these calls do not chain; chaining is done by RequestConfigBuilder.
    */
   public static String setUrl(RequestConfig2 target, String value) {
      target.url = value;
      return value;
   }

   public static String setAppId(RequestConfig2 target, String value) {
      target.appId = value;
      return value;
   }

   public static String setSecretKey(RequestConfig2 target, String value) {
      target.secretKey = value;
      return value;
   }

   public static String setSignature(RequestConfig2 target, String value) {
      target.signature = value;
      return value;
   }

   public static int setTimeout(RequestConfig2 target, int value) {
      target.timeout = value;
      return value;
   }

   public static boolean setForced(RequestConfig2 target, boolean value) {
      target.forced = value;
      return value;
   }

   public static KeyOptions setConfig(RequestConfig2 target, KeyOptions value) {
      target.config = value;
      return value;
   }

   /**
    * RequestConfigBuilder.build uses these static getters to check the fields before it hands the
    * instance out.
    */
   public static String getUrlOf(RequestConfig2 target) {
      return target.url;
   }

   public static String getAppId(RequestConfig2 target) {
      return target.appId;
   }

   public static String getSecretKeyOf(RequestConfig2 target) {
      return target.secretKey;
   }

   public static int getTimeoutOf(RequestConfig2 target) {
      return target.timeout;
   }

   public final String getAppId() {
      return this.appId;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getSecretKey() {
      return this.secretKey;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final int getTimeout() {
      return this.timeout;
   }

   public final boolean isForced() {
      return this.forced;
   }

   public final KeyOptions getConfig() {
      return this.config;
   }
}
