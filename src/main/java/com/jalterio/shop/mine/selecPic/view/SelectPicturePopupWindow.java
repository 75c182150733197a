/*
 * Inflates the picture-source layout once and wraps it in a full-width, focusable popup whose
 * three rows all click back into this object. showPopupWindow places it at the bottom of an
 * activity's decor view, and onClick turns the tapped row into a position for the listener. With
 * no listener set, any tap just closes the popup.
 */
package com.jalterio.shop.mine.selecPic.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalterio.shop.R;

/**
 * Bottom popup asking where a picture comes from. Its rows report to the listener as position 0
 * (camera), 1 (gallery) and 2 (cancel); closing it is left to the listener.
 */
public class SelectPicturePopupWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }

    private Context mContext;
    private PopupWindow mPopupWindow;
    private OnSelectedListener mOnSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_picture, null, false);
        contentView.findViewById(R.id.tv_pop_select_picture_take_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_pop_select_picture_pick_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_pop_select_picture_cancel).setOnClickListener(this);
        // Passing true makes the popup focusable, so it takes key events while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // Outside taps close the popup only when it has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim_style);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public void showPopupWindow(Activity activity) {
        // A second call while the popup is already up is ignored, so it is never shown twice.
        if (mPopupWindow.isShowing()) {
            return;
        }
        View parent = activity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        // The isShowing check makes this harmless to call when the popup is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int position;
        int id = v.getId();
        if (id == R.id.tv_pop_select_picture_take_photo) {
            position = 0;
        } else if (id == R.id.tv_pop_select_picture_pick_photo) {
            position = 1;
        } else {
            position = 2;
        }
        // When a listener is set, the popup stays open after a click, and the listener must call
        // dismissPopupWindow itself.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.OnSelected(v, position);
        } else {
            dismissPopupWindow();
        }
    }
}
