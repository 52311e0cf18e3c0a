// Stand-in for Volley internal VolleyError: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.volley;

public class VolleyError {
}
