/*
 * Displays the replies to one question as a RecyclerView list. setData replaces the held replies
 * and addMoreData appends another page; both redraw every row. Each row is inflated from one
 * layout, and its ReplyItemViewHolder, bound through ButterKnife, shows the avatar, nickname,
 * reply text and relative reply time of the entry at its position. Unlike the question list, rows
 * carry no click handling.
 */
package com.jalterio.shop.ask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.model.ReplyEntity;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表的Adapter
 */

public class ReplyListAdapter extends RecyclerView.Adapter {

	private Context mContext;
	/**
	 * Holds references added from the caller's lists, so its size is the row count that
	 * getItemCount reports.
	 */
	private List<ReplyEntity> mDatas;

	public ReplyListAdapter(Context context) {
		mContext = context;
		mDatas = new ArrayList<>();
	}

	/**
	 * Clears before adding, so a refresh with the first page replaces old rows rather than
	 * stacking them.
	 */
	public void setData(List<ReplyEntity> resultList) {
		mDatas.clear();
		mDatas.addAll(resultList);
		notifyDataSetChanged();
	}

	/**
	 * Appending a second page of 10 after a first page of 10 gives 20 rows. Nothing removes
	 * repeats if the same page arrives twice.
	 */
	public void addMoreData(List<ReplyEntity> resultList){
		mDatas.addAll(resultList);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_reply_list_item, parent, false);
		return new ReplyItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ReplyItemViewHolder) holder).setData(mDatas.get(position));
	}

	@Override
	public int getItemCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	// 回复列表的ViewHolder类
	public class ReplyItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_adapter_item_reply_avatar)
		ImageView avatar_IV;

		@BindView(R.id.tv_adapter_item_reply_nickname)
		TextView nickName_TV;

		@BindView(R.id.tv_adapter_item_reply_reply_time)
		TextView replyTime_TV;

		@BindView(R.id.tv_adapter_item_reply_content)
		TextView content_TV;

		public ReplyItemViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

		public void setData(ReplyEntity entity) {
			BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);

			// A null or empty nickname or content is shown as an empty string, so a recycled row
			// never keeps the previous reply's text.
			nickName_TV.setText(TextUtils.isEmpty(entity.nickName) ? "" : entity.nickName);

			content_TV.setText(TextUtils.isEmpty(entity.replyContent) ? "" : entity.replyContent);

			replyTime_TV.setText(DateTimeUtils.getTimeBeforeString(entity.replyTime));

		}


	}
}
