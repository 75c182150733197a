/*
 * Implemented by FlateContentPresenter, where the getAll and getLord pairs page separately and the
 * pageNo methods request an explicit page.
 */
package com.jalterio.shop.community.presenter;

public interface IFlateContentPresenter {
    void getAllFlate(String articleId);
    void getMoreAllFlate(String articleId);
    void getLordFlate(String articleId);
    void getMoreLordFlate(String articleId);
    void addHistory(String articleId);
    void getAbsoluteData(String articleId,String pageNo);
    void insertForWardData(String articleId,String pageNo);
}
