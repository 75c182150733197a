/*
 * RecyclerView adapter base that keeps its own list of BenAdapterItem rows and reports each row's
 * view type from the item; subclasses supply holder creation and binding. Replacing, appending and
 * clearing rows each end in notifyDataSetChanged, which redraws every row.
 */
package com.jalterio.shop.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BenBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected Context mContext;
	protected List<BenAdapterItem> mAdapterDataItemList = new ArrayList<BenAdapterItem>();
	protected int VIEW_TYPE_COUNT = 1;
	protected LayoutInflater mInflater;

	public BenBaseAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setmAdapterDataItemList(List<BenAdapterItem> YMTItems) {
		// Items are copied into the adapter's own list, so later changes to the caller's list
		// don't reach it; a null argument throws in addAll after the list has already been
		// cleared.
		mAdapterDataItemList.clear();
		mAdapterDataItemList.addAll(YMTItems);
		notifyDataSetChanged();
	}

	public void addMoreDataItems(List<BenAdapterItem> YMTItems) {
		mAdapterDataItemList.addAll(YMTItems);
		notifyDataSetChanged();
	}

	public void clearDataItems() {
		mAdapterDataItemList.clear();
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public int getItemCount() {
		return mAdapterDataItemList != null ? mAdapterDataItemList.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return mAdapterDataItemList.get(position).getViewType();
	}
}
