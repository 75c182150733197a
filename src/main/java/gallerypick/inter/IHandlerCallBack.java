/*
 * Callback for an image scan's lifecycle: start, finish, success with paths, error and cancel.
 */
package gallerypick.inter;

import java.util.List;

/**
 * Description:轮询扫描手机中所有的图片并反馈接口
 */
public interface IHandlerCallBack {
	void onStart();

	void onFinish();

	void onSuccess(List<String> imagePaths);

	void onError();

	void onCancel();
}
