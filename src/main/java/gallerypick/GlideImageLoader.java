package gallerypick;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gallerypick.inter.ImageLoader;

/**
 * ImageLoader backed by Glide: local files, center-cropped; resized to the cell when its size is
 * known.
 */
public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
		if (width > 0 && height > 0) {
			Glide.with(context).load(path).centerCrop().override(width, height)
					.diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
		} else {
			Glide.with(context).load(path).centerCrop().into(imageView);
		}
	}
}
