/*
 * Formats millisecond timestamps as yyyy-MM-dd HH:mm text in the default time zone. A single
 * shared instance does the work, and its fields keep the parts of the last value it formatted.
 */
package com.lorlevo.object;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {
	private static CalendarHelper instance;

	private int YYYY = 0;

	private int MM = 0;

	private int DD = 0;

	private int HH = 0; // hour

	private int mm = 0; // min

	private String year = null;

	private String month = null;

	private String day = null;

	private String hour = null;

	private String minute = null;

	private String dateFormat = null;

	private Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

	private CalendarHelper() {

	}

	public static CalendarHelper getInstance() {
		if (instance == null) {
			instance = new CalendarHelper();
		}
		return instance;
	}

	/**
	 * 将毫秒数格式化成时间字符串
	 * 
	 * @param value
	 * @return 时间字符串,格式: yyyy-MM-dd HH:mm
	 */
	public String format(long value) {
		// Negative input returns an empty string instead of a date.
		if (value < 0) {
			return "";
		}
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		Date date = new Date(value);
		calendar.setTime(date);
		YYYY = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so January's 0 becomes 1 and is printed as 01.
		MM = calendar.get(Calendar.MONTH) + 1;
		DD = calendar.get(Calendar.DATE);
		HH = calendar.get(Calendar.HOUR_OF_DAY);
		mm = calendar.get(Calendar.MINUTE);
		year = parseTime(YYYY);
		month = parseTime(MM);
		day = parseTime(DD);
		hour = parseTime(HH);
		minute = parseTime(mm);
		dateFormat = new StringBuffer(year).append("-").append(month)
				.append("-").append(day).append(" ").append(hour).append(":")
				.append(minute).toString();
		return dateFormat;
	}

	private String parseTime(int time) {
		String result;
		// Pads single digits to two characters: 7 becomes 07, while 12 stays 12.
		if (time < 10) {
			result = new StringBuffer("0").append(String.valueOf(time))
					.toString();
		} else {
			result = String.valueOf(time);
		}
		return result;
	}

}
