/*
 * Shows one product's images, name, description, current and struck-through original price and
 * shipping area, plus its comment list, from a ProductDetailEntity passed in the fragment
 * arguments. onCreate reads the entity and builds the presenter. onCreateView binds the views and
 * fills them through setData. onViewCreated then asks the presenter for comments, which come back
 * through onLoadCommentsListResult. The banner's auto-scroll follows the lifecycle, and a share
 * broadcast shares the same entity.
 */
package com.jalterio.shop.product.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.presenter.IProductDetailPresenter;
import com.jalterio.shop.product.presenter.ProductDetailPresenter;
import com.jalterio.shop.product.views.ProductDetailCommentsView;
import com.jalterio.shop.share.model.MobShareUtils;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

public class ProductDetailFragment extends BaseFragment implements IProductDetailFragmentView {


    @BindView(R.id.pdcv_product_detail_comment_list)
    ProductDetailCommentsView comments_PDCV;//商品评价的layout

    @BindView(R.id.tv_product_detail_name)
    TextView productName_TV;//商品名称
    @BindView(R.id.tv_product_detail_desc)
    TextView desc_TV;//商品描述
    @BindView(R.id.tv_product_detail_price)
    TextView price_TV;//商品价格
    @BindView(R.id.tv_product_detail_price_original)
    TextView originalPrice_TV;//商品原价
    @BindView(R.id.tv_product_detail_manufacture_area)
    TextView mArea_TV;//商品产地
    @BindView(R.id.tv_product_detail_comments_num)
    TextView cNums_TV;//评论数量
    @BindView(R.id.ll_product_detail_see_more_comments)
    LinearLayout seeMoreC_LL;//查看更多评论的Layout

    @BindView(R.id.abv_product_detail_img)
    AutoBannerView prodImags_ABV;//商品图片banner

    IProductDetailPresenter productDetailPresenter;//商品信息的presenter
    ProductDetailEntity productDetailEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle. A missing key leaves productDetailEntity null, and each
        // entity-dependent step below then skips its work.
        productDetailEntity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
        productDetailPresenter = new ProductDetailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and attachToRoot false. The views must be bound
        // before setData, which writes to them.
        View view = inflater.inflate(R.layout.fragment_product_detail, null, false);
        ButterKnife.bind(this, view);
        if (productDetailEntity != null) {
            setData(productDetailEntity);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // setData starts the auto-scroll. This class stops it on pause and restarts it on
        // resume.
        prodImags_ABV.stopBannerAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This uses the same condition as setData, so scrolling restarts only for a banner that
        // setData actually filled.
        if (productDetailEntity != null && productDetailEntity.product != null) {
            prodImags_ABV.startBannerAutoScroll();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comments are requested only once the view exists, because the result goes straight into
        // comments_PDCV in onLoadCommentsListResult.
        initCommentData();
    }


    private void initCommentData() {
        if (productDetailEntity != null) {
            productDetailPresenter.doLoadCommentList(productDetailEntity.productId);
        }
    }

    /**
     * 设置商品数据
     *
     * @param entity
     */
    public void setData(ProductDetailEntity entity) {
        // This must run after the views are bound. Nothing is shown when entity or entity.product
        // is null. Images come from entity.imageList, while the text fields come from
        // entity.product.
        if (entity != null && entity.product != null) {
            prodImags_ABV.setData(entity.imageList);
            prodImags_ABV.startBannerAutoScroll();
            // The spec is appended only to a real name: "Tea" with "500g" gives "Tea 500g", while
            // an empty name shows the placeholder alone, whatever the spec.
            productName_TV.setText(TextUtils.isEmpty(entity.product.name) ? "暂无名称" : entity.product.name + (TextUtils.isEmpty(entity.skuSpecification) ? "" : " " + entity.skuSpecification));
            desc_TV.setText(TextUtils.isEmpty(entity.product.recommendReason) ? "暂无描述" : entity.product.recommendReason);
            // Current and original prices go through the same formatter with different numeric
            // arguments.
            price_TV.setText(PriceUtil.getFormatPriceString(entity.unitPrice, 20, 14));
            originalPrice_TV.setText(PriceUtil.getFormatPriceString(entity.marketPrice, 14, 10));
            // setPaintFlags replaces the whole flag set, so anti-aliasing is set again alongside
            // the strike-through.
            originalPrice_TV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A sendArea of "X" shows as "X 直发". An empty area shows the placeholder instead.
            mArea_TV.setText(TextUtils.isEmpty(entity.product.sendArea) ? "暂无直发地址" : entity.product.sendArea + " 直发");
        }
    }

    @Override
    public void onLoadCommentsListResult(ProductCommentListResultEntity commentListResultEntity) {
        comments_PDCV.setData(commentListResultEntity);
    }

    @Override
    public String[] listReceiveActions() {
        // This is the one action this fragment handles in onMessageReceive.
        return new String[]{"action_click_share"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // The share is ignored until an entity was supplied, so sharing is never given a null
        // product.
        if ("action_click_share".equals(action) && productDetailEntity != null) {
            MobShareUtils.shareProduct(productDetailEntity, getActivity());
        }
    }
}
