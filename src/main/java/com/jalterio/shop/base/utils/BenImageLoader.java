/*
 * Static helpers that load images into ImageViews from string paths or drawable resource ids.
 * String paths are first cut to the part before "width:", and relative ones get the image host
 * prefixed. Glide then loads them with a shared placeholder and error image and source disk
 * caching, at 240 by 240 pixels when resizing is requested. Resource ids go through Glide the same
 * way, resized to 120 dp. displayScaleImage uses Picasso instead, with the caller's transformation
 * and RGB_565 bitmaps.
 */
package com.jalterio.shop.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.constants.UrlConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class BenImageLoader {

	public static void displayImage(String url, ImageView imageView) {
		displayImage(false, url, imageView);
	}

	public static void displayImage(int rId, ImageView imageView) {
		displayImage(false, rId, imageView);
	}

	public static void displayImage(boolean needResize, String url, ImageView imageView) {
		if (!needResize) {
			displayImageWithoutResize(url, imageView);
		} else {
			displaySmallImage(url, imageView);
		}
	}
	public static void displayImage(boolean needResize, int rId, ImageView imageView) {
		if (!needResize) {
			displayImageWithoutResize(rId, imageView);
		} else {
			displaySmallImage(rId, imageView);
		}
	}

	public static void displaySmallImage(String url, ImageView imageView) {
		// A null or empty URL leaves the ImageView untouched, so it keeps whatever it showed
		// before.
		if (!TextUtils.isEmpty(url)) {
			url = getImgUrl(url);
			// Relative paths are URL-encoded, keeping their "/", and appended to the image host,
			// while paths starting with "http" pass through. For example, "img/a b.jpg" becomes
			// host + "img/a%20b.jpg".
			if (!url.startsWith("http")) {
				String encodedurl = Uri.encode(url, "/");
				url = UrlConstants.getImageHost() + encodedurl;
			}
			Log.i("BenImageLoader", "当前的图片url是:" + url);
			// override takes raw pixels here, while the resource-id path converts 120 dp.
			Glide.with(BenApplication.getInstance()).load(url).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(240, 240).into(imageView);
		}
	}
	public static void displayImageWithoutResize(String url, ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			url = getImgUrl(url);
			if (!url.startsWith("http")) {
				String encodedurl = Uri.encode(url, "/");
				url = UrlConstants.getImageHost() + encodedurl;
			}
			Log.i("BenImageLoader", "当前的图片url是:" + url);
			Glide.with(BenApplication.getInstance()).load(url).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		}
	}

	private static void displaySmallImage(int rId, ImageView imageView) {
		// Resource id 0 is treated as no image and skipped.
		if (rId != 0) {
			Glide.with(BenApplication.getInstance()).load(rId).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(DeviceUtil.dip2px(120), DeviceUtil.dip2px(120)).into(imageView);
		}
	}
	private static void displayImageWithoutResize(int rId, ImageView imageView) {
		if (rId != 0) {
			Glide.with(BenApplication.getInstance()).load(rId).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		}
	}

	public static void displayScaleImage(Context context, String url, ImageView imageView, Transformation transformation) {
		if (!TextUtils.isEmpty(url)) {
			url = getImgUrl(url);
			if (!url.startsWith("http")) {
				// Here the relative path is appended without the URI encoding the Glide paths
				// apply, so spaces and other characters stay as they are.
				url = UrlConstants.getImageHost() + url;
			}
			Picasso.with(context).load(url).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).transform(transformation).config(Bitmap.Config.RGB_565).into(imageView);
		}
	}

	// 获取裁剪后的url
	public static String getImgUrl(String url) {
		// Example: "img/a.jpg width:200" becomes "img/a.jpg"; text without "width:" is only
		// trimmed. A null url throws, so the callers here check for empty first.
		String img_url = "";
		int index = url.indexOf("width:");
		if (index == -1) {
			img_url = url.trim();
		} else {
			img_url = url.substring(0, index).trim();
		}
		return img_url;
	}

}
