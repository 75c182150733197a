/*
 * Shows the user's favourites as a pageable list. The adapter is given both the favourite
 * presenter and a product presenter, so rows can cancel a favourite or add to the cart. Each
 * onResume hides the empty view and reloads the first page. Results return through onLoadResult,
 * onLoadMoreResult or onNoData; cancelling a favourite triggers a full reload. Of the
 * product-detail callbacks, only the add-to-cart result does anything: it shows a toast.
 */
package com.jalterio.shop.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.adapter.FavoriteAdapter;
import com.jalterio.shop.mine.model.FavoriteListResultEntity;
import com.jalterio.shop.mine.presenter.FavoritePresenter;
import com.jalterio.shop.mine.presenter.IFavoritePresenter;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.presenter.ProductPresenter;
import com.jalterio.shop.product.ui.IProductDetailView;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends BaseActivity implements IFavoriteView, IProductDetailView {
    @BindView(R.id.lrv_my_favorite_list)
    LRecyclerView favoriteList_LRV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;
    /**
     * Built in initRV with both presenters, so both must exist before initRV runs.
     */
    FavoriteAdapter favoriteAdapter;
    IFavoritePresenter favoritePresenter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Assigned in initaddCart and handed to the adapter; its add-to-cart results arrive in
     * onAddToCartResult.
     */
    IProductPresenter iProductPresenter;
    /**
     * Order matters: initaddCart and initViews create the two presenters that initRV passes into
     * the adapter. If initRV ran earlier, the adapter would receive null presenters. No data is
     * requested here; onResume does the first load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        ButterKnife.bind(this);
        initaddCart();
        initViews();
        initRV();
    }

    private void initaddCart() {
        iProductPresenter= new ProductPresenter(this);
    }

    private void initViews() {
        title_TV.setText("我的收藏");
        favoritePresenter=new FavoritePresenter(this);
    }

    /**
     * Runs on first start and on every return, so the list always reloads its first page. Any
     * empty view is hidden until the result arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        empty_EV.setVisibility(View.GONE);
        favoritePresenter.doLoadData();
    }

    private void initRV() {
        favoriteAdapter=new FavoriteAdapter(this,favoritePresenter,iProductPresenter);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(this,favoriteAdapter);
        favoriteList_LRV.setLayoutManager(new LinearLayoutManager(this));
        favoriteList_LRV.setAdapter(lRecyclerViewAdapter);
        // Only onBottom and onRefresh act. Bottom appends a page, refresh reloads from the start.
        favoriteList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                favoritePresenter.doLoadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                  favoritePresenter.doLoadData();
            }
        });
    }

    /**
     * A null entity is ignored entirely, so a refresh in progress is not ended in that case. The
     * wrapper adapter is notified, not the inner one.
     */
    @Override
    public void onLoadResult(FavoriteListResultEntity entity) {
        if (entity!=null) {
            favoriteAdapter.setDataItem(entity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
            favoriteList_LRV.refreshComplete();
        }
    }

    /**
     * Appends the next page, and does nothing for a null entity.
     */
    @Override
    public void onLoadMoreResult(FavoriteListResultEntity entity) {
        if (entity!=null) {
            favoriteAdapter.addMoreDataItem(entity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a favourite is removed, the whole first page is reloaded rather than the single row
     * being dropped.
     */
    @Override
    public void onCancelFavorite() {
        favoritePresenter.doLoadData();
    }

    /**
     * Clears the rows, ends the refresh and shows the empty view.
     */
    @Override
    public void onNoData() {
        favoriteAdapter.setDataItem(new ArrayList<>());
        lRecyclerViewAdapter.notifyDataSetChanged();
        favoriteList_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
        // The listener is set again on each empty result. The button goes to the category tab
        // and closes this screen.
        empty_EV.setOnButtonClickListener(new EmptyView.OnButtonClickListener() {
              @Override
            public void onButtonClick() {
                HomeUtils.goToSpecifyTab(MyFavoriteActivity.this, MainActivity.FRAGMENT_CATEGORY);
                finish();
            }
        });
    }

    /**
     * Only the back arrow is bound, so the switch has a single case.
     */
    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
        }
    }

    /**
     * Product-detail callbacks this screen does not use are left empty.
     */
    @Override
    public void onLoadProductDataResult(ProductDetailEntity productDetailEntity) {

    }

    @Override
    public void onLoadRelativeProducts(List<ProductSkuEntity> relativeProducts) {

    }

    @Override
    public void onLoadFavoriteResult(Object o) {

    }

    /**
     * Shows a toast that the item was added to the cart; the list itself is not changed.
     */
    @Override
    public void onAddToCartResult(CartListOperationResultEntity cartListOperationResultEntity) {
        GlobalUtil.shortToast("加入购物车成功");
    }

    @Override
    public void onLoadRelativeArticles(List<ArticleEntity> articleEntities) {

    }

    @Override
    public void onLoadCartListResult(List<CartItemEntity> cartList) {

    }
}
