package selectphoto.common;

import java.io.File;
import java.io.Serializable;

/**
 * Extends Serializable, so implementing classes must keep serializable fields to be serialized
 * with it.
 */
public interface Callback extends Serializable {
    void onSingleImageSelected(String path);

    void onImageSelected(String path);

    void onImageUnselected(String path);

    /**
     * 相机拍摄完成
     */
    void onCameraShot(File imageFile);

    /**
     * @param position 当前位置
     * @param total 总数量
     * @param isChecked 当前是否选中
     */
    void onPreviewChanged(int position, int total, boolean isChecked);
}
