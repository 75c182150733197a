/*
 * Callbacks receiving the result of a version check and the fetched activity information.
 */
package com.jalterio.shop.home.ui;

import com.jalterio.shop.home.model.ActivityInfoEntity;
import com.jalterio.shop.home.model.VersionCheckResultEntity;

public interface ISystemView {
	//版本检查返回
	public void onCheckVersionResult(VersionCheckResultEntity entiy);
	public void onGetActivityResult(ActivityInfoEntity activityEntity);
}
