/*
 * Wires the six view fields of a RefundApplyProductAdapter.OrderProductItemViewHolder to views
 * inside a row's layout, and clears them again. The constructor looks up each view by id in the
 * source view and stores it in the target holder. unbind reverses that and may run only once.
 */
package com.jalterio.shop.refund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundApplyProductAdapter$OrderProductItemViewHolder_ViewBinding<T extends RefundApplyProductAdapter.OrderProductItemViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public RefundApplyProductAdapter$OrderProductItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if an id is absent from source or the view is not of
        // the given class, so the row layout must contain all six ids with matching widget types.
        target.prodImg_IV = Utils
                .findRequiredViewAsType(source, R.id.iv_adapter_item_order_prod_img, "field 'prodImg_IV'", ImageView.class);
        target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_name, "field 'prodName_TV'", TextView.class);
        target.sku_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_sku, "field 'sku_TV'", TextView.class);
        target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_price, "field 'prodPrice_TV'", TextView.class);
        target.prodNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_num, "field 'prodNum_TV'", TextView.class);
        target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_order_product_whole, "field 'whole_RL'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check on target makes a repeated unbind fail fast with IllegalStateException
        // instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.prodImg_IV = null;
        target.prodName_TV = null;
        target.sku_TV = null;
        target.prodPrice_TV = null;
        target.prodNum_TV = null;
        target.whole_RL = null;

        this.target = null;
    }
}
