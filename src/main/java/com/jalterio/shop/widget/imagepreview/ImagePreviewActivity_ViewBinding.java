/*
 * Looks up the preview activity's pager and counter views by id, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.jalterio.shop.widget.imagepreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // another type.
    target.image_VP = Utils.findRequiredViewAsType(source, R.id.vp_image_preview, "field 'image_VP'", ViewPager.class);
    target.indicator_TV = Utils.findRequiredViewAsType(source, R.id.tv_image_preview_indicator, "field 'indicator_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_VP = null;
    target.indicator_TV = null;

    this.target = null;
  }
}
