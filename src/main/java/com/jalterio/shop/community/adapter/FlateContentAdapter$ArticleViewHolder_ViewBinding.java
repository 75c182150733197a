/*
 * Binds the ten views of a post's article row (title, author avatar, name and time, plate name,
 * top and essence markers, browse and reply counts, and the container for content parts) into
 * FlateContentAdapter.ArticleViewHolder, and clears them on unbind. ArticleViewHolder.setData
 * writes to every one of these fields, so it may run only while the binding is in place.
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
 * Binds the views of FlateContentAdapter.ArticleViewHolder by id. Every view is required.
 */
public class FlateContentAdapter$ArticleViewHolder_ViewBinding<T extends FlateContentAdapter.ArticleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlateContentAdapter$ArticleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All ten ids must exist in adapter_flate_content_article_view with the declared classes; the
    // avatar must be a CircleImageView, not any ImageView.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_title, "field 'title_TV'", TextView.class);
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_flate_content_article_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_name, "field 'name_TV'", TextView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_time, "field 'time_TV'", TextView.class);
    target.plate_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_plate, "field 'plate_TV'", TextView.class);
    target.top_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_top, "field 'top_TV'", TextView.class);
    target.essence_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_essence, "field 'essence_TV'", TextView.class);
    target.browse_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_browse, "field 'browse_TV'", TextView.class);
    target.revert_TV = Utils.findRequiredViewAsType(source, R.id.tv_flate_content_article_revert, "field 'revert_TV'", TextView.class);
    target.contents_LL = Utils.findRequiredViewAsType(source, R.id.ll_flate_content_article_contents, "field 'contents_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.avatar_IV = null;
    target.name_TV = null;
    target.time_TV = null;
    target.plate_TV = null;
    target.top_TV = null;
    target.essence_TV = null;
    target.browse_TV = null;
    target.revert_TV = null;
    target.contents_LL = null;

    // Clearing target makes a repeated unbind throw instead of passing silently.
    this.target = null;
  }
}
