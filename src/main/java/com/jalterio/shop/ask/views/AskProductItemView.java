/*
 * Fills the product header above a question list from one of three sources: a product detail, an
 * order list entry or a single order item. Each setData overload returns early on missing data and
 * writes only three of the four views, leaving the fourth as it was. The product-detail path fills
 * the image, the name and the buyer tips. The two order paths fill the image, the name joined with
 * the spec, and the formatted unit price.
 */
package com.jalterio.shop.ask.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;

/**
 * 提问列表界面头上的商品信息版块
 */
public class AskProductItemView extends BenLinearLayout {

    // 商品图片
    @BindView(R.id.iv_ask_list_product_item_img)
    ImageView prodImg_IV;
    // 商品名称 显示类似：时尚女装连衣裙
    @BindView(R.id.tv_ask_list_product_item_product_name)
    TextView prodName_TV;
    // 商品单价
    @BindView(R.id.tv_ask_list_product_item_spec)
    TextView prod_Spec;
    // 买家咨询
    @BindView(R.id.tv_ask_list_product_item_buyers_tips)
    TextView tips_TV;

    public AskProductItemView(Context context) {
        super(context);
    }

    public AskProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_ask_list_product_item, this);
        ButterKnife.bind(this);
    }

    public void setData(ProductDetailEntity entity) {
        if (null == entity || null == entity.product) {
            return;
        }
        // Shows the first image in the list; an absent or empty list falls back to a bundled
        // placeholder.
        if (null != entity.product.imageList && entity.product.imageList.size() > 0) {
            BenImageLoader.displayImage(true, entity.product.imageList.get(0), prodImg_IV);
        } else {
            BenImageLoader.displayImage(true, R.mipmap.loading_wait_ben, prodImg_IV);
        }
        prodName_TV.setText(TextUtils.isEmpty(entity.product.name) ? "" : entity.product.name);
        // salesQuantity is turned into text for the placeholder in the tips string resource.
        tips_TV.setText(String.format(getResources().getString(R.string.ask_list_prod_item_tips), String.valueOf(entity.salesQuantity)));
    }

    public void setData(OrderListItemEntity orderListItemEntity) {
        // Only the first order's first item is shown; a null or empty link anywhere in that chain
        // leaves the view unchanged.
        if (null == orderListItemEntity ||
                null == orderListItemEntity.orders ||
                orderListItemEntity.orders.size() <= 0 ||
                null == orderListItemEntity.orders.get(0).items ||
                orderListItemEntity.orders.get(0).items.size() <= 0 ||
                null == orderListItemEntity.orders.get(0).items.get(0)) {
            return;
        }

        if (TextUtils.isEmpty(orderListItemEntity.orders.get(0).items.get(0).imageUrls)) {
            BenImageLoader.displayImage(true, R.mipmap.loading_wait_ben, prodImg_IV);
        } else {
            BenImageLoader.displayImage(true,
                    PicUrlConvertUtil.getFirstImage(orderListItemEntity.orders.get(0).items.get(0).imageUrls),
                    prodImg_IV);
        }
        // Name and spec are joined with one space: "Dress" and "Red M" give "Dress Red M", an
        // empty name gives just "Red M", and an empty spec gives "Dress " with a trailing space.
        String skuSpec = TextUtils.isEmpty(orderListItemEntity.orders.get(0).items.get(0).skuSpecification) ?
                "" : orderListItemEntity.orders.get(0).items.get(0).skuSpecification;
        prodName_TV.setText(TextUtils.isEmpty(orderListItemEntity.orders.get(0).items.get(0).productName) ?
                skuSpec : orderListItemEntity.orders.get(0).items.get(0).productName + " " + skuSpec);
        prod_Spec.setText(PriceUtil.getFormatPriceString(orderListItemEntity.orders.get(0).items.get(0).unitPrice, 16, 12));
    }

    public void setData(OrderProductItemEntity orderProductItemEntity) {
        if (null == orderProductItemEntity) {
            return;
        }
        // An empty imageUrls uses the placeholder; otherwise PicUrlConvertUtil.getFirstImage picks
        // the image shown from it.
        if (TextUtils.isEmpty(orderProductItemEntity.imageUrls)) {
            BenImageLoader.displayImage(true, R.mipmap.loading_wait_ben, prodImg_IV);
        } else {
            BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(orderProductItemEntity.imageUrls), prodImg_IV);
        }
        String skuSpec = TextUtils.isEmpty(orderProductItemEntity.skuSpecification) ? "" : orderProductItemEntity.skuSpecification;
        // Uses the same name-and-spec joining rule as the order list overload.
        prodName_TV.setText(TextUtils.isEmpty(orderProductItemEntity.productName) ?
                skuSpec : orderProductItemEntity.productName + " " + skuSpec);
        prod_Spec.setText(PriceUtil.getFormatPriceString(orderProductItemEntity.unitPrice, 16, 12));

    }
}
