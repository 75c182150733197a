/*
 * Contract for one kind of chat row: it reports its view type, inflates its row view, and binds a
 * message at a list position into a holder.
 */
package com.jalterio.shop.mine.talk.chat.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalterio.shop.mine.talk.chat.holder.BaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * ChatRow
 */
public interface IChatRow {

	int getChatViewType();

	/**
	 * 创建ui
	 */
	View buildChatView(LayoutInflater inflater, View parent);

	void buildChattingBaseData(Context context, BaseHolder baseHolder, FromToMessage message, int position);
}
