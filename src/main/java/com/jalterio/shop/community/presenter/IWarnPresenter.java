/*
 * Warn-list contract: paged loading, plus mark or delete for all entries or one by id.
 */
package com.jalterio.shop.community.presenter;

public interface IWarnPresenter {
    void markALL();
    void deleteAll();
    void loadData();
    void loadMoreData();
    void deleteOneWarn(String id);
    void markOneWarn(String id);
}
