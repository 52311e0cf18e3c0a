package com.ralretia.antivirus;

/**
 * Animation resource IDs, packed as 0xPPTTEEEE like the other R$ classes; values/public.xml
 * pins each resource to the value held here. The fields are not final, so callers read them at run time.
 */
public final class R$anim {
    private R$anim() {}
    public static int app_scan_hold = 0x7f020000;
    public static int fade = 0x7f020001;
    public static int hold = 0x7f020002;
    public static int main_botton_scan_up_anim = 0x7f020003;
    public static int main_title_down_anim = 0x7f020004;
    public static int scan_gradview = 0x7f020005;
    public static int scan_result_fade_in = 0x7f020006;
    public static int scan_title = 0x7f020007;
}
