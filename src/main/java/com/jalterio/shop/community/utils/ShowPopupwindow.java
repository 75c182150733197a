/*
 * Shows a drop-down menu with three rows under an anchor view and forwards each row tap to an
 * OnMenueListener. showOptionDialog inflates a new popup on every call through initPopupWindow.
 * Each row calls its listener method, if one is set, and then dismisses the popup.
 */
package com.jalterio.shop.community.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalterio.shop.R;

public class ShowPopupwindow {

    Context mContext;
    PopupWindow mPopupWindow;
    RelativeLayout notice_RL;
    RelativeLayout search_RL;
    RelativeLayout history_RL;

    private OnMenueListener onMenueListener;

    public ShowPopupwindow(Context context) {
        this.mContext = context;
    }

    public void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_community_list_options, null, false);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with setOutsideTouchable, a touch outside the
        // popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);

        notice_RL = (RelativeLayout) contentView.findViewById(R.id.rl_pop_community_notice);
        search_RL = (RelativeLayout) contentView.findViewById(R.id.rl_pop_community_search);
        history_RL = (RelativeLayout) contentView.findViewById(R.id.rl_pop_community_history);

        // The listener is read at tap time, so setOnMenueListener may come before or after
        // showing; with no listener the tap still dismisses.
        notice_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenueListener != null) {
                    onMenueListener.onNotice();
                }
                dismissPopupWindow();
            }
        });

        search_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenueListener != null) {
                    onMenueListener.onSearch();
                }
                dismissPopupWindow();
            }
        });

        history_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenueListener != null) {
                    onMenueListener.onHistory();
                }
                dismissPopupWindow();
            }
        });
    }


    /**
     * Builds a fresh popup and anchors it below parent with no offset.
     */
    public void showOptionDialog(View parent) {
        initPopupWindow();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow.showAsDropDown(parent, 0, 0);
    }


    /**
     * Does nothing when no popup has been built or it is already hidden.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    public interface OnMenueListener {
        void onNotice();

        void onSearch();

        void onHistory();
    }

    public void setOnMenueListener(OnMenueListener onMenueListener) {
        this.onMenueListener = onMenueListener;
    }
}
