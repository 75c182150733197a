/*
 * Builds one order-status tile: an icon, a label and a count badge inside tips_FL. The XML
 * ViewType attribute picks the icon and label once at construction through setData, which can also
 * be called later with another type. setNum, driven by MineOrderCenterView, shows or hides the
 * badge.
 */
package com.jalterio.shop.mine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

public class MineOrderItemView extends BenLinearLayout {

    @BindView(R.id.iv_mine_order_item_icon)
    ImageView orderIcon_IV;
    @BindView(R.id.tv_mine_order_item_name)
    TextView itemName_TV;
    @BindView(R.id.tv_order_center_item_count)
    TextView count_TV;
    @BindView(R.id.fl_order_center_item_tips)
    FrameLayout tips_FL;

    /**
     * It is 0 when built in code or with no attribute, which matches no constant, so setData
     * changes nothing.
     */
    public int viewType = 0;

    /**
     * These are layout attribute values, not the order status codes MineOrderCenterView matches
     * on: wait-to-pay is 1 in both, but wait-to-purchase is 5 here and status 4 there.
     */
    public static final int VIEW_TYPE_WAIT_TO_PAY = 1;
    public static final int VIEW_TYPE_WAIT_TO_DELIVERY = 2;
    public static final int VIEW_TYPE_WAIT_TO_RECEIVE = 3;
    public static final int VIEW_TYPE_WAIT_TO_COMMENT = 4;
    public static final int VIEW_TYPE_WAIT_TO_PURCHASE = 5;
    public static final int VIEW_TYPE_AFTER_SERVICES = 6;

    public MineOrderItemView(Context context) {
        this(context, null);
    }

    public MineOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only views inflated from XML read viewType; the one-argument constructor passes null and
        // leaves the tile unset.
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ViewType);
            viewType = typedArray.getInteger(0, 0);
            typedArray.recycle();
            setData(viewType);
        }
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_mine_order_item, this);
        ButterKnife.bind(this);
    }

    public void setData(int type) {
        switch (type) {
            case VIEW_TYPE_WAIT_TO_PAY:
                initItemView(R.mipmap.ic_mine_order_wait_to_pay_grey_93x93,
                        getResources().getString(R.string.mine_order_wait_to_pay));
                break;
            case VIEW_TYPE_WAIT_TO_DELIVERY:
                initItemView(R.mipmap.ic_mine_order_wait_to_delivery_grey_93x93,
                        getResources().getString(R.string.mine_order_wait_to_delivery));
                break;
            case VIEW_TYPE_WAIT_TO_RECEIVE:
                initItemView(R.mipmap.ic_mine_order_wait_to_receive_grey_93x93,
                        getResources().getString(R.string.mine_order_wait_to_receive));
                break;
            case VIEW_TYPE_WAIT_TO_COMMENT:
                initItemView(R.mipmap.ic_mine_order_wait_to_comment_grey_93x93,
                        getResources().getString(R.string.mine_order_wait_to_comment));
                break;
            case VIEW_TYPE_WAIT_TO_PURCHASE:
                initItemView(R.mipmap.ic_mine_order_wait_to_purchase,
                        getResources().getString(R.string.mine_order_wait_to_purchase));
                break;
            case VIEW_TYPE_AFTER_SERVICES:
                initItemView(R.mipmap.ic_mine_order_after_services,
                        getResources().getString(R.string.mine_order_after_services));
                break;
            default:
                break;
        }
    }

    public void setNum(int num) {
        // The badge shows only for positive counts while the text is always written: setNum(3)
        // shows "3", and setNum(0) or a negative value hides the badge but still leaves the text
        // behind.
        tips_FL.setVisibility(num > 0 ? VISIBLE : GONE);
        count_TV.setText(String.valueOf(num));
    }

    /**
     * Takes an already resolved string, unlike MineFunctionItemView, which passes the resource id.
     */
    private void initItemView(int iconRes, String name) {
        orderIcon_IV.setImageDrawable(getResources().getDrawable(iconRes));
        itemName_TV.setText(name);
    }

}
