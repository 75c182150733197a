/*
 * A tab item that flips between chosen and not chosen each time its whole area is tapped,
 * recoloring its indicator bar and label to match. initViews inflates the layout into this view
 * and binds the fields. setTabName and onClick both end in refreshView, so the colors always
 * follow isChoose.
 */
package com.jalterio.shop.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

/**
 * 标签项
 */
public class CustomerTabItemView extends BenLinearLayout {

    @BindView(R.id.v_customer_tab_item_view)
    View indicator_V;

    @BindView(R.id.tv_customer_tab_item_name)
    TextView text_TV;

    @BindView(R.id.rl_customer_tab_item_whole)
    RelativeLayout whole_RL;

    /**
     * Starts unchosen; only a tap on the whole area flips it, and nothing here resets it.
     */
    private boolean isChoose = false;

    public CustomerTabItemView(Context context) {
        super(context);
    }

    public CustomerTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this as root attaches the layout, so ButterKnife.bind(this) can find the
        // ids inside it.
        contentView = inflate(mContext, R.layout.view_customer_tab_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置名称
     */
    public void setTabName(String name) {
        // A null or empty name shows an empty label; colors are refreshed so a fresh item shows
        // its unchosen look.
        text_TV.setText(TextUtils.isEmpty(name) ? "" : name);
        refreshView();
    }

    @OnClick(R.id.rl_customer_tab_item_whole)
    public void onClick() {
        isChoose = !isChoose;
        refreshView();
    }

    private void refreshView() {
        // Chosen uses color_c7 for both bar and text; unchosen hides the bar in color_main_bg and
        // shows the text in color_c16.
        indicator_V.setBackgroundColor(getResources().getColor(isChoose ? R.color.color_c7 : R.color.color_main_bg));
        text_TV.setTextColor(getResources().getColor(isChoose ? R.color.color_c7 : R.color.color_c16));
    }
}
