/*
 * Callbacks that FlateContentActivity implements: onload replaces the thread, onloadmore appends
 * to it, and the two insert methods add items, with onloadAbsoluteData also delivering the
 * article.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.community.model.FlateDetailBean;

import java.util.List;

public interface IFlateContentView {


	void onload(List<BenAdapterItem> result, FlateDetailBean.ArticleAndContent article_active);

	void onloadmore(List<BenAdapterItem> result);

	void onloadAbsoluteData(List<BenAdapterItem> result, FlateDetailBean.ArticleAndContent article_active);

	void onloadInsertData(List<BenAdapterItem> result);
}
