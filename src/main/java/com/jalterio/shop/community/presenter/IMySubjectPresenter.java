/*
 * Implemented by MySubjectPresenter: doloadData restarts paging, and doloadMoreData requests the
 * next page.
 */
package com.jalterio.shop.community.presenter;

public interface IMySubjectPresenter {
    void doloadData();
    void doloadMoreData();
}
