/*
 * A FrameLayout that lays three overlays over its own content: loading, empty and retry. Each
 * comes from a layout named in the attributes or from a default. Each show method makes one
 * overlay visible and brings it to the front, and showContentView hides all three. While the
 * loading dots are visible, every touch is intercepted so the content beneath cannot be used.
 * Callers can swap in their own empty or retry view and attach a retry listener that switches back
 * to loading before running.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalterio.shop.R;

import widgets.DotLoadingAnimView;

/**
 * 功能描述: 应用自定义加载显示View
 */
public class BenLoadingLayout extends FrameLayout {

    /**
     * Set only by the two-argument constructor and used to inflate replacement layouts.
     */
    protected Context mContext;
    protected View mEmptyView;//支持自定义
    protected View mRetryView;//支持自定义
    protected View mLoadingView;
    protected DotLoadingAnimView loadingAnimView;
    private TextView retryTip_TV;

    public BenLoadingLayout(Context context) {
        // This path builds no overlays, so the show methods skip their null-guarded branches.
        super(context);
    }

    public BenLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UIBaseLoadingLayout);
        // Attributes are read by index: 0 empty, 1 loading, 2 retry, each falling back to a
        // default layout.
        int emptyResId = ta.getResourceId(0, R.layout.default_empty_layout);
        // Inflated without a parent, so addView gives the overlay default FrameLayout params
        // instead of its own root params.
        mEmptyView = LayoutInflater.from(context).inflate(emptyResId, null);

        int loadingResId = ta.getResourceId(1, R.layout.default_loading_layout);
        mLoadingView = LayoutInflater.from(context).inflate(loadingResId, null);
        // A custom loading layout needs a DotLoadingAnimView with this id, because the show
        // methods set its visibility and touch interception depends on it.
        loadingAnimView = (DotLoadingAnimView) mLoadingView.findViewById(R.id.progress_default_loading);

        int retryResId = ta.getResourceId(2, R.layout.home_retry_view);
        mRetryView = LayoutInflater.from(context).inflate(retryResId, null);
        // Null if the retry layout has no failed_text view; showRetryView(String) checks for this.
        retryTip_TV = ButterKnife.findById(mRetryView, R.id.failed_text);
        ta.recycle();

        addView(mLoadingView);
        addView(mEmptyView);
        addView(mRetryView);

        // The layout starts in the loading state, so touches are blocked until another state is
        // shown.
        showLoadingView();
    }

    public void setOnRetryListener(final View.OnClickListener clickListener) {
        // The retry layout must contain ll_retry_content. The wrapper shows loading before calling
        // the caller's listener, so the caller only has to start the reload and later choose the
        // result state.
        mRetryView.findViewById(R.id.ll_retry_content).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                showLoadingView();
                clickListener.onClick(v);
            }
        });
    }

    public void showLoadingView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(INVISIBLE);
        }
        if (mRetryView != null) {
            mRetryView.setVisibility(INVISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
            // This visibility is what onInterceptTouchEvent checks.
            loadingAnimView.setVisibility(VISIBLE);
            mLoadingView.bringToFront();
        }
    }

    public void showRetryView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(INVISIBLE);
        }
        if (mLoadingView != null) {
            // Hiding the dots as well ends touch interception.
            mLoadingView.setVisibility(INVISIBLE);
            loadingAnimView.setVisibility(INVISIBLE);
        }
        if (mRetryView != null) {
            mRetryView.setVisibility(VISIBLE);
            mRetryView.bringToFront();
        }
    }

    /**
     * 显示失败界面，并在提示文字非空时替换提示
     *
     * @param tip
     */
    public void showRetryView(String tip) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(INVISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(INVISIBLE);
            loadingAnimView.setVisibility(INVISIBLE);
        }
        if (mRetryView != null) {
            mRetryView.setVisibility(VISIBLE);
            // A null or empty tip keeps the text already shown.
            if (retryTip_TV != null && !TextUtils.isEmpty(tip)) {
                retryTip_TV.setText(tip);
            }
            mRetryView.bringToFront();
        }
    }

    public void showEmptyView() {
        if (mLoadingView != null) {
            // GONE here, unlike INVISIBLE in the loading and retry methods; the dots being hidden
            // re-enables touches.
            mLoadingView.setVisibility(GONE);
            loadingAnimView.setVisibility(GONE);
        }

        if (mRetryView != null) {
            mRetryView.setVisibility(GONE);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(VISIBLE);
            mEmptyView.bringToFront();
        }
    }

    /**
     * 控件正常显示的时候调用
     */
    public void showContentView() {
        // With all overlays hidden, the children under them become visible and take touches again.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
            loadingAnimView.setVisibility(GONE);


        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);

        }
        if (mRetryView != null) {
            mRetryView.setVisibility(GONE);
        }
    }

    /**
     * 设置外部自定义的加载无内容显示界面
     *
     * @param emptyView
     */
    public void setEmptyViewAndShow(int emptyView) {

        // The old empty view is removed first so that only one empty overlay exists, and the field
        // points at the new one for later show calls.
        removeView(mEmptyView);
        mEmptyView = LayoutInflater.from(mContext).inflate(emptyView, null);
        addView(mEmptyView);
        showEmptyView();
    }

    /**
     * 设置外部自定义的加载失败的显示界面
     *
     * @param retryView
     * @param onClickListener
     */
    public void setRetryViewAndShow(int retryView, OnClickListener onClickListener) {
        // Unlike the View overload, this does not show the new retry view; the layout must contain
        // ll_retry_content for setOnRetryListener.
        removeView(mRetryView);
        mRetryView = LayoutInflater.from(mContext).inflate(retryView, null);
        addView(mRetryView);
        setOnRetryListener(onClickListener);
    }

    /**
     * 设置外部自定义的加载无内容显示界面
     *
     * @param emptyView
     */
    public void setEmptyViewAndShow(View emptyView) {
        removeView(mEmptyView);
        mEmptyView = emptyView;
        // A custom empty view is centred at its own size, unlike the other overlays.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mEmptyView, lp);
        showEmptyView();
    }

    /**
     * 设置外部自定义的加载失败的显示界面
     *
     * @param retryView
     */
    public void setRetryViewAndShow(View retryView) {
        removeView(mRetryView);
        mRetryView = retryView;
        addView(mRetryView);
        showRetryView();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //当前状态为显示loading的时候,要屏蔽对后面整体布局的影响
        if (loadingAnimView != null && loadingAnimView.getVisibility() == VISIBLE) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
