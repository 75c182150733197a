/*
 * Shows a product detail screen for the SKU id passed in the Intent. A presenter loads product
 * data, related SKUs, related articles, favorite state and the cart count; each result arrives
 * through an IProductDetailView callback that fills the views and chains further loads. A tab
 * strip and a pager hold the article and detail pages, and they are wired together only once
 * articles arrive. Buy and add-to-cart open a ProductConfirmDialog built from the loaded entity
 * and SKU list. Broadcasts handle add-to-cart, login, share and the question list, and scrolling
 * hides or shows the bottom bar.
 */
package com.jalterio.shop.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.ui.AskListActivity;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.product.adapter.ProductContentFragmentAdapter;
import com.jalterio.shop.product.listeners.ScrollViewListener;
import com.jalterio.shop.product.model.FavoriteResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.presenter.ProductPresenter;
import com.jalterio.shop.product.views.CustomerScrollView;
import com.jalterio.shop.product.views.CustomerViewPager;
import com.jalterio.shop.product.views.ProductAskDialog;
import com.jalterio.shop.product.views.ProductDetailCartView;
import com.jalterio.shop.product.views.ProductFavoriteView;
import com.jalterio.shop.share.model.MobShareUtils;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class ProductDetailNewActivity extends BaseActivity implements IProductDetailView, ScrollViewListener {


    @BindView(R.id.tl_product_detail_title)
    TextView title_TV;//title
    @BindView(R.id.abv_product_detail_img)
    AutoBannerView image_ABV;//产品图片的装载容器
    @BindView(R.id.tv_product_detail_name)
    TextView name_TV;//名称的TextView
    @BindView(R.id.tv_product_detail_price)
    TextView price_TV;//价格的TextView
    @BindView(R.id.tv_product_detail_manufacture_area)
    TextView madeIn_TV;//商品产地的TextView
    @BindView(R.id.tv_product_detail_more_detail)
    TextView productInfo_TV;//更多详情的链接TextView
    @BindView(R.id.pdcv_product_detail_cart_view)
    ProductDetailCartView cartView_PDCV;//加入购物车的View
    @BindView(R.id.pfv_product_detail_favorite)
    ProductFavoriteView favorite_PFV;//收藏的入口View
    @BindView(R.id.tl_product_detail_tabs)
    TabLayout tabs_TL;//商品下的文章及商品详情的tabs
    @BindView(R.id.vp_product_detail_contents)
    CustomerViewPager contentsVp_VP;//商品下的文章及商品详情的容器
    @BindView(R.id.sv_product_detail_container)
    CustomerScrollView mainView_CSV;//页面主体的滚动容器
    @BindView(R.id.rl_product_detail_activity_bottom)
    RelativeLayout bottomBar_RL;//bottom bar

    @BindView(R.id.tv_product_detail_buy)
    TextView buy_TV;//购买确认的TextView

    ProductAskDialog askDialog;
    ProductConfirmDialog confirmDialog;
    ProductConfirmDialog buyConfirmDialog;
    /**
     * This holds the related SKUs from onLoadRelativeProducts. The list object itself is kept and
     * refilled, then placed into the confirm dialog's arguments.
     */
    List<ProductSkuEntity> relativeProds = new ArrayList<>();

    /**
     * This is read from the Intent in initData. It is null when the extra is missing, which skips
     * both the footprint and the product loads.
     */
    String cur_product_sku_id = "";
    IProductPresenter productPresenter;///presenter

    ProductDetailEntity productDetailEntity;//商品信息
    FragmentManager fragmentManager;//fragment的manager

    /**
     * Tab titles are added in this order in initVp and are also given to the adapter. The array's
     * length of 2 also sets the pager's offscreen page limit.
     */
    private String[] tabTags = {"关联文章", "商品详情"};
    /**
     * This is updated on each tab selection and passed to the pager's resetHeight.
     */
    private int cur_tag_position = 0;
    private ProductContentFragmentAdapter adapter;//fragment 的adapter


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views are bound before initView and initData, because both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        mainView_CSV.setScrollViewListener(this);
        initVp();
    }

    private void initVp() {
        for (String tabTag : tabTags) {
            tabs_TL.addTab(tabs_TL.newTab().setText(tabTag));
        }
        tabs_TL.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs_TL.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_c7));
        // The adapter is built here but attached to the pager only in onLoadRelativeArticles.
        adapter = new ProductContentFragmentAdapter(getSupportFragmentManager(), tabTags);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /* 初始化数据*/
    private void initData() {
        cur_product_sku_id = this.getIntent().getStringExtra("data_for_product_detail_product_sku_id");
        // The presenter must exist before any load below. Only logged-in users get the footprint
        // and the cart count, and the product and article loads need a non-empty id.
        productPresenter = new ProductPresenter(this);
        if (AccountController.getInstance().isLogin()) {
            // A missing or non-numeric id skips only the footprint.
            try {
                productPresenter.doAddFootPrint(Integer.parseInt(cur_product_sku_id));
            } catch (NumberFormatException e) {
                // no footprint for this id
            }
            productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(cur_product_sku_id)) {
            productPresenter.doLoadProductInfoData(cur_product_sku_id);
            productPresenter.doGetRelativeArticle(cur_product_sku_id);
        }
    }

    private void initDialog() {
        // Each call replaces all three dialogs with new instances, so arguments set on earlier
        // ones are lost.
        confirmDialog = new ProductConfirmDialog();
        buyConfirmDialog = new ProductConfirmDialog();
        askDialog = new ProductAskDialog();
    }

    private void showDialog() {
        // The confirm dialog is rebuilt before each show, so its arguments carry the latest entity
        // and SKU list. false marks a purchase, while showAddCartDialog passes true and uses the
        // tag addToCart.
        initConfirmDialog(false);
        confirmDialog.show(fragmentManager, "confirm");
    }

    private void showAddCartDialog() {
        initConfirmDialog(true);
        confirmDialog.show(fragmentManager, "addToCart");
    }


    @Override
    public void onLoadProductDataResult(ProductDetailEntity entity) {
        if (entity != null) {
            // The entity is stored first because bindData, the adapter URL and the favorite
            // callback's null branch all read productDetailEntity. Related SKUs are keyed by
            // productId, and favorite state by productSkuId.
            productDetailEntity = entity;
            productPresenter.doLoadRelativeSkuList(String.valueOf(entity.productId));
            productPresenter.doCheckIsFavorite(entity.productSkuId);
            if (adapter!=null){
                // The detail page URL is the description base URL followed by the SKU id;
                // productSkuId 123 gives the base URL plus "123".
                adapter.setDetailUrl(UrlConstants.getProductDescriptionUrl()+productDetailEntity.productSkuId);
            }
            bindData();
        }
    }

    private void bindData() {
        // This runs only after productDetailEntity is set. With a null product, nothing is
        // updated.
        if (productDetailEntity.product != null) {
            // An empty or null image list leaves the banner's current images unchanged.
            if (productDetailEntity.product.imageList != null && productDetailEntity.product.imageList.size() > 0) {
                image_ABV.setData(productDetailEntity.product.imageList);
            }
            // Unlike the fragment, there is no placeholder here. Name "Tea" with spec "500g" gives
            // "Tea 500g", and an empty name with that spec gives " 500g".
            name_TV.setText((TextUtils.isEmpty(productDetailEntity.product.name) ? "" : productDetailEntity.product.name) + (TextUtils.isEmpty(productDetailEntity.skuSpecification) ? "" : " " + productDetailEntity.skuSpecification));
            price_TV.setText(PriceUtil.getFormatPriceString(productDetailEntity.unitPrice, 20, 14));
            madeIn_TV.setText(TextUtils.isEmpty(productDetailEntity.product.sendArea) ? "" : productDetailEntity.product.sendArea);
            // The more-detail link is hidden when linkCityDesc is empty and shows that text
            // otherwise.
            productInfo_TV.setVisibility(TextUtils.isEmpty(productDetailEntity.product.linkCityDesc) ? View.GONE : View.VISIBLE);
            productInfo_TV.setText(TextUtils.isEmpty(productDetailEntity.product.linkCityDesc) ? "" : productDetailEntity.product.linkCityDesc);
            title_TV.setText(TextUtils.isEmpty(productDetailEntity.product.name) ? "" : productDetailEntity.product.name);
        }

    }

    @Override
    public void onLoadRelativeProducts(List<ProductSkuEntity> entities) {
        // A null list keeps the previous SKUs. A new list also rebuilds the confirm dialog's
        // arguments for a purchase.
        if (entities != null) {
            relativeProds.clear();
            relativeProds.addAll(entities);
            initConfirmDialog();
        }

    }


    @Override
    public void onLoadFavoriteResult(Object result) {
        // A non-null result is cast to FavoriteResultEntity without a check. Null means not
        // favorited: the view gets the SKU id, 0 and false. That branch reads productDetailEntity,
        // which each doCheckIsFavorite call in this class makes sure is already set.
        if (result != null) {
            FavoriteResultEntity entity = (FavoriteResultEntity) result;
            favorite_PFV.setData(entity.collectId, entity.id, true);
        } else {
            favorite_PFV.setData(productDetailEntity.productSkuId, 0, false);
        }
    }

    @Override
    public void onAddToCartResult(CartListOperationResultEntity entity) {
        if (entity != null) {
            GlobalUtil.shortToast(getResources().getString(R.string.product_detail_add_to_cart_success));
            // After a successful add, the cart is reloaded so that onLoadCartListResult updates
            // the count.
            productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
        }
    }

    @Override
    public void onLoadCartListResult(List<CartItemEntity> items) {
        if (items != null) {
            // The view receives the number of entries in the list, and a null list shows 0.
            cartView_PDCV.setData(items.size());
        } else {
            cartView_PDCV.setData(0);
        }
    }

    @Override
    public void onLoadRelativeArticles(List<ArticleEntity> articleEntities) {
        // Only here is the adapter attached, after its articles are set. An offscreen limit equal
        // to the tab count keeps both pages alive.
        adapter.setArticleEntities(articleEntities);
        contentsVp_VP.setAdapter(adapter);
        contentsVp_VP.setOffscreenPageLimit(tabTags.length);
        // This links the two both ways: swiping the pager selects the matching tab, and selecting
        // a tab moves the pager and calls resetHeight for that position. Each call here sets new
        // listeners in place of the old ones.
        contentsVp_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_TL));
        tabs_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cur_tag_position = tab.getPosition();
                contentsVp_VP.setCurrentItem(tab.getPosition());
                contentsVp_VP.resetHeight(cur_tag_position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initConfirmDialog(boolean isForCart) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_for_product_detail_fragment_detail_entity", productDetailEntity);
        // The SKU list is added as the single element of an outer list, so the dialog reads a
        // one-element list whose entry is relativeProds.
        ArrayList list = new ArrayList();
        list.add(relativeProds);
        // initDialog also creates askDialog.
        initDialog();
        bundle.putParcelableArrayList("data_for_product_detail_fragment_sku_list", list);
        bundle.putBoolean("data_for_product_detail_product_is_for_add_to_cart", isForCart);
        // confirmDialog is replaced again after initDialog, and only this last instance receives
        // the bundle.
        confirmDialog = new ProductConfirmDialog();
        confirmDialog.setArguments(bundle);
    }

    private void initConfirmDialog() {
        initConfirmDialog(false);
    }

    @OnClick({R.id.rl_product_detail_title_bar_return, R.id.btn_product_detail_question, R.id.tv_product_detail_buy, R.id.tv_product_detail_add_to_basket, R.id.rl_product_detail_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_product_detail_title_bar_return:
                finish();
                break;
            case R.id.tv_product_detail_buy:
                showDialog();
                break;
            case R.id.tv_product_detail_add_to_basket:
                showAddCartDialog();
                break;
            case R.id.btn_product_detail_question:
                showAskDialog();
                break;
            case R.id.rl_product_detail_share:
                // Sharing waits until product data has loaded.
                if (productDetailEntity!=null){
                    MobShareUtils.shareProduct(productDetailEntity,this);
                }
                break;
        }
    }

    private void showAskDialog() {
        // initConfirmDialog may not have run yet (the SKUs still loading), so the dialog is made here then.
        if (askDialog == null) {
            askDialog = new ProductAskDialog();
        }
        askDialog.show(fragmentManager, "ask");
    }


    @Override
    protected String[] listReceiveActions() {
        // Each action listed here has a branch in onMessageReceive. The add-to-cart action carries
        // a SKU id and a count as int extras.
        return new String[]{"action_product_detail_click_add_to_cart", BroadcastConstants.ACTION_LOGIN_SUCCESS,"action_click_share",
                BroadcastConstants.ACTION_FOR_PRODUCT_DETAIL_TO_ASK_LIST};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_product_detail_click_add_to_cart".equals(action)) {
            // Both extras default to 0, so a missing SKU id or count, or a count of 0, sends
            // nothing to the presenter.
            int skuId = intent.getIntExtra("data_product_detail_add_to_cart_skuid", 0);
            int num = intent.getIntExtra("data_product_detail_add_to_cart_num", 0);
            if (skuId != 0 && num != 0) {
                productPresenter.doAddToCart(skuId, num);
            }
        } else if (BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            // After login, the cart count and favorite state are fetched again for the now
            // signed-in user.
            productPresenter.doLoadCartList(AccountController.getInstance().getUserId());
            if (productDetailEntity != null) {
                productPresenter.doCheckIsFavorite(productDetailEntity.productSkuId);// 登陆成功，检查收藏状态
            }
        }else if ("action_click_share".equals(action)&&productDetailEntity!=null){
            MobShareUtils.shareProduct(productDetailEntity,this);
        } else if (BroadcastConstants.ACTION_FOR_PRODUCT_DETAIL_TO_ASK_LIST.equals(action)) {
            // ProductAskDialog's 商品问答 choice: the question list of this product.
            Intent askIntent = new Intent(this, AskListActivity.class);
            // The entity is passed as it is and is still null if product data has not loaded yet.
            askIntent.putExtra("data_for_ask_list_with_product_detail_entity", productDetailEntity);
            startActivity(askIntent);
        }
    }

    @Override
    public void onScrollChanged(CustomerScrollView scrollView, int x, int y, int oldx, int oldy) {
        // A downward scroll of more than 20 pixels in one event hides the bottom bar, and an
        // upward one of more than 20 shows it. Going from oldy 100 to y 130 hides it, while 100 to
        // 110 changes nothing.
        if (y - oldy > 20) {
            bottomBar_RL.setVisibility(View.GONE);
        }
        if (y - oldy < -20) {
            bottomBar_RL.setVisibility(View.VISIBLE);
        }
    }
}
