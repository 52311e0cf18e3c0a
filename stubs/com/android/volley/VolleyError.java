// Stand-in for Volley internal VolleyError: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.volley;

public class VolleyError extends java.lang.Exception {
}
