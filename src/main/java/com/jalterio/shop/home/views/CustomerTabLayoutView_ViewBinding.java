/*
 * Copies the tab bar's MagicIndicator and "more" button from the inflated layout into the view's
 * fields and routes taps on the button to its onClick, which opens the tag popup. unbind clears
 * both fields and the listener and throws if it is called a second time.
 */
package com.jalterio.shop.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerTabLayoutView_ViewBinding<T extends CustomerTabLayoutView> implements Unbinder {
    protected T target;

    private View moreView;

    @UiThread
    public CustomerTabLayoutView_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or not a MagicIndicator.
        target.tabs_TL = Utils.findRequiredViewAsType(source, R.id.tl_customer_tab_layout_tab, "field 'tabs_TL'", MagicIndicator.class);
        View view;
        // One lookup serves both the rlCustomerTabLayoutMore field and the click handler.
        view = Utils.findRequiredView(source, R.id.rl_customer_tab_layout_more, "field 'rlCustomerTabLayoutMore' and method 'onClick'");
        target.rlCustomerTabLayoutMore = Utils.castView(view, R.id.rl_customer_tab_layout_more, "field 'rlCustomerTabLayoutMore'", RelativeLayout.class);
        // Kept so unbind can detach the listener after the fields are cleared.
        moreView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tabs_TL = null;
        target.rlCustomerTabLayoutMore = null;

        // Detaching the listener stops a late tap from opening the popup on a released view.
        moreView.setOnClickListener(null);
        moreView = null;

        this.target = null;
    }
}
