// Stand-in for old obfuscated Google Mobile Ads qa (mediation adapter creator): a token passed to jg2.
package c.d.b.f.h.a;

public class qa {
}
