package gallerypick.inter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one picture into a cell of the picker grid; the app supplies the implementation.
 */
public interface ImageLoader {
	/**
	 * @param width  target width in px
	 * @param height target height in px
	 */
	void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height);
}
