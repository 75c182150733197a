/*
 * Connects a HomeGroupItemViewHolder to its row layout through Butter Knife. The constructor looks
 * up each view in the source view by resource id and stores it in the holder's matching field.
 * unbind later clears those fields. unbind works only once per binding, because the stored target
 * is dropped after the first call.
 */
package com.jalterio.shop.groupbuy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class GroupProductItemAdapter$HomeGroupItemViewHolder_ViewBinding<T extends GroupProductItemAdapter.HomeGroupItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GroupProductItemAdapter$HomeGroupItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated layout or the view
        // is not of the given class, so the layout must contain every one of these ids. The quoted
        // field name appears only in that error message.
        target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_home_bxt_item_img, "field 'image_IV'", ImageView.class);
        target.groupIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_home_bxt_item_t_icon, "field 'groupIcon_IV'", ImageView.class);
        target.tName_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_name, "field 'tName_TV'", TextView.class);
        target.reasonThree_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_three, "field 'reasonThree_TV'", TextView.class);
        target.reasonTwo_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_two, "field 'reasonTwo_TV'", TextView.class);
        target.reasonOne_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_one, "field 'reasonOne_TV'", TextView.class);
        target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_price, "field 'price_TV'", TextView.class);
        target.itemWhole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_home_bxt_item_whole, "field 'itemWhole_RL'", RelativeLayout.class);
        target.divider_V = Utils.findRequiredView(source, R.id.v_home_bxt_item_divider, "field 'divider_V'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image_IV = null;
        target.groupIcon_IV = null;
        target.tName_TV = null;
        target.reasonThree_TV = null;
        target.reasonTwo_TV = null;
        target.reasonOne_TV = null;
        target.price_TV = null;
        target.itemWhole_RL = null;
        target.divider_V = null;

        this.target = null;
    }
}
