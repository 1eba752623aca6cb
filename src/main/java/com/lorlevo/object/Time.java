/*
 * Estimates the server's clock and checks whether that time falls inside a holiday read from the
 * building properties. A successful login triggers fix, which records the send time and requests
 * the server time. The response sets a base value, which currentTimeMills advances with the local
 * clock.
 */
package com.lorlevo.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.ServerTimeResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class Time {

	private static Time instance;

	private long fixTime;

	private long serverTime;
	
	private long clientTime;
	
	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (res != null && res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
				fix();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onUserServerTimeRes(ServerTimeResponse res) {
			if(res.get_ok() == 1) {
				// Half the round trip since fix is taken as the one-way delay. For example, a
				// request sent at 1000 ms and answered at 1200 ms gives 100, so a server time of
				// 50000 becomes 50100.
				long netTime = (System.currentTimeMillis() - fixTime) / 2;
				serverTime = res.getServerTime() + netTime;
				clientTime = System.currentTimeMillis();
			}
		}
	};

	private Calendar start;

	private Calendar end;

	private Time() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties pro = Properties.create("" + GameMIDlet.getPropertiesPath() + "properties_building.properties", "utf-8");
			start = createCalendar(pro.getProperties("节日开始日期"));
			end = createCalendar(pro.getProperties("节日结束日期"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Calendar createCalendar(String day) {
		// A missing property gives null, which makes isOnHoliday return false.
		if(day == null) {
			return null;
		}
		String[] temp = TextUtil.split(day, "-");
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(temp[0]));;
		// The file's month counts from 1, but Calendar's counts from 0.
		c.set(Calendar.MONTH, 0 + Integer.parseInt(temp[1]) - 1);
		c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(temp[2]));
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c;
	}
	
	/**
	 * Unlike getInstance, this always builds a new instance, and each construction registers its
	 * own handler.
	 */
	public static void init() {
		instance = new Time();
	}

	public static Time getInstance() {
		if (instance == null) {
			instance = new Time();
		}
		return instance;
	}

	private void fix() {
		fixTime = System.currentTimeMillis();
		GameMIDlet.getGameNet().getFactory().user_serverTime();
	}

	/**
	 * @return 服务器的当前时间
	 */
	public long currentTimeMills() {
		// Adds the local time elapsed since the last server-time response; before any response
		// both fields are 0, so this returns the local clock.
		return serverTime + (System.currentTimeMillis() - clientTime);
	}

	/**
	 * @return true 如果是节日期间
	 */
	public boolean isOnHoliday() {
		Calendar current = Calendar.getInstance();
		current.setTime(new Date(currentTimeMills()));
		// Both ends are inclusive; end is midnight, so the whole of that day is counted.
		return start != null && end != null && !current.before(start)  && current.getTime().getTime() < end.getTime().getTime() + 24L * 60 * 60 * 1000;
	}


	
}
