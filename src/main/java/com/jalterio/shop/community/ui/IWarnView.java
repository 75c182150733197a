/*
 * Callbacks for a warning list screen: first and later pages of FlateWarnListBean data, no data,
 * and success or error for marking and deleting one or all entries.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.community.model.FlateWarnListBean;

public interface IWarnView {

    void loadData(FlateWarnListBean flateWarnListBean);

    void loadMoreData(FlateWarnListBean flateWarnListBean);

    void noData();

    void markALL();

    void onError();

    void markOne();

    void deleteAll();

    void deleteOne();

    void onDeleteAllError();

    void onDeleteOneError();

    void onMarkAllError();

    void onMarkOneError();

}
