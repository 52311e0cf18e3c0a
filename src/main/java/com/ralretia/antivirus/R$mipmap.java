/*
 * Launcher icon mipmap IDs; 2131558400 is 0x7f0d0000, type byte 0x0d, and the rest step by one.
 */
package com.ralretia.antivirus;

public final class R$mipmap {
    private R$mipmap() {}
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_background = 2131558401;
    public static int ic_launcher_foreground = 2131558402;
    public static int ic_launcher_round = 2131558403;
}
