/*
 * Attaches RefundApplyActivity's @BindView fields and @OnClick handler to its views, and detaches
 * them. The constructor looks up each view by id in source, stores it in the target, and routes
 * clicks on the submit and back views to target.onClick. unbind nulls the fields, removes both
 * listeners, and can run only once.
 */
package com.jalterio.shop.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundApplyActivity_ViewBinding<T extends RefundApplyActivity> implements Unbinder {
    protected T target;

    /**
     * Views that hold click listeners are kept so unbind can remove those listeners:
     * view2131624331 is the submit view and view2131624079 the back view.
     */
    private View view2131624331;
    private View view2131624079;

    @UiThread
    public RefundApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
        target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_refund_apply_prods, "field 'prods_RV'", RecyclerView.class);
        target.reason_SP = Utils.findRequiredViewAsType(source, R.id.s_refund_apply_reason, "field 'reason_SP'", Spinner.class);
        target.amount_TV = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_amount, "field 'amount_TV'", TextView.class);
        target.description_ET = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_description, "field 'description_ET'", EditText.class);
        target.images_RV = Utils.findRequiredViewAsType(source, R.id.rv_refund_apply_image, "field 'images_RV'", RecyclerView.class);
        // The submit view is looked up once as a plain View, then cast to TextView for the field
        // and reused for the click listener. A missing id or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.tv_refund_post, "field 'submit_TV' and method 'onClick'");
        target.submit_TV = Utils.castView(view, R.id.tv_refund_post, "field 'submit_TV'", TextView.class);
        view2131624331 = view;
        // Both handlers call the same target.onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view has no field; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
        view2131624079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title_TV = null;
        target.prods_RV = null;
        target.reason_SP = null;
        target.amount_TV = null;
        target.description_ET = null;
        target.images_RV = null;
        target.submit_TV = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the target after unbind.
        view2131624331.setOnClickListener(null);
        view2131624331 = null;
        view2131624079.setOnClickListener(null);
        view2131624079 = null;

        this.target = null;
    }
}
