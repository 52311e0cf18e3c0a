/*
 * IDs for raw resources; cfg's 2131623937 is 0x7f0e0001 (type byte 0x0e), and later values skip
 * numbers.
 */
package com.ralretia.antivirus;

public final class R$raw {
    private R$raw() {}
    public static int cfg = 2131623937;
    public static int extra = 2131623940;
    public static int mnqvirus = 2131623943;
    public static int nqandroidvirus = 2131623944;
    public static int nqvirus = 2131623945;
    public static int nqwhitelist = 2131623946;
}
