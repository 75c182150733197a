/*
 * Wires the four views of a reply list row into a ReplyItemViewHolder. The constructor finds each
 * view by id under the row's root and casts it to its field's widget type. unbind clears those
 * fields and the holder reference.
 */
package com.jalterio.shop.ask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ReplyListAdapter$ReplyItemViewHolder_ViewBinding<T extends ReplyListAdapter.ReplyItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public ReplyListAdapter$ReplyItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the layout or its view is not of the
		// requested type.
		target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_reply_avatar, "field 'avatar_IV'", ImageView.class);
		target.nickName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_reply_nickname, "field 'nickName_TV'", TextView.class);
		target.replyTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_reply_reply_time, "field 'replyTime_TV'", TextView.class);
		target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_reply_content, "field 'content_TV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a second call fails loudly instead of doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.avatar_IV = null;
		target.nickName_TV = null;
		target.replyTime_TV = null;
		target.content_TV = null;

		this.target = null;
	}
}
