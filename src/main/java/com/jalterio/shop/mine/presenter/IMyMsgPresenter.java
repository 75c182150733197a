/*
 * Declares a current-message fetch plus first and follow-up loads for three message lists.
 */
package com.jalterio.shop.mine.presenter;

public interface IMyMsgPresenter {
    void dogetMyMsgEntity();

    void dogetWuliuList();

    void dogetMoreWuliuList();

    void dogetTongzhiList();

    void dogetMoreTongzhiList();

    void dogetActiveList();

    void dogetMoreActiveList();
}
