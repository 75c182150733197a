/*
 * Callbacks that load or append subject list items, or report no data or an error message.
 */
package com.jalterio.shop.community.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface IMySubjectView {

  void onload(List<BenAdapterItem> adapterItems);

  void onloadMore(List<BenAdapterItem> adapterItems);

  void onNoData();

  void onError(String msg);
}
