// Stand-in for Volley internal Request: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.volley;

public class Request {
}
