/*
 * Callbacks FindPresenter uses to deliver pages, empty results and errors to the screen.
 */
package com.jalterio.shop.find.ui;

import com.jalterio.shop.find.model.FindListBean;

public interface IFindView {
    void onload(FindListBean findListBean);

    void onError(String msg);

    void onloadMore(FindListBean findListBean);

    void noData();
}
