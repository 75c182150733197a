/*
 * Declares a single operation that loads a list result for a view.
 */
package com.jalterio.shop.mine.presenter;

public interface IListPresenter {
	void doLoadListResult();
}
