// Stand-in for Guava internal g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.util.concurrent;

public class g extends com.google.common.util.concurrent.o_2 {
}
