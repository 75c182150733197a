/*
 * Keeps an offset between the device clock and the server clock, and turns timestamps and
 * durations into display strings for the shop UI. setServerTime stores the local clock minus the
 * server time in time_delta. getExactlyCurrentTime subtracts that offset back out to estimate the
 * server's current time. isOvertime, getProductPublishTime and bindCountdownStyleTextView all
 * measure against that estimate, so before setServerTime runs they see the local clock plus one
 * millisecond. The other formatters render epoch milliseconds with SimpleDateFormat in the
 * device's default time zone, or split a millisecond count into hours, minutes and seconds.
 */
package com.jalterio.shop.base.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class YMTTimeUtil {
	/**
	 * Local clock minus server clock, in milliseconds; a positive value means the device runs
	 * ahead. Shared static state, read only through getExactlyCurrentTime.
	 */
	public static long time_delta = -1;


	public static void setServerTime(String server_time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The server string is read as GMT+8 wall time, so "2016-06-06 18:00:00" maps to 10:00
		// UTC. On a parse failure the stack trace is printed and time_delta keeps its previous
		// value.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		Date sv_time = null;
		try {
			sv_time = sdf.parse(server_time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (null != sv_time) {
			time_delta = System.currentTimeMillis() - sv_time.getTime();
		}
	}

	/**
	 * Same as the string overload, but takes the server's epoch milliseconds directly, so no time
	 * zone is involved.
	 */
	public static void setServerTime(long timeInMills) {
		time_delta = System.currentTimeMillis() - timeInMills;
	}

	public static boolean isOvertime(String stopTime) {
		// True once stopTime is at or before the estimated server time; a null stopTime converts
		// to 0, so it always counts as over.
		return convertDateToMillisecond(stopTime) - getExactlyCurrentTime() <= 0;
	}

	public static long getExactlyCurrentTime() {
		return System.currentTimeMillis() - time_delta;
	}


	/**
	 * Parsing is delegated to DateUtil.formatString with the full date-time pattern; a null input
	 * yields 0, the epoch.
	 */
	public static long convertDateToMillisecond(String stopTime) {
		long millisecond = 0;

		if (stopTime != null) {
			java.util.Date d = DateUtil.formatString(stopTime, "yyyy-MM-dd HH:mm:ss");
			millisecond = d.getTime();
		}
		return millisecond;
	}

	/**
	 *
	 * @param beginTime 比较的时间
	 * @return
	 * <p>
	 * 返回类型： String <br>
	 * </p>
	 */
	public static String getProductPublishTime(long beginTime) {
		// Non-positive timestamps give an empty string, without the "发布于" prefix.
		if (beginTime <= 0) {
			return "";
		}
		String intervalTime = "刚刚";
		long endTime = YMTTimeUtil.getExactlyCurrentTime();
		long subTime = endTime - beginTime;
		// A beginTime in the future keeps "刚刚". Example: 90 minutes ago gives minutes=90, hours=1,
		// days=0, so "1小时前"; 25 hours ago gives days=1, so the plain date is shown instead.
		if (subTime > 0) {
			long minutes = subTime / (1000 * 60);
			long hours = minutes / (60);
			long days = hours / 24;
			if (days > 0) {
				intervalTime = DateUtil.format(beginTime, "yyyy-MM-dd");
			} else if (hours > 0) {
				intervalTime = hours + "小时前";
			} else if (minutes > 0) {
				intervalTime = minutes + "分钟前";
			} else {
				intervalTime = "刚刚";
			}
		}
		return "发布于 " + intervalTime;
	}

	public static Date convertTimestampToDate(String stopTime) {
		// stopTime here is epoch milliseconds written as a decimal string, not a formatted date;
		// non-numeric input makes Long.parseLong throw NumberFormatException.
		Date date = new Date(Long.parseLong(stopTime));
		return date;
	}

	/**
	 * Builds HH:mm by hand from the deprecated Date getters, which use the default time zone; 9:05
	 * becomes "09:05".
	 */
	public static String getBigHomeGuessBottomTimeFormat(Date date) {
		String timeStr = "";
		if (date.getHours() < 10) {
			timeStr += "0" + date.getHours() + ":";
		} else {
			timeStr += date.getHours() + ":";
		}

		if (date.getMinutes() < 10) {
			timeStr += "0" + date.getMinutes();
		} else {
			timeStr += date.getMinutes();
		}

		return timeStr;
	}

	public static String convertDate(String pattern, long mil) {
		// Locale.CHINA fixes localized names in the pattern regardless of the device locale; the
		// time zone is still the default.
		DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(new Date(mil));
	}

	public static void bindCountdownStyleTextView(String stopTime, TextView remainTimeTxt) {
		if (remainTimeTxt == null)
			return;
		Date update_time = YMTTimeUtil.convertTimestampToDate(stopTime);
		// stopTime is an epoch-millisecond string; the remaining time is truncated to whole
		// minutes against the estimated server time.
		long currTimeDifMinutes = (update_time.getTime() - YMTTimeUtil.getExactlyCurrentTime()) / 60000;

		// Only when 2 to 15 whole minutes remain is the view coloured, labelled and made visible;
		// outside that range the TextView is left exactly as it was.
		if (currTimeDifMinutes <= 15 && currTimeDifMinutes > 1) {
			remainTimeTxt.setTextColor(Color.parseColor("#cc3333"));
			remainTimeTxt.setText("距结束\n" + (currTimeDifMinutes) + "分钟");
			remainTimeTxt.setVisibility(View.VISIBLE);
		}
	}

	public static String getFormatDateForBuyerShow(long mills) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(mills);
		String f = format.format(date.getTime());
		// The fixed-width pattern lets fixed substring offsets pick out MM, dd and HH:mm.
		String month = f.substring(5, 7);
		String day = f.substring(8, 10);
		String time = f.substring(11, 16);
		// Leading zeros are stripped from month and day but not from the time, so 2016-06-06 09:05
		// becomes "6月6日 09:05".
		if (month.startsWith("0"))
			month = String.valueOf(month.charAt(1));
		if (day.startsWith("0"))
			day = String.valueOf(day.charAt(1));
		return month + "月" + day + "日 " + time;
	}

	/**
	 * yyyy-mm-dd
	 *
	 * @param mills
	 * @return
	 */
	public static String getFormatDateForCollection(long mills) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(mills);
		String f = format.format(date.getTime());
		String year = f.substring(0, 4);
		String month = f.substring(5, 7);
		String day = f.substring(8, 10);
		String time = f.substring(11, 16);
		return year + "-" + month + "-" + day;
	}

	/**
	 * 毫秒到yyyy-MM-dd HH:mm:ss字符串
	 *
	 * @param mills 毫秒
	 * @return String
	 */
	public static String getFormatDate(long mills) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(mills);
		String f = format.format(date.getTime());
		return f;
	}

	/**
	 * @param str 字符串样式,比如yyyy-MM-dd HH:mm:ss
	 * @param mills 毫秒
	 * @return 样式化时间后的字符串
	 */
	public static String getFormatDate(long mills, String str) {
		DateFormat format = new SimpleDateFormat(str);
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(mills);
		String f = format.format(date.getTime());
		return f;
	}

	public static String getCouponExpireTime(long mills) {
		// Two-digit year with minutes and no seconds, e.g. "16/06/06 18:02 到期".
		DateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm");
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(mills);
		String f = format.format(date.getTime());
		return f + " 到期";
	}

	/**
	 * 从ms里计算出小时、分、秒
	 *
	 * @param millisecond 传入的毫秒值
	 * @param force2Digits 参数为true则当值小于10时自动补’0‘
	 * @return String 0:00:01[hh:mm:ss]格式的字符串
	 */
	public static String convertMsToHMS(long millisecond, boolean force2Digits) {
		String sHour = "";
		String sMin = "";
		String sSec = "";

		long day, hour, min, sec;
		day = millisecond / (1000 * 60 * 60 * 24);
		// The day term adds back the whole days the modulo removed, so hour is the total hours,
		// not the hour within a day. Example: 90,061,000 ms (1 d 1 h 1 min 1 s) gives hour 25, min
		// 1, sec 1, so "25:01:01".
		hour = (millisecond % (1000 * 60 * 60 * 24) + day * 24 * 60 * 60 * 1000) / (1000 * 60 * 60);// 小时
		min = (millisecond % (1000 * 60 * 60)) / (1000 * 60);
		sec = (millisecond % (1000 * 60)) / 1000;

		sHour = String.valueOf(hour);
		sMin = String.valueOf(min);
		sSec = String.valueOf(sec);

		// Padding only applies to values 0–9, so hours of 100 or more keep all their digits, and
		// negative inputs are never padded.
		if (force2Digits) {
			if (hour >= 0 && hour < 10) {
				sHour = "0" + sHour;
			}
			if (min >= 0 && min < 10) {
				sMin = "0" + sMin;
			}
			if (sec >= 0 && sec < 10) {
				sSec = "0" + sSec;
			}
		}

		return sHour + ":" + sMin + ":" + sSec;
	}

	/**
	 * 从ms里计算出小时、分
	 *
	 * @param millisecond 毫秒值
	 * @return
	 * <p>
	 * 返回类型： String <br>
	 * </p>
	 */
	public static String convertMSToHM(long millisecond) {
		long day, hour, min;
		day = millisecond / (1000 * 60 * 60 * 24);
		// Same total-hours computation as convertMsToHMS; minutes are not padded, so 3,900,000 ms
		// gives "1小时5分".
		hour = (millisecond % (1000 * 60 * 60 * 24) + day * 24 * 60 * 60 * 1000) / (1000 * 60 * 60);// 小时
		min = (millisecond % (1000 * 60 * 60)) / (1000 * 60);

		return hour + "小时" + min + "分";
	}

	/**
	 * Prints getCouponExpireTime's output for a fixed timestamp to standard output.
	 */
	public static void main(String[] agrs){
		System.out.print(getCouponExpireTime(1465207367000l));
	}
}
