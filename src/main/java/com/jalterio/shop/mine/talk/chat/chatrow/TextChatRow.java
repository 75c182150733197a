/*
 * Builds and fills one text row of the chat list. buildChatView returns a recycled view when its
 * BaseHolder has this row's view type, and otherwise inflates the left or right layout and tags it
 * with a fresh holder. buildChattingBaseData then writes the message text and time, and for sent
 * rows it shows the state of the send.
 */
package com.jalterio.shop.mine.talk.chat.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.mine.talk.chat.holder.BaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text message row, either received from the agent (left) or sent by the user (right).
 */
public class TextChatRow implements IChatRow {
    /**
     * Only TEXT_ROW_RECEIVED counts as received. Any other type is laid out and treated as a sent
     * row.
     */
    private final ChatRowType rowType;

    public TextChatRow(ChatRowType rowType) {
        this.rowType = rowType;
    }

    private boolean isReceived() {
        return rowType == ChatRowType.TEXT_ROW_RECEIVED;
    }

    @Override
    public int getChatViewType() {
        return rowType.getId();
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View parent) {
        View view = parent;
        // A view with no holder tag, or with a holder of another type, cannot be reused, so a new
        // one is inflated.
        if (view == null || !(view.getTag() instanceof BaseHolder)
                || ((BaseHolder) view.getTag()).getType() != getChatViewType()) {
            view = inflater.inflate(isReceived() ? R.layout.chat_row_text_received : R.layout.chat_row_text_transmit, null);
            view.setTag(new BaseHolder(getChatViewType()).initBaseHolder(view));
        }
        return view;
    }

    @Override
    public void buildChattingBaseData(Context context, BaseHolder baseHolder, FromToMessage message, int position) {
        // A null text is shown as an empty string, so a recycled row never keeps the previous
        // message's text.
        baseHolder.getContentTv().setText(message.message == null ? "" : message.message);
        if (message.when != null) {
            baseHolder.getChattingTime().setVisibility(View.VISIBLE);
            // The time is shown as month-day and hour:minute in the device locale. With no time,
            // the line is hidden so the recycled row drops its old time.
            baseHolder.getChattingTime().setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(message.when)));
        } else {
            baseHolder.getChattingTime().setVisibility(View.GONE);
        }
        // Received rows have no send state to show.
        if (isReceived()) {
            return;
        }
        // A sent message shows a spinner until the SDK answers, and a mark when sending failed.
        if (FromToMessage.SEND_SUCCESS.equals(message.sendState)) {
            baseHolder.getUploadState().setVisibility(View.GONE);
            baseHolder.getFailedIcon().setVisibility(View.GONE);
        } else if (FromToMessage.SEND_FAILED.equals(message.sendState)) {
            baseHolder.getUploadState().setVisibility(View.GONE);
            baseHolder.getFailedIcon().setVisibility(View.VISIBLE);
        } else {
            baseHolder.getUploadState().setVisibility(View.VISIBLE);
            baseHolder.getFailedIcon().setVisibility(View.GONE);
        }
    }
}
