// Stand-in for Guava internal g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.util.concurrent;

public class g extends com.google.common.util.concurrent.o_2 {
}
