/*
 * Callbacks for the profile screen: uploaded avatar URL, finished updates, hometown data, and
 * new-info results.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.HomeTownEntity;

public interface IAvatarView {
    void afterUpLoad(String url);

    void afterUpdate();

    void afterloadHomeTown(HomeTownEntity entity);

    void afterloadNew();

    void noNewInfo();

    void afterUpdateOther();
}
