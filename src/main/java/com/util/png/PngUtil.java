/*
 * Recolours a PNG by rewriting its PLTE chunk in place. It finds the chunk, reads its big-endian
 * length, and lets a ColorChanger overwrite the palette bytes. It then recomputes that chunk's CRC
 * with a lookup table built once in the singleton's constructor.
 */
package com.util.png;

public class PngUtil {

	/**
	 * CRC-32 lookup table, one entry per byte value.
	 */
	private int[] crc_table = new int[256];
	
	// 单例模式
	private static PngUtil instance;
	private PngUtil() {
		int c;
	    int k;

	    // Builds the standard reflected CRC-32 table with polynomial 0xedb88320. Each entry runs
	    // eight shift-and-xor steps.
	    for (int n = 0; n < 256; n++)
	      {
	        c = n;
	        k = 8;
	        while (--k >= 0)
	          if ((c & 1) != 0)
	            c = 0xedb88320 ^ (c >>> 1);
	          else		// 逻辑无符号右移，右移动后在头上补0；算数一般在头上补1
	            c >>>= 1;
	        crc_table[n] = c;
	      }
	}
	
	public static PngUtil getInstance() {
		if (instance == null) {
			instance = new PngUtil();
		}
		return instance;
	}
	
	/**
	 * 改变PNG颜色
	 * @param data
	 * @param changer
	 * @return
	 */
	public byte[] change(byte[] data, ColorChanger changer) {
		// The index points at the chunk type, so the 4-byte length sits just before it and the
		// data starts 4 bytes after it.
		int index = findPLTE(data);
		if (index != -1) {
			int PLTE_length = 0;
			{
				PLTE_length |= (data[index - 4] & 0xff) << 24;
				PLTE_length |= (data[index - 3] & 0xff) << 16;
				PLTE_length |= (data[index - 2] & 0xff) << 8;
				PLTE_length |= (data[index - 1] & 0xff);
			}
			int dataptr = index + 4;
			changer.change(data, dataptr, PLTE_length);	// 颜色的数据长度一般不长
			// The PNG CRC covers the chunk type plus its data, so it starts at dataptr - 4 and
			// spans PLTE_length + 4 bytes. It is written right after the data. With a length of 6,
			// the CRC covers 10 bytes and lands at index + 10.
			writeCRC(data, calc_crc(data, dataptr - 4, PLTE_length + 4),
					dataptr + PLTE_length);
		}
		return data;
	}
	
	/**
	 * 从png数据中获取颜色集合的位置
	 * @param temp
	 * @return
	 */
	private int findPLTE(byte[] temp) {
		int i;
		// Starts at 8 to skip the PNG signature. Returns the first match of the chunk name.
		for (i = 8; i < temp.length - 4; i++) {
			if (temp[i] == 'P' && temp[i + 1] == 'L' && temp[i + 2] == 'T' && temp[i + 3] == 'E') {
				return i;
			}
		}
		i = -1;
		return i;
	}
	
	private long calc_crc(byte[] buf, int off, int len) {
		// Starts from all ones and inverts at the end, as CRC-32 requires. writeCRC only uses the
		// low 32 bits.
		int c = -1;

		while (--len >= 0) {
			c = crc_table[(c ^ buf[off]) & 0xff] ^ (c >>> 8);
			off++;
		}
		return c ^ -1;
	}
	
	private void writeCRC(byte[] temp, long crc, int off) {
		temp[off++] = (byte)((crc >>> 24) & 0xff);
		temp[off++] = (byte)((crc >>> 16) & 0xff);
		temp[off++] = (byte)((crc >>> 8) & 0xff);
		temp[off++] = (byte)(crc & 0xff);
	}
}
