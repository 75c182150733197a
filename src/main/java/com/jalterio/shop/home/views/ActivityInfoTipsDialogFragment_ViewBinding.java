/*
 * Copies the dialog's content text view and close icon from the inflated view into the fragment's
 * fields and routes taps on the close icon to the fragment's onClick. unbind reverses each step,
 * so the fragment stops holding views it no longer shows.
 */
package com.jalterio.shop.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ActivityInfoTipsDialogFragment_ViewBinding<T extends ActivityInfoTipsDialogFragment> implements Unbinder {
    protected T target;

    private View closeView;

    @UiThread
    public ActivityInfoTipsDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws, naming the field in the message, if the id is missing from the layout or has
        // another view type.
        target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_activity_info_dialog_content, "field 'content_TV'", TextView.class);
        View view;
        // One lookup serves both the close_IV field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_activity_info_dialog_close, "field 'close_IV' and method 'onClick'");
        target.close_IV = Utils.castView(view, R.id.iv_activity_info_dialog_close, "field 'close_IV'", ImageView.class);
        // Kept so unbind can detach the listener after the target's fields are cleared.
        closeView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.content_TV = null;
        target.close_IV = null;

        // Removing the listener stops a late tap from calling into the released fragment.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
