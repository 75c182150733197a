/*
 * Adds paged order loading by status, with load-more, to the shared order actions.
 */
package com.jalterio.shop.order.presenter;

public interface IOrderPresenter extends IOrderBasePresenter {

	void doLoadData(int status);

	void doLoadMoreData();

}
