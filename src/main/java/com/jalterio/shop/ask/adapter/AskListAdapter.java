/*
 * Shows a scrollable list of product questions and opens a detail screen when one is tapped.
 * Callers replace the list with setData or append a page with addMoreData, and both redraw every
 * row. onCreateViewHolder inflates one row layout whose views ButterKnife binds inside
 * QuestionItemViewHolder. onBindViewHolder passes the entry at that position to the holder. The
 * holder fills in the avatar, content, relative post time and answer count, and sets a click
 * listener that starts AskDetailActivity with the entity as an extra.
 */
package com.jalterio.shop.ask.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.ask.ui.AskDetailActivity;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表的Adapter
 */

public class AskListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds references added from the caller's lists, so its size is the row count, and later
     * edits to a caller's list do not show until setData or addMoreData runs again.
     */
    private List<QuestionEntity> mDatas;

    public AskListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Clearing first means passing the first page again resets the list instead of duplicating its
     * rows.
     */
    public void setData(List<QuestionEntity> resultList) {
        mDatas.clear();
        mDatas.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Appends with no check for repeats, so delivering the same page twice shows its rows twice.
     */
    public void addMoreData(List<QuestionEntity> resultList) {
        mDatas.addAll(resultList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_question_list_item, parent, false);
        return new QuestionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QuestionItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    // 咨询页面列表的ViewHolder
    public class QuestionItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_question_avatar)
        ImageView avatar_IV;

        @BindView(R.id.tv_adapter_item_question_content)
        TextView content_TV;

        @BindView(R.id.tv_adapter_item_question_post_time)
        TextView postTime_TV;

        @BindView(R.id.tv_adapter_item_question_answers)
        TextView answerCounts_TV;

        @BindView(R.id.rl_adapter_item_question_whole)
        RelativeLayout whole_RL;

        public QuestionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final QuestionEntity entity) {
            BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);

            // A null or empty content is shown as an empty string, so a recycled row never keeps
            // the previous question's text.
            content_TV.setText(TextUtils.isEmpty(entity.content) ? "" : entity.content);

            postTime_TV.setText(DateTimeUtils.getTimeBeforeString(entity.createTime));

            // The reply count is passed as a String, so the placeholder in the resource pattern
            // must accept a string argument. A numeric conversion there would make String.format
            // throw.
            answerCounts_TV.setText(String.format(mContext.getResources().getString(R.string.ask_list_item_answer_counts),
                    String.valueOf(entity.replyQty)));


            // The listener is replaced on every bind, so a recycled row always opens the entity it
            // currently shows. The entity parameter is final so the anonymous listener can capture
            // it.
            whole_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToAskDetailActivity(entity);
                }
            });
        }

        // 跳转到详情页面
        private void goToAskDetailActivity(QuestionEntity entity) {
            Intent intent = new Intent();
            // AskDetailActivity must read the entity back under this exact key. The object
            // overload of putExtra is chosen, so QuestionEntity is Serializable or Parcelable.
            intent.putExtra("data_for_ask_detail_with_question_entity", entity);
            intent.setClass(mContext, AskDetailActivity.class);
            mContext.startActivity(intent);
        }
    }
}
