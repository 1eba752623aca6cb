/*
 * Loads key=value text into a Hashtable. The text comes either from a classpath resource or from
 * any stream decoded with the given charset. Lines are split only on CRLF. Lookups of missing keys
 * give an empty string.
 */
package com.util.properties;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 属性类，用来处理属性文件
 *
 */
public class Properties {

	/**
	 * Class used to resolve resource paths, looked up once by name and then reused.
	 */
	static Class propertiesClass;
	
	private Hashtable table;
	private Properties() {
		table = new Hashtable();
	}
	
	/**
	 * 获取数据
	 * @param name
	 * @return
	 */
	public String getProperties(String name) {
		if (table.containsKey(name)) {
			return (String)table.get(name);
		}
		else {
			return "";
		}
	}

	/**
	 * 读取资源文件并解析为属性
	 * @param url
	 * @param format
	 * @return
	 * @throws IOException
	 */
	public static Properties create(String url, String format) throws IOException {
		Class c = propertiesClass;
		if (c == null) {
			try {
				c = Class.forName("com.util.properties.Properties");
			} catch (ClassNotFoundException e) {
				
				throw new NoClassDefFoundError(e.getMessage());
			}
			propertiesClass = c;
		}
		// The path is resolved as Class.getResourceAsStream resolves it, relative to this class's
		// package unless it starts with a slash.
		return Properties.create(c.getResourceAsStream(url), format);
	}
	/*
	 * key=value
	 * \r\n分割，最后一行可以附加\r\n
	 */
	public static Properties create(InputStream is, String format) throws IOException {
		Properties properties = new Properties();
		
		int length;
		byte[] data = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Reads the whole stream into memory in 1 KB chunks before decoding.
		do {
			length = is.read(data);
			if (length == -1) {
				break;
			}
			baos.write(data, 0, length);
		}while(true);
		baos.flush();
		data = baos.toByteArray();
		baos.close();
		
		String text = new String(data, format);
		// Trimming drops leading and trailing whitespace, including a final CRLF. The last line is
		// then handled after the loop.
		text = text.trim();
		int startIndex = 0;
		String flag = "\r\n";
		// Each CRLF-ended line is split at its first '='. The key is kept untrimmed and the value
		// is trimmed. Lines without '=' are ignored, and a repeated key keeps the last value. For
		// "a= 1\r\nb=2", the loop stores a -> "1" and the tail stores b -> "2".
		while (true) {
			int index = text.indexOf(flag, startIndex);
			if (index == -1) {
				break;
			}
			else {
				String temp = text.substring(startIndex, index);
				startIndex = index + flag.length();
				int flagIndex = temp.indexOf("=");
				if (flagIndex != -1) {
					String key = temp.substring(0, flagIndex);
					String value = temp.substring(flagIndex + 1, temp.length()).trim();
					properties.table.put(key, value);
				}
			}
		}
		// Parses whatever follows the last CRLF as the final line.
		if (!text.endsWith(flag)) {
			String temp = text.substring(startIndex, text.length());
			int flagIndex = temp.indexOf("=");
			if (flagIndex != -1) {
				String key = temp.substring(0, flagIndex);
				String value = temp.substring(flagIndex + 1, temp.length()).trim();
				properties.table.put(key, value);
			}
		}
		
		return properties;
	}
	
	public static String readFile(String url, String format) throws IOException {
		Class c = propertiesClass;
		if (c == null) {
			try {
				c = Class.forName("com.util.properties.Properties");
			} catch (ClassNotFoundException e) {
				
				throw new NoClassDefFoundError(e.getMessage());
			}
			propertiesClass = c;
		}
		// Reads the whole resource, closes the stream, and returns the decoded text trimmed.
		InputStream is = c.getResourceAsStream(url);
		int length;
		byte[] data = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		do {
			length = is.read(data);
			if (length == -1) {
				break;
			}
			baos.write(data, 0, length);
		}while(true);
		baos.flush();
		data = baos.toByteArray();
		baos.close();
		is.close();
		
		return new String(data, format).trim();
	}
}
