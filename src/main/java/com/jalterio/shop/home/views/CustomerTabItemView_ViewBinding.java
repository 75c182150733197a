/*
 * Copies the tab item's indicator, label and clickable container from the inflated layout into its
 * fields and routes taps on the container to the item's onClick. unbind clears every field and the
 * listener, and can succeed only once per binding.
 */
package com.jalterio.shop.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CustomerTabItemView_ViewBinding<T extends CustomerTabItemView> implements Unbinder {
    protected T target;

    private View wholeView;

    @UiThread
    public CustomerTabItemView_ViewBinding(final T target, View source) {
        this.target = target;

        // The indicator only needs a View, so no type check or cast is made.
        target.indicator_V = Utils.findRequiredView(source, R.id.v_customer_tab_item_view, "field 'indicator_V'");
        // Throws, naming the field, if the label id is missing or not a TextView.
        target.text_TV = Utils.findRequiredViewAsType(source, R.id.tv_customer_tab_item_name, "field 'text_TV'", TextView.class);
        View view;
        // The container is looked up once and used for both the whole_RL field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_customer_tab_item_whole, "field 'whole_RL' and method 'onClick'");
        target.whole_RL = Utils.castView(view, R.id.rl_customer_tab_item_whole, "field 'whole_RL'", RelativeLayout.class);
        // Kept so unbind can still reach the container after whole_RL is nulled.
        wholeView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so isChoose is not flipped twice by one quick double tap.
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
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.indicator_V = null;
        target.text_TV = null;
        target.whole_RL = null;

        // Detaching the listener stops a late tap from calling onClick on the released item.
        wholeView.setOnClickListener(null);
        wholeView = null;

        this.target = null;
    }
}
