/*
 * Maps XML resource names to the integer IDs used to load them.
 */
package com.ralretia.antivirus;

public final class R$xml {
   public static int network_security_config = 2131886083;
   public static int remote_config_defaults = 2131886084;

   private R$xml() {
   }
}
