/*
 * Declares user profile operations: reloading info, hometown lookup, and avatar upload and update.
 */
package com.jalterio.shop.mine.presenter;

import java.util.Map;

public interface IAvatarPresenter {

	void loadNewUserinf();

	void loadHomeTown(String city_id);

	void uploadAvatars(String filePath);

	void updateAvatars(String avatars);

	void updateUserInfo(Map<String, String> params);
}
