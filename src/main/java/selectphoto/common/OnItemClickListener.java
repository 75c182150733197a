/*
 * Click listener; a checked click returns an int to the caller, an image click returns nothing.
 */
package selectphoto.common;

import selectphoto.bean.Image;

public interface OnItemClickListener {
    int onCheckedClick(int position, Image image);

    void onImageClick(int position, Image image);
}
