package gallerypick.config;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import gallerypick.GalleryPickActivity;

/**
 * Entry point: holds the current config and opens the picker with it.
 */
public class GalleryPick {

	private static final String TAG = "GalleryPick";
	private static GalleryPick instance;

	private GalleryConfig galleryConfig;

	public static GalleryPick getInstance() {
		if (instance == null) {
			instance = new GalleryPick();
		}
		return instance;
	}

	public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
		this.galleryConfig = galleryConfig;
		return this;
	}

	public GalleryConfig getGalleryConfig() {
		return galleryConfig;
	}

	/**
	 * Tells the callback onStart and starts the picker. Nothing opens without a config, a callback
	 * and an image loader.
	 */
	public void open(Activity activity) {
		if (galleryConfig == null || galleryConfig.getIHandlerCallBack() == null
				|| galleryConfig.getImageLoader() == null) {
			Log.e(TAG, "GalleryConfig, IHandlerCallBack or ImageLoader missing");
			return;
		}
		galleryConfig.getIHandlerCallBack().onStart();
		activity.startActivity(new Intent(activity, GalleryPickActivity.class));
	}
}
