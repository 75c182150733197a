/*
 * Callbacks for a community list that replace or append items, report an error or an empty result,
 * and supply a Context.
 */
package com.jalterio.shop.community.ui;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface ICommunityListView {

    void loadData(List<BenAdapterItem> adapterItems);

    void loadMoreData(List<BenAdapterItem> adapterItems);

    void loadError();

    Context getRealContext();

    void noData();
}
