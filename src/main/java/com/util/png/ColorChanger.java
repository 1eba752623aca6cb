/*
 * Hook that rewrites a span of a byte array in place, given its start index and length.
 */
package com.util.png;

public abstract class ColorChanger {

	abstract void change(byte[] data, int index, int length);
}
