/*
 * Formats a count of seconds as zero-padded clock text and shortens large numbers for display.
 */
package com.lorlevo.util;

public class StringUtil {

	/**
	 * For example 3725 seconds gives "01:02:05"; hours of 100 or more print all their digits.
	 */
	public static String getTime(long time){
		
		long hour = time/3600;
		long l = time%3600;
		
		long min = l/60;
		long second = l%60;
		
		StringBuffer buffer = new StringBuffer();
		if(hour>=10){
			buffer.append(hour);
		}else{
			buffer.append("0").append(hour);
		}
		buffer.append(":");
		if(min>=10){
			buffer.append(min);
		}else{
			buffer.append("0").append(min);
		}
		buffer.append(":");
		if(second>=10){
			buffer.append(second);
		}else{
			buffer.append("0").append(second);
		}
		return buffer.toString();
	}
	
	/**
	 * Drops the hour part when it is zero, e.g. 125 gives "02:05" while 3725 gives "01:02:05".
	 */
	public static String getShortTime(long time){
		
		long hour = time/3600;
		long l = time%3600;
		
		long min = l/60;
		long second = l%60;
		
		StringBuffer buffer = new StringBuffer();
		if(hour>0){
			if(hour>=10){
				buffer.append(hour);
			}else{
				buffer.append("0").append(hour);
			}
			buffer.append(":");
		}
		
		if(min>=10){
			buffer.append(min);
		}else{
			buffer.append("0").append(min);
		}
		buffer.append(":");
		if(second>=10){
			buffer.append(second);
		}else{
			buffer.append("0").append(second);
		}
		return buffer.toString();
	}
	
	/**
	 * 得到数值
	 */
	public static String getNum(long num){
		String shortNum;
		// Numbers of one million or more are shown in units of ten thousand (万), truncated, e.g.
		// 1234567 gives "123万".
		if(num>=1000000){ //超过百万
			long numT=num/10000;
			shortNum=numT+"万";
		}else{
			shortNum=String.valueOf(num);
		}
		return shortNum;
		
	}
}
