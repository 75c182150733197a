/*
 * Header of the order detail screen. After initViews inflates and binds the layout, setData shows
 * the deal id, the status label from OrderUtils.showStatusTips, and the receiver's name, phone and
 * address. The countdown view is visible only for status 1, the status that showStatusTips labels
 * as awaiting payment; this class never starts it.
 */
package com.jalterio.shop.order.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.utils.OrderUtils;

public class OrderDetailHeaderView extends BenLinearLayout {

    @BindView(R.id.tv_adapter_item_order_detail_header_order_id)
    TextView orderId_TV;

    @BindView(R.id.tv_adapter_item_order_detail_header_status_tips)
    TextView statusTips_TV;

    @BindView(R.id.ocdtv_adapter_item_order_detail_header_count_down)
    OrderCountDownTextView countDown_OCDTV;

    @BindView(R.id.tv_adapter_item_order_detail_header_receiver_name)
    TextView receiverName_TV;

    @BindView(R.id.tv_adapter_item_order_detail_header_receiver_mobile)
    TextView mobile_TV;

    @BindView(R.id.tv_adapter_item_order_detail_header_receiver_address)
    TextView receiverAddress_TV;

    public OrderDetailHeaderView(Context context) {
        super(context);
    }

    public OrderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.adapter_item_order_detail_header_view, this);
        ButterKnife.bind(this);
    }

    public void setData(OrderItemEntity entity) {
        // Shows dealId, not an order id. The entity and its orderAddress must be non-null, since
        // both are dereferenced without checks.
        orderId_TV.setText(entity.dealId + "");
        OrderUtils.showStatusTips(statusTips_TV, entity.status);
        countDown_OCDTV.setVisibility(entity.status == 1 ? VISIBLE : GONE);
        receiverName_TV.setText(TextUtils.isEmpty(entity.orderAddress.receiverName) ? "" : entity.orderAddress.receiverName);
        mobile_TV.setText(TextUtils.isEmpty(entity.orderAddress.mobile) ? "" : entity.orderAddress.mobile);
        // Unlike name and mobile, the address is passed as it is; a null address gives the
        // TextView null, which it shows as empty text.
        receiverAddress_TV.setText((entity.orderAddress.receiveAddress));
    }

}
