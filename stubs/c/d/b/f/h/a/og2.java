// Stand-in for old obfuscated Google Mobile Ads og2 (client registry): the singleton j holding the ad-client factory b.
package c.d.b.f.h.a;

public class og2 {
    public static final og2 j = new og2();

    public final bg2 b = new bg2();
}
