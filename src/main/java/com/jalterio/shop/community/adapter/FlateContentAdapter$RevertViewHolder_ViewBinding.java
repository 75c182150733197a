/*
 * Binds the nine views of one reply floor (avatar, name, time, title, quote line, content
 * container, and the reply, quote and report actions) into FlateContentAdapter.RevertViewHolder
 * and clears them on unbind. The holder's setData uses all nine and wires click listeners to the
 * last three, so every id must be present in adapter_flate_content_revert_view.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of FlateContentAdapter.RevertViewHolder by id. Every view is required.
 */
public class FlateContentAdapter$RevertViewHolder_ViewBinding<T extends FlateContentAdapter.RevertViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlateContentAdapter$RevertViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or its view has another class;
    // the first failure stops the rest from being bound.
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_flate_content_revert_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_name, "field 'name_TV'", TextView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_time, "field 'time_TV'", TextView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_title, "field 'title_TV'", TextView.class);
    target.quote_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_quote, "field 'quote_TV'", TextView.class);
    target.contents_LL = Utils.findRequiredViewAsType(source, R.id.ll_flate_content_revert_contents, "field 'contents_LL'", LinearLayout.class);
    target.reply_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_reply, "field 'reply_TV'", TextView.class);
    target.yinyong_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_yinyong, "field 'yinyong_TV'", TextView.class);
    target.report_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_revert_report, "field 'report_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.name_TV = null;
    target.time_TV = null;
    target.title_TV = null;
    target.quote_TV = null;
    target.contents_LL = null;
    target.reply_TV = null;
    target.yinyong_TV = null;
    target.report_TV = null;

    // From here a repeat unbind throws, and the holder keeps no references to the floor's views.
    this.target = null;
  }
}
