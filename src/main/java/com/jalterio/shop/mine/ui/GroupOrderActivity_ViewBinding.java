/*
 * Binds GroupOrderActivity's views and clicks. The constructor looks up each view by id inside
 * source, stores it in the matching field of target, and attaches debounced listeners to three
 * views. The return button calls the no-argument onClick, and the two action buttons call
 * onClick(View). It must run after the layout is inflated. unbind undoes this by nulling every
 * field, removing the listeners and clearing target, and calling it a second time throws.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.PayCountDownView;

/**
 * T is bounded by GroupOrderActivity, so the same binding also serves its subclasses.
 */
public class GroupOrderActivity_ViewBinding<T extends GroupOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131624079;
    private View view2131624201;
    private View view2131624202;

    @UiThread
    public GroupOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
        target.prodImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_group_build_prod_image, "field 'prodImage_IV'", ImageView.class);
        target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_build_prod_name, "field 'prodName_TV'", TextView.class);
        target.specification_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_build_prod_specification, "field 'specification_TV'", TextView.class);
        target.groupNums_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_build_product_group_number, "field 'groupNums_TV'", TextView.class);
        target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_build_product_price, "field 'price_TV'", TextView.class);
        target.isSuccess_IV = Utils.findRequiredViewAsType(source, R.id.iv_group_build_success, "field 'isSuccess_IV'", ImageView.class);
        target.avatar_RV = Utils.findRequiredViewAsType(source, R.id.rv_group_build_member_avatar, "field 'avatar_RV'", RecyclerView.class);
        target.left_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_build_num_left, "field 'left_TV'", TextView.class);
        target.countDown_PCDV = Utils.findRequiredViewAsType(source, R.id.pcdv_group_build_count_down, "field 'countDown_PCDV'", PayCountDownView.class);
        target.countDownContainer_RL = Utils.findRequiredViewAsType(source, R.id.rl_group_order_detail_count_down, "field 'countDownContainer_RL'", RelativeLayout.class);
        target.members_RV = Utils.findRequiredViewAsType(source, R.id.rv_group_build_members, "field 'members_RV'", RecyclerView.class);
        target.rlGroupBuildProductContent = Utils.findRequiredViewAsType(source, R.id.rl_group_build_product_content, "field 'rlGroupBuildProductContent'", RelativeLayout.class);
        target.tvGroupBuildTips = Utils.findRequiredViewAsType(source, R.id.tv_group_build_tips, "field 'tvGroupBuildTips'", TextView.class);
        // A required view with no field: it is looked up only to receive a click listener.
        view2131624079 = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before it
        // re-enables itself after the first one.
        view2131624079.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The title bar's return area goes to the no-argument overload, which finishes the
                // activity.
                target.onClick();
            }
        });
        view2131624201 = Utils.findRequiredView(source, R.id.tv_group_build_take_part_in, "method 'onClick'");
        view2131624201.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both action buttons share onClick(View), which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view2131624202 = Utils.findRequiredView(source, R.id.tv_group_build_invite_friends, "method 'onClick'");
        view2131624202.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is cleared at the end of unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_TV = null;
        target.prodImage_IV = null;
        target.prodName_TV = null;
        target.specification_TV = null;
        target.groupNums_TV = null;
        target.price_TV = null;
        target.isSuccess_IV = null;
        target.avatar_RV = null;
        target.left_TV = null;
        target.countDown_PCDV = null;
        target.countDownContainer_RL = null;
        target.members_RV = null;
        target.rlGroupBuildProductContent = null;
        target.tvGroupBuildTips = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to target.
        view2131624079.setOnClickListener(null);
        view2131624079 = null;
        view2131624201.setOnClickListener(null);
        view2131624201 = null;
        view2131624202.setOnClickListener(null);
        view2131624202 = null;

        this.target = null;
    }
}
