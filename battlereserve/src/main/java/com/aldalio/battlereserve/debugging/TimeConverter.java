package com.aldalio.battlereserve.debugging;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeConverter {
	/**
	 * The date and time of a moment in milliseconds, readable.
	 */
	public static String convertToString(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}
}
