/*
 * The product detail screen. It reads a SKU id string from the intent, records a footprint when
 * logged in, and loads the cart count and the product. When the product arrives it loads related
 * SKUs and favourite state and builds the tab pager. The presenter reports back through the
 * IProductDetailView callbacks, which fill the views and keep productDetailEntity and
 * relativeProds as shared state. The buy and add-to-basket buttons pack that state into a fresh
 * ProductConfirmDialog and show it, and the dialog's add-to-cart broadcast and login success
 * return through onMessageReceive.
 */
package com.jalterio.shop.product.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.ui.AskListActivity;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.product.adapter.ProductFragmentAdapter;
import com.jalterio.shop.product.model.FavoriteResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.presenter.ProductPresenter;
import com.jalterio.shop.product.views.ProductAskDialog;
import com.jalterio.shop.product.views.ProductDetailCartView;
import com.jalterio.shop.product.views.ProductFavoriteView;
import com.jalterio.shop.product.views.RelativeArticleView;
import com.jalterio.shop.share.model.MobShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements
        IProductDetailView {

    @BindView(R.id.pfv_product_detail_favorite)
    ProductFavoriteView favorite_PFV;
    @BindView(R.id.pdcv_product_detail_cart_view)
    ProductDetailCartView cartView_PDCV;
    @BindView(R.id.vp_product_detail_container)
    ViewPager fragmentList_VP;
    @BindView(R.id.tl_product_detail_title_tabs)
    TabLayout prodTabs_TL;
    @BindView(R.id.tv_product_detail_buy)
    TextView buy_TV;
    /**
     * 选择商品规格属性布局
     */
    ProductConfirmDialog confirmDialog;

    ProductConfirmDialog buyConfirmDialog;

    ProductAskDialog askDialog;

    private RelativeArticleView articleView;

    ProductFragmentAdapter adapter;

    /**
     * The loaded product; it stays null until onLoadProductDataResult gets a non-null entity, so
     * share and login handling check it first.
     */
    ProductDetailEntity productDetailEntity;
    /**
     * Related SKUs, refilled in place by onLoadRelativeProducts and handed to every confirm dialog
     * built afterwards.
     */
    List<ProductSkuEntity> relativeProds = new ArrayList<>();
    /**
     * 标签
     */
    String[] tabTags = {"商品", "详情", "规格", "评论"};
    /**
     * SKU id from the intent as a string; null or empty skips both the footprint and the product
     * load.
     */
    String cur_product_sku_id = "";
    IProductPresenter productPresenter;
    android.support.v4.app.FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        articleView = new RelativeArticleView(this);
    }


    private void initData() {
        // The extra must be a decimal integer string, such as "1024", whenever a logged-in user
        // opens the screen, because parseInt throws on anything else.
        cur_product_sku_id = getIntent().getStringExtra("data_for_product_detail_product_sku_id");
        productPresenter = new ProductPresenter(this);
        if (AccountController.getInstance().isLogin() && !TextUtils.isEmpty(cur_product_sku_id)) {
            productPresenter.doAddFootPrint(Integer.parseInt(cur_product_sku_id));
        }
        // The cart count loads whether or not the user is logged in, using the id
        // AccountController returns.
        productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
        if (!TextUtils.isEmpty(cur_product_sku_id)) {
            productPresenter.doLoadProductInfoData(cur_product_sku_id);
        }
    }

    /**
     * askDialog is created here, or by showAskDialog if it is needed before initConfirmDialog has
     * run.
     */
    private void initDialog() {
        confirmDialog = new ProductConfirmDialog();
        buyConfirmDialog = new ProductConfirmDialog();
        askDialog = new ProductAskDialog();
    }

    /**
     * Rebuilds confirmDialog in buy mode before every show, so it carries the current product and
     * SKU list.
     */
    private void showDialog() {
        initConfirmDialog(false);
        confirmDialog.show(fragmentManager, "confirm");
    }

    /**
     * Works like showDialog with the cart flag on, so the dialog broadcasts an add-to-cart request
     * instead of opening order confirmation; it shows under a different tag.
     */
    private void showAddCartDialog() {
        initConfirmDialog(true);
        confirmDialog.show(fragmentManager, "addToCart");
    }


    @Override
    public void onLoadProductDataResult(ProductDetailEntity entity) {
        // A null entity leaves the screen unfilled; the related SKU load, the favourite check and
        // the pager all depend on this entity.
        if (entity != null) {
            productDetailEntity = entity;
            productPresenter.doLoadRelativeSkuList(String.valueOf(entity.productId));
            productPresenter.doCheckIsFavorite(entity.productSkuId);
            initVP();
        }
    }

    /**
     * Links the ViewPager and TabLayout both ways: a swipe moves the tab indicator, and a tab tap
     * moves the pager. The offscreen limit equals the tab count (4), so all four pages stay alive
     * once created.
     */
    private void initVP() {
        adapter = new ProductFragmentAdapter(fragmentManager, tabTags, productDetailEntity);
        fragmentList_VP.setAdapter(adapter);
        fragmentList_VP.setOffscreenPageLimit(tabTags.length);
        for (String tabTag : tabTags) {
            prodTabs_TL.addTab(prodTabs_TL.newTab().setText(tabTag));
        }
        prodTabs_TL.setTabGravity(TabLayout.GRAVITY_FILL);
        prodTabs_TL.setSelectedTabIndicatorColor(Color.parseColor("#c74140"));
        prodTabs_TL.setTabTextColors(Color.GRAY, Color.parseColor("#c74140"));
        fragmentList_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(prodTabs_TL));
        prodTabs_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentList_VP.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onLoadRelativeProducts(List<ProductSkuEntity> entities) {
        // A null list keeps the previous SKUs; otherwise the list is replaced and confirmDialog is
        // rebuilt with it.
        if (entities != null) {
            relativeProds.clear();
            relativeProds.addAll(entities);
            initConfirmDialog();
        }
    }

    @Override
    public void onLoadFavoriteResult(Object o) {
        // A non-null result shows the product as favourite with the ids from FavoriteResultEntity.
        // Null shows it as not favourite using productDetailEntity's SKU id, so the product must
        // already be loaded.
        if (o != null) {
            FavoriteResultEntity entity = (FavoriteResultEntity) o;
            favorite_PFV.setData(entity.collectId, entity.id, true);
        } else {
            favorite_PFV.setData(productDetailEntity.productSkuId, 0, false);
        }
    }

    @Override
    public void onLoadRelativeArticles(List<ArticleEntity> articleEntities) {
    }

    @Override
    public void onAddToCartResult(CartListOperationResultEntity entity) {
        // After a successful add, reloads the cart list so onLoadCartListResult updates the count.
        if (entity != null) {
            GlobalUtil.shortToast(getResources().getString(R.string.product_detail_add_to_cart_success));
            productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
        }
    }

    @Override
    public void onLoadCartListResult(List<CartItemEntity> items) {
        // A null list shows a count of 0.
        if (items != null) {
            cartView_PDCV.setData(items.size());
        } else {
            cartView_PDCV.setData(0);
        }
    }


    /**
     * Packs productDetailEntity, the SKU list and the cart flag under the keys
     * ProductConfirmDialog.onCreate reads, and sets them on a new confirmDialog; initDialog also
     * recreates buyConfirmDialog and askDialog on every call.
     */
    private void initConfirmDialog(boolean isForCart) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_for_product_detail_fragment_detail_entity", productDetailEntity);
        // the sku list travels as the single element of a parcelable list
        ArrayList relativeProsList = new ArrayList<>();
        relativeProsList.add(relativeProds);
        initDialog();
        bundle.putParcelableArrayList("data_for_product_detail_fragment_sku_list", relativeProsList);
        bundle.putBoolean("data_for_product_detail_product_is_for_add_to_cart", isForCart);
        confirmDialog = new ProductConfirmDialog();
        confirmDialog.setArguments(bundle);
    }

    /**
     * Overload used when related SKUs arrive; it always builds a buy-mode dialog.
     */
    private void initConfirmDialog() {
        initConfirmDialog(false);
    }

    @OnClick({R.id.rl_product_detail_share, R.id.tv_product_detail_add_to_basket, R.id.tv_product_detail_buy,
            R.id.btn_product_detail_question, R.id.rl_product_detail_title_bar_return})
    public void onClick(View view) {
        // Share needs productDetailEntity, so it does nothing before the product loads.
        switch (view.getId()) {
            case R.id.rl_product_detail_title_bar_return:
                finish();
                break;
            case R.id.rl_product_detail_share:
                //分享
                if (productDetailEntity != null) {
                    MobShareUtils.shareProduct(productDetailEntity, this);
                }
                break;
            case R.id.tv_product_detail_add_to_basket:
                showAddCartDialog();
                break;
            case R.id.tv_product_detail_buy:
                showDialog();
                break;
            case R.id.btn_product_detail_question:
                showAskDialog();
                break;
        }
    }

    /**
     * Creates askDialog on first use if initDialog has not run yet.
     */
    private void showAskDialog() {
        if (askDialog == null) {
            askDialog = new ProductAskDialog();
        }
        askDialog.show(fragmentManager, "ask");
    }

    /**
     * Selects the last tab, index 3 of tabTags.
     */
    private void goToCommentsFragment() {
        prodTabs_TL.getTabAt(tabTags.length - 1).select();
    }


    @Override
    protected String[] listReceiveActions() {
        return new String[]{"action_product_detail_click_go_to_comments", "action_product_detail_click_add_to_cart",
                BroadcastConstants.ACTION_LOGIN_SUCCESS, "action_for_product_detail_to_ask_list"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_product_detail_click_go_to_comments".equals(action)) {
            goToCommentsFragment();

        } else if ("action_product_detail_click_add_to_cart".equals(action)) {
            // Both extras default to 0, and a 0 SKU id or quantity is dropped instead of being
            // sent to the presenter.
            int skuId = intent.getIntExtra("data_product_detail_add_to_cart_skuid", 0);
            int num = intent.getIntExtra("data_product_detail_add_to_cart_num", 0);
            if (skuId != 0 && num != 0) {
                productPresenter.doAddToCart(skuId, num);
            }
        } else if (BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            // After login, refreshes the cart count, and refreshes the favourite state once the
            // product is loaded.
            productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
            if (productDetailEntity != null) {
                productPresenter.doCheckIsFavorite(productDetailEntity.productSkuId);
            }

        } else if ("action_for_product_detail_to_ask_list".endsWith(action)) {
            goToAskList();
        }
    }

    /**
     * Opens AskListActivity with the current productDetailEntity as an extra.
     */
    private void goToAskList() {
        Intent intent = new Intent();
        intent.putExtra("data_for_ask_list_with_product_detail_entity",productDetailEntity);
        intent.setClass(this, AskListActivity.class);
        startActivity(intent);
    }

}
