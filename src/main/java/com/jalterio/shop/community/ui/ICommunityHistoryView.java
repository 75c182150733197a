/*
 * Callbacks that let a presenter fill, extend, empty or fail a community history list.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface ICommunityHistoryView {

    void loadData(List<BenAdapterItem> adapterItems);

    void loadMoreData(List<BenAdapterItem> adapterItems);

    void noData();

    void onError();
}
