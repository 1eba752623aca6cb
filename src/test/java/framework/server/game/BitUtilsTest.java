/*
 * Checks BitUtils. shiftRight must undo shiftLeft for every tried length (including empty) and
 * every tried key (including keys above 32 and very large ones). shiftLeft must rotate the whole
 * array's bits left with wrap-around.
 */
package framework.server.game;

import static org.junit.Assert.assertArrayEquals;

import java.util.Random;

import org.junit.Test;

public class BitUtilsTest {

	@Test
	public void shiftRightUndoesShiftLeftForEveryLengthAndKey() {
		Random random = new Random(1);
		int[] lengths = {0, 1, 4, 13, 64};
		int[] keys = {1, 7, 9, 31, 33, 104, 999999};
		for (int n : lengths) {
			for (int key : keys) {
				byte[] data = new byte[n];
				random.nextBytes(data);
				byte[] original = (byte[]) data.clone();
				BitUtils.shiftLeft(data, key);
				BitUtils.shiftRight(data, key);
				assertArrayEquals("length " + n + " key " + key, original, data);
			}
		}
	}

	@Test
	public void shiftLeftRotatesThePayloadBits() {
		byte[] data = {0x00, 0x00, 0x00, (byte) 0xC8};
		BitUtils.shiftLeft(data, 1);
		// 0xC8 shifted left by one bit is 0x190, so the carry crosses into the byte before it.
		assertArrayEquals(new byte[] {0x00, 0x00, 0x01, (byte) 0x90}, data);
		byte[] wrap = {(byte) 0x80, 0x00, 0x00, 0x01};
		// On 4 bytes, key 33 acts like 1: 0x80000001 rotated left by one bit carries the top bit
		// round to the bottom, giving 0x00000003.
		BitUtils.shiftLeft(wrap, 33);
		assertArrayEquals(new byte[] {0x00, 0x00, 0x00, 0x03}, wrap);
	}
}
