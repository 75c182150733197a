/*
 * Connects the article card holder of CityArticleAdapter to its layout and later releases it. The
 * constructor looks up fourteen views inside the given item view by resource id and stores each
 * one, cast to its declared type, in the matching field of the holder. unbind sets those same
 * fields back to null and drops the holder reference, so it can run only once per construction.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CityArticleAdapter$CityArticleItemViewHolder_ViewBinding<T extends CityArticleAdapter.CityArticleItemViewHolder> implements Unbinder {
    /**
     * Holder being bound. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public CityArticleAdapter$CityArticleItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
        // absent from source or the view is of another class. A layout missing any of these ids
        // therefore fails at holder creation instead of leaving a null field. Each lookup is
        // independent, so their order does not matter.
        target.readCount_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_read_count, "field 'readCount_TV'", TextView.class);
        target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_article_whole, "field 'whole_LL'", LinearLayout.class);
        target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_article_main_image, "field 'image_IV'", ImageView.class);
        target.commentCount_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_comment_count, "field 'commentCount_TV'", TextView.class);
        target.commentContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_article_comment_count_container, "field 'commentContainer_LL'", LinearLayout.class);
        target.tagName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_tag_name, "field 'tagName_TV'", TextView.class);
        target.tagContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_article_tag_container, "field 'tagContainer_LL'", LinearLayout.class);
        target.cityName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_city_name, "field 'cityName_TV'", TextView.class);
        target.cityContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_article_city_container, "field 'cityContainer_LL'", LinearLayout.class);
        target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_title, "field 'title_TV'", TextView.class);
        target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_content, "field 'content_TV'", TextView.class);
        target.creatorAvatar_IV = Utils.findRequiredViewAsType(source, R.id.civ_adapter_item_article_creator_avatar, "field 'creatorAvatar_IV'", CircleImageView.class);
        target.creatorName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_creator_name, "field 'creatorName_TV'", TextView.class);
        target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_post_time, "field 'createTime_TV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding reaches this check after target was cleared below,
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.readCount_TV = null;
        target.whole_LL = null;
        target.image_IV = null;
        target.commentCount_TV = null;
        target.commentContainer_LL = null;
        target.tagName_TV = null;
        target.tagContainer_LL = null;
        target.cityName_TV = null;
        target.cityContainer_LL = null;
        target.title_TV = null;
        target.content_TV = null;
        target.creatorAvatar_IV = null;
        target.creatorName_TV = null;
        target.createTime_TV = null;

        // Cleared last, so the check above trips only after every field has been released.
        this.target = null;
    }
}
