/*
 * Shows a group-buy product. The group id from the intent drives a footprint record and a detail
 * request. The detail result fills a top fragment with the group entity, a bottom fragment keyed
 * by SKU id, and the prices on the two buy buttons. The loaded entity is kept in detailEntity,
 * which the share, single-buy and group-buy clicks read; until it arrives, both buy buttons do
 * nothing and share gets null. Group buy also needs a logged-in account.
 */
package com.jalterio.shop.groupbuy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.groupbuy.presenter.GroupPresenter;
import com.jalterio.shop.groupbuy.presenter.IGroupPresenter;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.product.ui.ProductInfoFragment;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.share.model.MobShareUtils;

/**
 * 拼团商品详情
 */

public class GroupProductDetailActivity extends BaseActivity implements IGroupProductView {

    /**
     * 本地成员变量
     */
    private IGroupPresenter groupPresenter;
    /**
     * -1 means no id was passed, and only ids above 0 start any request.
     */
    private int cur_group_id = -1;
    private GroupProductDetailFragment detailFragment;
    /**
     * Stays null until the first detail result arrives, and every click except return depends on
     * it.
     */
    private GroupProductDetailEntity detailEntity = null;
    private ProductInfoFragment infoFragment;

    /**
     * VIew
     */
    @BindView(R.id.tv_group_product_detail_group_buy)
    TextView groupBuy_TV;
    @BindView(R.id.tv_group_product_detail_single_buy)
    TextView singleBuy_TV;
    @BindView(R.id.fl_group_product_detail_top)
    FrameLayout top_FL;
    @BindView(R.id.fl_group_product_detail_bottom)
    FrameLayout bottom_FL;

    /**
     * Activity生命周期回调
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_product_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        cur_group_id = getIntent().getIntExtra("data_for_group_product_detail_group_id", -1);
        groupPresenter = new GroupPresenter(this);
        // An id of 0 or below leaves the screen empty, with no requests sent.
        if (cur_group_id > 0) {
            // The footprint request goes out before the detail request.
            groupPresenter.doAddFootprint(cur_group_id);
            groupPresenter.doLoadGroupProductInfo(cur_group_id);
        }
    }


    /**
     * 点击事件处理
     */
    @OnClick({R.id.rl_group_product_detail_return, R.id.rl_group_product_detail_share,
            R.id.tv_group_product_detail_group_buy, R.id.tv_group_product_detail_single_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_group_product_detail_return:
                finish();
                break;
            case R.id.rl_group_product_detail_share:
                // detailEntity may still be null if the detail request has not returned.
                MobShareUtils.shareGroupProduct(detailEntity, this);
                break;
            case R.id.tv_group_product_detail_single_buy:
                if (detailEntity != null && detailEntity.productSku != null) {
                    // Opens the ordinary product page for the SKU, passing the id as a String.
                    ProductUtils.goToProductDetail(this, String.valueOf(detailEntity.productSku.productSkuId));
                }
                break;
            case R.id.tv_group_product_detail_group_buy:
                // A logged-out user is sent to login, and the purchase does not resume here, so
                // the user must tap again afterwards.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(GroupProductDetailActivity.this, false);
                }else{
                    if (detailEntity != null && detailEntity.productSku != null) {
                        // Goes straight to order confirmation for this SKU with the fixed
                        // arguments shown.
                        OrderUtils.goToOrderConfirmActivity(this, true, detailEntity.productSku.productSkuId, 1);
                    }
                }
                break;
        }
    }

    /**
     * 业务逻辑处理
     */
    @Override
    public void onLoadGroupProductInfo(GroupProductDetailEntity productEntity) {
        if (productEntity != null) {
            // Kept so the click handlers can read the loaded product.
            detailEntity = productEntity;
            // top
            Bundle bundle = new Bundle();
            // The whole entity goes to the top fragment as a Serializable, so its type must stay
            // serializable.
            bundle.putSerializable("data_for_group_product_detail_product_entity", productEntity);
            detailFragment = new GroupProductDetailFragment();
            detailFragment.setArguments(bundle);

            // bottom
            Bundle bundleForInfo = new Bundle();
            // The SKU id is only passed when productSku is present.
            if (productEntity.productSku != null) {
                bundleForInfo.putInt("data_for_product_info_fragment_sku_id", productEntity.productSku.productSkuId);
            }
            // Without a SKU, the bottom fragment gets an empty Bundle.
            infoFragment = new ProductInfoFragment();
            infoFragment.setArguments(bundleForInfo);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace drops any fragment from an earlier result, so a repeated load swaps both
            // halves.
            ft.replace(R.id.fl_group_product_detail_top, detailFragment);
            ft.commit();

            FragmentTransaction ft2 = fm.beginTransaction();
            ft2.replace(R.id.fl_group_product_detail_bottom, infoFragment);
            ft2.commit();

            // The group-buy label fills a string resource with productEntity.num and the group
            // price as formatted by PriceUtil.
            groupBuy_TV.setText(String.format(getResources().getString(R.string.group_product_detail_group_buy),
                    String.valueOf(productEntity.num),
                    PriceUtil.getFormatPriceString(productEntity.price, 14,10)));
            // Without a SKU, the single-buy label keeps its layout text.
            if (productEntity.productSku != null) {
                singleBuy_TV.setText(String.format(getResources().getString(R.string.group_product_detail_single_buy),
                        PriceUtil.getFormatPriceString(productEntity.productSku.unitPrice, 14,10)));
            }
        }
    }
}
