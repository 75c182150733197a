/*
 * A placeholder panel with an image, a message and an optional button. The two-argument
 * constructor reads those values from XML and applies them with setData. This relies on the base
 * constructor having already run initViews, which inflates the layout, binds the views and hooks
 * the button. Setters change the image, text or button afterwards, and button clicks are passed to
 * an OnButtonClickListener.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

public class EmptyView extends BenLinearLayout implements View.OnClickListener {

    @BindView(R.id.rl_empty)
    RelativeLayout empty_RL;
    @BindView(R.id.empty_iv)
    ImageView empty_IV;
    @BindView(R.id.tv_content)
    TextView content_TV;
    @BindView(R.id.tv_button)
    TextView button_TV;

    private Drawable backDrawable;
    private String content;
    private String button;
    private boolean isShow;
    private OnButtonClickListener onButtonClickListener;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes nothing is read and the layout keeps its own defaults.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            backDrawable = ta.getDrawable(0);
            content = ta.getString(1);
            button = ta.getString(2);
            // Attribute indices 0 to 3 are the image, message, button text and whether the button
            // shows; the button shows unless set to false.
            isShow = ta.getBoolean(3, true);
            ta.recycle();
            // The bound views must already exist here, or setData fails.
            setData();
        }
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_empty_view, this);
        ButterKnife.bind(this);
        initEvents();
    }

    private void initEvents() {
        button_TV.setOnClickListener(this);
    }

    private void setData() {
        empty_IV.setBackgroundDrawable(backDrawable);
        content_TV.setText(content);
        // A hidden button is also disabled so it cannot fire onClick.
        if (isShow) {
            button_TV.setVisibility(View.VISIBLE);
            button_TV.setEnabled(true);
            button_TV.setText(button);
        } else {
            button_TV.setVisibility(View.GONE);
            button_TV.setEnabled(false);
        }
    }

    /**
     * Button visibility is left as it is.
     */
    public void setEmpty(int bg, String content, String button) {
        empty_IV.setBackgroundResource(bg);
        content_TV.setText(content);
        button_TV.setText(button);
    }

    public void setContent_TV(String text) {
        content_TV.setText(text);
    }

    public void setButton_TV(String text) {
        button_TV.setText(text);
    }

    /**
     * Only visibility and enabled state change; the text stays.
     */
    public void setShow(boolean b) {
        if (b) {
            button_TV.setVisibility(View.VISIBLE);
            button_TV.setEnabled(true);
            button_TV.setOnClickListener(this);
        } else {
            button_TV.setVisibility(View.GONE);
            button_TV.setEnabled(false);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        // A click with no listener set is ignored.
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick();
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }
}
