// Stand-in for Firebase internal n_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.components;

public class n_2 {
}
