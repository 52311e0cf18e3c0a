// Stand-in for Volley internal TimeoutError: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.volley;

public class TimeoutError {
}
