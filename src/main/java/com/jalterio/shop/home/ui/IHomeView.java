/*
 * Callbacks for the home feed: the loaded item list on success, or an error call on failure.
 */
package com.jalterio.shop.home.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface IHomeView {
    public void onLoadHomeListResult(List<BenAdapterItem> list);
    public void onLoadHomeListResultError();
}
