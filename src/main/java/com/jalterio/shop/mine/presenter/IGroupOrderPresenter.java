/*
 * Declares loading group order info for a given host deal id.
 */
package com.jalterio.shop.mine.presenter;

public interface IGroupOrderPresenter {
    void doLoadGroupInfo(int hostDealId);
}
