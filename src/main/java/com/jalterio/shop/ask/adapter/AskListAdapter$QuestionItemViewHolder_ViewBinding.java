/*
 * Wires the five views of a question list row into a QuestionItemViewHolder and later releases
 * them. The constructor looks up each view by id under the row's root view, casts it to the widget
 * type of the matching field and stores it there. unbind nulls those fields and drops the holder
 * reference, so a second unbind call throws.
 */
package com.jalterio.shop.ask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class AskListAdapter$QuestionItemViewHolder_ViewBinding<T extends AskListAdapter.QuestionItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public AskListAdapter$QuestionItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field in its message, if the layout lacks this
		// id or the view there is of another widget type.
		target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_question_avatar, "field 'avatar_IV'", ImageView.class);
		target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_question_content, "field 'content_TV'", TextView.class);
		target.postTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_question_post_time, "field 'postTime_TV'", TextView.class);
		target.answerCounts_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_question_answers, "field 'answerCounts_TV'", TextView.class);
		target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_question_whole, "field 'whole_RL'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.avatar_IV = null;
		target.content_TV = null;
		target.postTime_TV = null;
		target.answerCounts_TV = null;
		target.whole_RL = null;

		this.target = null;
	}
}
