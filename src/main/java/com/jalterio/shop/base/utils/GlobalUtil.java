/*
 * Static helpers for toasts, soft keyboard control, network and storage checks, version lookup, a
 * stored device id, relative time labels, list cleaning and opening an app market page. Methods
 * without a Context argument use BenApplication.getInstance(). Every toast overload ends in the
 * four-argument toast, which either inflates the custom layout or builds a plain text view.
 */
package com.jalterio.shop.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

public final class GlobalUtil {
	public static final int NET_TYPE_NO = 0;
	public static final int NET_TYPE_WIFI = 1;
	public static final int NET_TYPE_MOBILE = 2;

	public static Context getContext(){
		return BenApplication.getInstance();
	}

	public static void showToast(String tips){
		Toast.makeText(BenApplication.getInstance(),tips,Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取缓存路径
	 */
	public static String getCacheDir(Context context) {
		String cacheDir;
		// getExternalCacheDir can return null when external storage is unavailable, so both checks
		// come before it is used.
		if (context.getExternalCacheDir() != null
				&& ExistSDCard()) {
			cacheDir = context.getExternalCacheDir().toString();
		} else {
			cacheDir = context.getCacheDir().toString();
		}
		return cacheDir;
	}

	/**
	 * 检测是否存在SD卡
	 *
	 * @return 如果存在则返回true，否则返回false
	 */
	public static boolean ExistSDCard() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Check network connectivity
	 *
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null context, or no active network, gives false.
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
	/**
	 * 显示软键盘<br>
	 * 注意：在dialog中调用该方法需要延时显示
	 *
	 */
	public static void showKeyboard(final View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * 隐藏软键盘
	 *
	 */
	public static boolean hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/**
	 * get the application version name
	 */
	public static String getVersionName() {
		String versionName = "";
		try {
			// Any lookup failure is swallowed, and the empty string is returned.
			versionName = getContext().getPackageManager().getPackageInfo(
					getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	/**
	 * 监听外部触屏.隐藏键盘
	 */
	public static boolean hideKeyboard(View v, MotionEvent event) {
		// Returns true when the touch lies outside the EditText's box in window coordinates.
		// Example: at (100, 200) with size 300 by 80, the box spans x 100 to 400 and y 200 to 280,
		// so a touch at (50, 250) gives true. Strict comparisons make a touch exactly on an edge
		// count as outside.
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击 EditText 的事件
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是 EditText则忽略
		return false;
	}
	private static final String DEVICE_UNIQUE_ID = "DEVICE_UNIQUE_ID";

	public static String getGuid() {
		// The first call creates a random UUID; saving it under DEVICE_UNIQUE_ID lets later calls
		// read back the same value, and it is written again on every call.
		String guid = SharedPreferencesUtil.getString(DEVICE_UNIQUE_ID, null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
		}
		SharedPreferencesUtil.saveString(DEVICE_UNIQUE_ID, guid);
		return guid;
	}
	public static boolean isExternalMediaMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	public static void shortToast(Context context, int resId) {
		toast(context, context.getString(resId), Toast.LENGTH_SHORT);
	}

	public static void shortToast(Context context, CharSequence text) {
		toast(context, text, 3000);
	}
	public static void shortToast(CharSequence text, boolean isCustom) {
		toast(getContext(),text,3000,isCustom);
	}
	public static void longToast(Context context, int resId) {
		toast(context, context.getString(resId), Toast.LENGTH_LONG);
	}

	public static void longToast(Context context, CharSequence text) {
		toast(context, text, Toast.LENGTH_LONG);
	}
	public static void shortToast(int resId) {
		toast(getContext(), getContext().getString(resId),
				Toast.LENGTH_SHORT);
	}
	public static void shortToast(CharSequence text) {

		toast(getContext(), text, 3000);
	}

	public static void longToast(int resId) {
		toast(getContext(), getContext().getString(resId), Toast.LENGTH_LONG);
	}
	public static void longToast(CharSequence text) {
		toast(getContext(), text, Toast.LENGTH_LONG);
	}

	public static void toast(Context context, CharSequence text, int duration) {
		toast(context,text,duration,true);
	}

	public static void toast(Context context, CharSequence text, int duration,boolean isCustom) {
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		TextView v = new TextView(context);

		// The custom path ignores the duration argument and shows for LENGTH_SHORT, centred; the
		// TextView made above is used only by the plain path.
		if(isCustom){
			View toastView = LayoutInflater.from(context).inflate(R.layout.view_ben_toast,null);
			TextView msgTips = (TextView) toastView.findViewById(R.id.toast_msg);
			msgTips.setText(text);
			toast.setView(toastView);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}else{

			v.setBackgroundColor(0x77000000);
			toast.setGravity(Gravity.CENTER, 0, 0);
			v.setTextColor(Color.WHITE);
			v.setText(text);
			v.setSingleLine(false);
			v.setPadding(20, 20, 20, 20);
			v.setGravity(Gravity.CENTER);
			toast.setView(v);

			toast.show();
		}
	}
	public static String getCommentTimeDiff(Date date, long nowTime) {
		if (date == null) {
			return "";
		}
		long s = nowTime;
		// Difference of the two day-of-month numbers, used only to tell whether a gap under a day
		// crosses midnight.
		int dateDay = Convert.toInteger(DateUtil.format(nowTime, "dd")) - Convert.toInteger(DateUtil.format(date, "dd"));
		long diff = s - date.getTime();
		// A zero or negative gap, with the date now or in the future, returns "刚刚".
		if(diff > 0) {
			long secDiff = 	diff / 1000;
			long minDiff = 	secDiff / 60;
			long hourDiff = minDiff / 60;
			long dayDiff = hourDiff / 24;
			if (hourDiff > 8) {//小于8小时显示几小时，大于8小时显示时间
				// Example: 10 hours back with the same day of month gives "HH:mm" alone; if the
				// day differs, case 0 falls through to the yesterday label. From 4 days back,
				// month and day are shown.
				switch ((int) dayDiff) {
					case 0:
						if (dateDay == 0) {
							return DateUtil.format(date, "HH:mm");
						}
					case 1:
						return "昨天," + DateUtil.format(date, "HH:mm");
					case 2:
						return  "2"+"天前," + DateUtil.format(date, "HH:mm");
					case 3:
						return  "3"+"天前," + DateUtil.format(date, "HH:mm");
					default:
						return DateUtil.format(date,"M月d日 HH:mm");
				}
			} else {
				// Divisions truncate, so each label rounds down: 3.5 hours gives "3小时前", 90
				// seconds gives "1分钟前" and 40 seconds gives "40秒前".
				if (hourDiff<=8&&hourDiff>=1) {
					return hourDiff + "小时前";
				} else if (minDiff < 60 && minDiff >= 1) {
					return minDiff + "分钟前";
				} else {
					return secDiff + "秒前";
				}
			}
		}else{
			return  "刚刚";
		}
	}
	public static List removeIllegalValue(List list) {
		if (list == null) {
			list = new ArrayList();
		}
		// removeAll drops every element equal to null or to an empty ArrayList; since List
		// equality compares contents, any empty List element goes too. A null input yields a new
		// empty list; otherwise the given list is changed in place and returned, so it must be
		// modifiable.
		Collection nuCon = new Vector() ;
		nuCon.add(null) ;
		nuCon.add(new ArrayList());
		list.removeAll(nuCon);
		return list;
	}
	/*获取网络类型*/
	public static int getNetworkType() {
		int netType;
		ConnectivityManager cm = (ConnectivityManager)
				BenApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Any available network whose type is not Wi-Fi, wired included, is reported as mobile.
		if (info != null && info.isAvailable()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = NET_TYPE_WIFI;
			} else {
				netType = NET_TYPE_MOBILE;
			}
		} else {
			netType = NET_TYPE_NO;
		}
		return netType;
	}
	public static void goToTecentMarket(Context context,String packageName){
		Uri uri = Uri.parse("market://details?id="+packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// The explicit class name ties the link to one store app; if it isn't installed,
			// startActivity throws ActivityNotFoundException, and the user is asked to install it.
			goToMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
			context.startActivity(goToMarket);
		}catch (ActivityNotFoundException e){
			e.printStackTrace();
			shortToast("请先安装应用宝市场~");
		}
	}
}
