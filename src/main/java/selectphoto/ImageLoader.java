/*
 * Strategy for drawing an image path into an ImageView; implementations must be Serializable.
 */
package selectphoto;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
