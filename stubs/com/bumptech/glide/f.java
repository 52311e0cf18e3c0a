// Stand-in for Glide internal f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide;

public class f {
    public void f(com.android.volley.VolleyError p0) { }
    public void g(java.lang.Object p0, boolean p1) { }
    public void h(java.lang.Object p0) { }
    public void i(com.library.ad.data.net.response.BaseResponse p0) { }
}
