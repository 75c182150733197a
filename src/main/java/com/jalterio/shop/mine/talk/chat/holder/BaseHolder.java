/*
 * Looks up each row's fixed child views once, right after inflation, and keeps them for every
 * later fill of the same view. The type it carries is what TextChatRow compares before reusing a
 * view.
 */
package com.jalterio.shop.mine.talk.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalterio.shop.R;

/**
 * Views every chat row has: the time line, the avatar, the message body, a sending spinner and a
 * failure mark. It is kept as the row view's tag.
 */
public class BaseHolder {
    protected View baseView;
    /**
     * This is the row's view type. A recycled view is reused only when it equals the wanted row's
     * type.
     */
    protected int type;
    protected TextView chattingTime;
    protected ImageView chattingAvatar;
    protected TextView contentTv;
    protected ProgressBar uploadState;
    protected ImageView failedIcon;

    public BaseHolder(int type) {
        this.type = type;
    }

    /**
     * This must run before any getter, which otherwise return null. It returns this so it can go
     * straight into setTag.
     */
    public BaseHolder initBaseHolder(View baseView) {
        this.baseView = baseView;
        chattingTime = (TextView) baseView.findViewById(R.id.tv_chat_row_time);
        chattingAvatar = (ImageView) baseView.findViewById(R.id.iv_chat_row_avatar);
        contentTv = (TextView) baseView.findViewById(R.id.tv_chat_row_content);
        uploadState = (ProgressBar) baseView.findViewById(R.id.pb_chat_row_sending);
        failedIcon = (ImageView) baseView.findViewById(R.id.iv_chat_row_failed);
        return this;
    }

    public int getType() {
        return type;
    }

    public View getBaseView() {
        return baseView;
    }

    public TextView getChattingTime() {
        return chattingTime;
    }

    public ImageView getChattingAvatar() {
        return chattingAvatar;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    public ProgressBar getUploadState() {
        return uploadState;
    }

    public ImageView getFailedIcon() {
        return failedIcon;
    }
}
