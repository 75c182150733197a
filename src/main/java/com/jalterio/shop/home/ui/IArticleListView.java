/*
 * Callbacks for an article list: onLoadData gets loaded items, onLoadMoreData gets further items
 * with whether more remain, and getContext supplies a Context.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface IArticleListView {
	//加载数据成功
	public void onLoadData(List<BenAdapterItem> data);
	//是否有更多数据
	public void onLoadMoreData(boolean hasMore,List<BenAdapterItem> data);
	public Context getContext();
}
