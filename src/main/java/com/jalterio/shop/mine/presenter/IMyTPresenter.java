/*
 * Declares group-buy list loads, optionally filtered by a state, plus paging, with the state
 * values as constants.
 */
package com.jalterio.shop.mine.presenter;

public interface IMyTPresenter {
    int GROUP_BUY_STATE_PROGRESS=1;//进行中
    int GROUP_BUY_STATE_SUCCESS=2;//成功
    int GROUP_BUY_STATE_FAILED=3;//失败

    void doLoadData();

    void doLoadData(int panDuan_state);

    void doLoadMoreData();

}
