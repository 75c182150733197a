/*
 * Binds CommunityFragment's view fields to views found by id in the inflated layout, sends clicks
 * on the search bar to target.onClick, and undoes all of it in unbind. The constructor throws if a
 * required view is missing or has the wrong type. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the fragment's
     * field has been cleared.
     */
    private View mainCommunitySearchView;


    @UiThread
    public CommunityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.search_IV = Utils.findRequiredViewAsType(source, R.id.iv_search_community, "field 'search_IV'", ImageView.class);
        target.comu_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_fragment_content, "field 'comu_LRV'", LRecyclerView.class);
        target.comu_BLL = Utils.findRequiredViewAsType(source, R.id.bll_community_loading, "field 'comu_BLL'", BenLoadingLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search_main_community, "field 'main_community_search_LL' and method 'onClick'");
        target.main_community_search_LL = Utils.castView(view, R.id.ll_search_main_community, "field 'main_community_search_LL'", LinearLayout.class);
        mainCommunitySearchView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap opens search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.search_IV = null;
        target.comu_LRV = null;
        target.comu_BLL = null;
        target.main_community_search_LL = null;
        target.title_TV = null;

        // The listener is removed before the reference is dropped, so the view can no longer call
        // into the fragment.
        mainCommunitySearchView.setOnClickListener(null);
        mainCommunitySearchView = null;

        this.target = null;
    }
}
