/*
 * Checked failure of a cloud request; CloudScanner reads its cause to detect socket timeouts.
 */
package com.cyroza.engine.d.a.cloud;

public final class CloudRequestException extends Exception {
   public CloudRequestException(String message) {
      super(message);
   }

   public CloudRequestException(String message, Throwable cause) {
      super(message, cause);
   }
}
