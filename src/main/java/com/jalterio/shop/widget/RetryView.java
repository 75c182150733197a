/*
 * initViews inflates the retry layout and binds it, and a tap on the content row goes to whatever
 * listener setListener last stored.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

/**
 * "加载失败，点击重试" view; a tap on it is passed to OnRetryListener. Shown through
 * BenLoadingLayout.setRetryViewAndShow(View).
 */
public class RetryView extends BenLinearLayout {

    private OnRetryListener listener;

    public RetryView(Context context) {
        super(context);
    }

    public RetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // The layout is inflated with this view as its parent, so its rows become children of this
        // view.
        contentView = inflate(mContext, R.layout.home_retry_view, this);
        ButterKnife.bind(this);
    }

    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.ll_retry_content)
    void onClick() {
        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onClickRetry();
        }
    }

    public interface OnRetryListener {
        void onClickRetry();
    }
}
