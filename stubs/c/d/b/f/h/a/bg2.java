// Stand-in for old obfuscated Google Mobile Ads bg2 (ad-client factory): a token passed to jg2.
package c.d.b.f.h.a;

public class bg2 {
}
