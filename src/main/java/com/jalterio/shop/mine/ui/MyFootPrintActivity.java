/*
 * Shows a paged list of the user's browsed products in an LRecyclerView. The first page loads on
 * every onResume and on pull-to-refresh, and the next page loads when the list reaches its bottom.
 * The activity passes itself as the view to FootPrintPresenter and to ProductPresenter, and both
 * presenters are also handed to FootPrintAdapter. The IFootView callbacks replace the rows, append
 * to them, or show the empty view. Of the IProductDetailView callbacks, only the add-to-cart
 * result acts, by showing a toast.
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
import com.jalterio.shop.mine.adapter.FootPrintAdapter;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.presenter.FootPrintPresenter;
import com.jalterio.shop.mine.presenter.IFootPresenter;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.presenter.ProductPresenter;
import com.jalterio.shop.product.ui.IProductDetailView;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class MyFootPrintActivity extends BaseActivity implements IFootView,IProductDetailView{
    /**
     * Hidden at the start of each onResume and shown again by onNoData, so an empty state from an
     * earlier visit does not linger over a reload.
     */
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.lrv_my_foot_print_activity_list)
    LRecyclerView myList_RV;


    /**
     * Holds the rows. The list is given the LRecyclerViewAdapter wrapper instead, so data-set
     * changes are signalled on the wrapper.
     */
    FootPrintAdapter adapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    //下拉刷新数据
    IFootPresenter footPresenter;
    IProductPresenter iProductPresenter;    //加入购物车
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_foot_print);
        ButterKnife.bind(this);
        // Must run before initRecycleView, along with the footPresenter assignment, because the
        // adapter constructor takes both presenters; reordering would hand it null.
        initaddCart();
        footPresenter=new FootPrintPresenter(this);
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        empty_EV.setVisibility(View.GONE);
        // onResume also follows onCreate, so this one call covers both the first load and each
        // return to the screen.
        initData();
    }

    private void initaddCart() {
        iProductPresenter=new ProductPresenter(this);
    }

    private void initRecycleView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        myList_RV.setLayoutManager(mLayoutManager);
        adapter = new FootPrintAdapter(this,iProductPresenter,footPresenter);
        // The wrapper sits between the list and FootPrintAdapter, which is why the callbacks below
        // call notifyDataSetChanged on mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(this,adapter);
        myList_RV.setAdapter(mLRecyclerViewAdapter);
        myList_RV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                  // Pull-to-refresh reloads page one, the same request made in onResume.
                  footPresenter.doLoadFirstPageData();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the end of the list asks for the next page; the reply is handled in
                // onLoadMoreDataResult.
                footPresenter.doLoadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
    }

    private void initData() {
        footPresenter.doLoadFirstPageData();
        // The title is set again on every resume, not only once in onCreate.
        title_TV.setText(getResources().getString(R.string.my_foot_print_title));
    }

    //返回按钮
    @OnClick(R.id.rl_simple_title_bar_return)
    public void returnClick(){
        finish();
    }


    @Override
    public void onLoadDataResult(FootPrintResultEntity resultEntity) {
        // A null result keeps the current rows, but the refresh indicator is still stopped and the
        // wrapper notified.
        if(null != resultEntity.result){
            adapter.setDatas(resultEntity.result);
        }
        // Without refreshComplete the pull-down indicator would keep spinning after the data
        // arrives.
        myList_RV.refreshComplete();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreDataResult(FootPrintResultEntity resultEntity) {
        // A null or empty page counts as the end of the list: the footer switches to its TheEnd
        // state, and no click listener is passed.
        if (resultEntity.result != null&&resultEntity.result.size()>0) {
            adapter.addMoreDatas(resultEntity.result);
        }else {
            RecyclerViewStateUtils.setFooterViewState(MyFootPrintActivity.this, myList_RV, 10, LoadingFooter.State.TheEnd, null);
        }

    }

    @Override
    public void afterDelete() {
        // After a delete the first page is reloaded instead of removing the row locally.
        footPresenter.doLoadFirstPageData();
    }

    @Override
    public void onNoData() {
        // Clearing the adapter first keeps stale rows from showing behind the empty view.
        adapter.setDatas(new ArrayList<>());
        mLRecyclerViewAdapter.notifyDataSetChanged();
        myList_RV.refreshComplete();
        this. empty_EV.setVisibility(View.VISIBLE);
        // Each onNoData call replaces the previous listener. The button opens the category tab
        // and closes this screen.
        empty_EV.setOnButtonClickListener(new EmptyView.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                HomeUtils.goToSpecifyTab(MyFootPrintActivity.this, MainActivity.FRAGMENT_CATEGORY);
                finish();
            }
        });
    }

    @Override
    public void onLoadProductDataResult(ProductDetailEntity productDetailEntity) {

    }

    @Override
    public void onLoadRelativeProducts(List<ProductSkuEntity> productSkuEntities) {

    }

    @Override
    public void onLoadFavoriteResult(Object o) {

    }

    @Override
    public void onAddToCartResult(CartListOperationResultEntity cartListOperationResultEntity) {
        // The toast appears for any result delivered here; the entity's contents are not checked.
        GlobalUtil.shortToast("购物车添加成功!");
    }

    @Override
    public void onLoadCartListResult(List<CartItemEntity> cartItemEntities) {

    }

    @Override
    public void onLoadRelativeArticles(List<ArticleEntity> articleEntities) {

    }
}
