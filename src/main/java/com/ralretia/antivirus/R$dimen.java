package com.ralretia.antivirus;

/**
 * Dimension resource IDs, packed as 0xPPTTEEEE like the other R$ classes; values/public.xml
 * pins each resource to the value held here. The fields are not final, so callers read them at run time.
 */
public final class R$dimen {
    private R$dimen() {}
    public static int DIP16 = 0x7f060000;
    public static int margin_size_default = 0x7f060001;
    public static int nq_ad_tumbler_commen_padding = 0x7f060002;
    public static int nq_margin_2dip = 0x7f060003;
    public static int nq_margin_40dip = 0x7f060004;
    public static int nq_margin_4dip = 0x7f060005;
    public static int nq_margin_74dip = 0x7f060006;
    public static int nq_margin_8dip = 0x7f060007;
    public static int radius = 0x7f060008;
    public static int radius_big = 0x7f060009;
    public static int triggerad_type_call_left = 0x7f06000a;
    public static int triggerad_type_call_right = 0x7f06000b;
    public static int triggerad_type_sms_left = 0x7f06000c;
    public static int triggerad_type_sms_right = 0x7f06000d;
    public static int uninstall_activity_header_height = 0x7f06000e;
}
