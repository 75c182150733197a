/*
 * Callbacks that replace or append the community list items, or report a load error.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface ICommunityView {

	void onLoadCommunityList(List<BenAdapterItem> adapterItems);

	void onLoadMoreCommunityList(List<BenAdapterItem> adapterItems);

	void onError();

}
