/*
 * Fills and clears the four view fields of a MainNavigationItemView from a source view. The
 * constructor looks up each required id in source and casts it, while unbind nulls those fields
 * and drops the target.
 */
package com.jalterio.shop.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class MainNavigationItemView_ViewBinding<T extends MainNavigationItemView> implements Unbinder {
	protected T target;

	@UiThread
	public MainNavigationItemView_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if the id is missing or the view has a different type; the quoted text
		// names the field in that error.
		target.icon_IV = Utils.findRequiredViewAsType(source, R.id.iv_navigation_item_image, "field 'icon_IV'", ImageView.class);
		target.title_TV = Utils.findRequiredViewAsType(source, R.id.iv_navigation_item_title, "field 'title_TV'", TextView.class);
		target.newCount_TV = Utils.findRequiredViewAsType(source, R.id.tv_navigation_item_count, "field 'newCount_TV'", TextView.class);
		target.tipsContainer_FL = Utils.findRequiredViewAsType(source, R.id.fl_navigation_item_tips, "field 'tipsContainer_FL'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws, so each binding can be unbound
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.icon_IV = null;
		target.title_TV = null;
		target.newCount_TV = null;
		target.tipsContainer_FL = null;

		this.target = null;
	}
}
