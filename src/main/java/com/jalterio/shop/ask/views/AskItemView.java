/*
 * Renders one question row from a QuestionEntity: the avatar, the content, a relative post time
 * and the reply count.
 */
package com.jalterio.shop.ask.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;

/**
 * 咨询的item
 */
public class AskItemView extends BenLinearLayout {

    // 头像
    @BindView(R.id.iv_item_question_avatar)
    ImageView avatar_IV;
    // 提问内容
    @BindView(R.id.tv_item_question_content)
    TextView content_TV;
    // 发布时间文字
    @BindView(R.id.tv_item_question_post_time)
    TextView postTime_TV;
    // 回答次数
    @BindView(R.id.tv_item_question_answers)
    TextView answerCounts_TV;

    public AskItemView(Context context) {
        super(context);
    }

    public AskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this as the root puts the row layout inside this view, and binding
        // afterwards finds the four fields in it.
        contentView = inflate(mContext, R.layout.view_ask_list_item, this);
        ButterKnife.bind(this);
    }

    /**
     * entity must not be null, since its fields are read directly. Null or empty content shows as
     * an empty string. replyQty is turned into text and placed into the count string resource, so
     * a count of 3 fills the placeholder with "3".
     */
    public void setData(QuestionEntity entity) {
        BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
        content_TV.setText(TextUtils.isEmpty(entity.content) ? "" : entity.content);
        postTime_TV.setText(DateTimeUtils.getTimeBeforeString(entity.createTime));
        answerCounts_TV.setText(String.format(mContext.getResources().getString(R.string.ask_list_item_answer_counts), String.valueOf(entity.replyQty)));
    }
}
