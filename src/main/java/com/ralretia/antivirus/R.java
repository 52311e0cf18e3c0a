package com.ralretia.antivirus;

/**
 * Joins the two spellings the code uses: R.id.x reads the static field R$id.x through a null
 * reference of type R$id, so both name the same value.
 */
@SuppressWarnings("static-access")
public final class R {
    private R() {}
    public static final R$anim anim = null;
    public static final R$color color = null;
    public static final R$dimen dimen = null;
    public static final R$drawable drawable = null;
    public static final R$id id = null;
    public static final R$integer integer = null;
    public static final R$layout layout = null;
    public static final R$mipmap mipmap = null;
    public static final R$raw raw = null;
    public static final R$string string = null;
    public static final R$style style = null;
    public static final R$styleable styleable = null;
    public static final R$xml xml = null;
}
