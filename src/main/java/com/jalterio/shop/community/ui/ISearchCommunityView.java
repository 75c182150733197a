/*
 * Callbacks through which a search screen receives first and later pages of home or flate results,
 * an empty result, or an error.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface ISearchCommunityView {

    void searchHome(List<BenAdapterItem> datas);

    void searchHomeMoreData(List<BenAdapterItem> datas);

    void searchFlate(List<BenAdapterItem> datas);

    void searchMoreFlate(List<BenAdapterItem> datas);

    void searchNoData();

    void onError();

}
