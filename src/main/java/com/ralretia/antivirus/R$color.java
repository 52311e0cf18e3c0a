package com.ralretia.antivirus;

/**
 * Colour resource IDs, packed as 0xPPTTEEEE like the other R$ classes; values/public.xml
 * pins each resource to the value held here. The fields are not final, so callers read them at run time.
 */
public final class R$color {
    private R$color() {}
    public static int activity_shading_bg_startcolor = 0x7f050000;
    public static int common_title_bg_color = 0x7f050001;
    public static int main_first = 0x7f050002;
    public static int nq_00000000 = 0x7f050003;
    public static int nq_242424 = 0x7f050004;
    public static int nq_39a832 = 0x7f050005;
    public static int nq_8d8d8d = 0x7f050006;
    public static int nq_9e9e9e = 0x7f050007;
    public static int nq_baike_bg_color = 0x7f050008;
    public static int nq_d42f2f = 0x7f050009;
    public static int nq_e43f3f = 0x7f05000a;
    public static int nq_ff6d00 = 0x7f05000b;
    public static int nq_ff7521 = 0x7f05000c;
    public static int nq_ffffff = 0x7f05000d;
    public static int nq_title_light_color = 0x7f05000e;
    public static int scan_danger_title_bg_color = 0x7f05000f;
    public static int scan_result_safe_bg_color = 0x7f050010;
    public static int waveColorPrimary = 0x7f050011;
    public static int white = 0x7f050012;
    public static int wifi_home_nowifi_bg_startcolor = 0x7f050013;
    public static int wifi_home_undetected_bg_startcolor = 0x7f050014;
}
