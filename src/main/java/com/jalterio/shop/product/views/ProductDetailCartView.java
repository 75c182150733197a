/*
 * A cart entry view showing an item count badge. A click anywhere on it opens the shopping cart
 * for a logged-in user and starts login otherwise.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.cart.util.CartUtil;
import com.jalterio.shop.common.accout.AccountController;

public class ProductDetailCartView extends BenLinearLayout implements View.OnClickListener {


    @BindView(R.id.tv_product_detail_cart_count)
    TextView numCount_TV;
    @BindView(R.id.fl_product_detail_cart_tips)
    FrameLayout countTips_FL;

    public ProductDetailCartView(Context context) {
        super(context);
    }

    public ProductDetailCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_product_detail_cart, this);
        ButterKnife.bind(this);
        // The view registers itself as its own click listener, so the whole area is the tap
        // target.
        setOnClickListener(this);
    }

    public void setData(int count) {
        // A count of 0 or less hides the badge, but the text is still set; for example, 0 leaves
        // "0" in the hidden view.
        countTips_FL.setVisibility(count > 0 ? VISIBLE : GONE);
        numCount_TV.setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        if (AccountController.getInstance().isLogin()) {
            CartUtil.goToShoppingCart(mContext);
        } else {
            AccountController.getInstance().goLogin(mContext, false);
        }
    }
}
