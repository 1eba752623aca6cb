package framework.server.game;

/**
 * Scrambles a message payload in place: the bytes, read as one big-endian bit string, are rotated
 * by key bits (modulo the bit length). shiftRight with the same key undoes shiftLeft.
 */
public class BitUtils {

	public static void shiftLeft(byte[] data, int key) {
		rotate(data, key);
	}

	public static void shiftRight(byte[] data, int key) {
		// Widened to long before negating, so Integer.MIN_VALUE does not overflow.
		rotate(data, -(long) key);
	}

	private static void rotate(byte[] data, long bits) {
		int n = data.length;
		if (n == 0) {
			return;
		}
		long total = 8L * n;
		// The double modulo turns negative shifts positive: -3 bits on 2 bytes (16 bits) gives 13.
		int s = (int) (((bits % total) + total) % total);
		if (s == 0) {
			return;
		}
		// Reads come from a copy because output bytes overwrite input bytes that are still needed.
		byte[] src = (byte[]) data.clone();
		int skip = s >>> 3;
		int r = s & 7;
		for (int i = 0; i < n; i++) {
			int hi = src[(i + skip) % n] & 0xff;
			int lo = src[(i + skip + 1) % n] & 0xff;
			// With r = 0, lo >>> 8 is 0 for a byte value, so whole bytes just move.
			data[i] = (byte) ((hi << r) | (lo >>> (8 - r)));
		}
	}
}
