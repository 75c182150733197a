/*
 * Shows the products of one category kind in a two-column staggered grid with pull-to-refresh and
 * load-more. The kind comes from the fragment arguments in onCreate, where the presenter is also
 * created with this fragment as its view. The presenter loads the first page whenever the fragment
 * resumes while visible or becomes visible, and loads further pages when the list reaches its
 * bottom. Results come back through onLoadResult, which replaces or appends adapter items and then
 * ends the list's refresh. Tapping add on an item sends its SKU to the cart, but only for a
 * logged-in user.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.category.adapter.ProductCategoryAdapter;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.presenter.IProductListPresenter;
import com.jalterio.shop.category.presenter.ProductListPresenter;
import com.jalterio.shop.common.accout.AccountController;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class ProductCategoryFragment extends BaseFragment implements IProductKindListView, ProductCategoryAdapter.OnProductItemClickListener {

    @BindView(R.id.lrv_product_category_list)
    LRecyclerView products_RV;

    IProductListPresenter presenter;
    ProductCategoryAdapter adapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    StaggeredGridLayoutManager gridLayoutManager;

    /**
     * The kind whose propId selects the products. It stays null if the arguments have no entry
     * under the key, and then nothing is loaded and a refresh ends at once.
     */
    private KindPropProductEntity kindPropProductEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, or this line throws.
        this.kindPropProductEntity = (KindPropProductEntity) getArguments().getSerializable("category_for_product_id");
        presenter = new ProductListPresenter(this);
        adapter = new ProductCategoryAdapter(getActivity());
        adapter.setListener(this);
        // The list gets the wrapping adapter, so change notifications go to the wrapper rather
        // than to adapter itself.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The layout must contain the list id, because binding throws
        // otherwise.
        View view = inflater.inflate(R.layout.fragment_category_product_new, null, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the fragment is visible, so a fragment that resumes while hidden fetches
        // nothing; setUserVisibleHint covers the moment a hidden fragment is shown.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    private void initData() {
        // setUserVisibleHint can be called before onCreate, while presenter and the kind are still
        // null, so both are checked first.
        if (presenter != null && kindPropProductEntity != null) {
            presenter.doLoadProductList(HomeIdData.getInstance().getHomeId(), kindPropProductEntity.propId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    private void initViews() {
        products_RV.setLayoutManager(gridLayoutManager);
        products_RV.setAdapter(lRecyclerViewAdapter);
        products_RV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // With no kind to load, the refresh indicator is stopped at once so that it does
                // not keep spinning.
                if (kindPropProductEntity == null) {
                    products_RV.refreshComplete();
                    return;
                }
                presenter.doLoadProductList(HomeIdData.getInstance().getHomeId(), kindPropProductEntity.propId);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // The presenter keeps track of the paging position, so this call only asks it for
                // the next page.
                presenter.doLoadMoreProducts();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            }
        });

    }


    @Override
    public void onLoadResult(List<BenAdapterItem> data, boolean loadMore) {
        // When loadMore is true the new items are appended to the existing ones; when it is false
        // they replace them, as after a refresh.
        if (loadMore) {
            adapter.addMoreDataItems(data);
        } else {
            adapter.setmAdapterDataItemList(data);
        }
        // refreshComplete runs after every result, whether it is a first page or a later one, so
        // the list's refresh indicator stops in both cases.
        lRecyclerViewAdapter.notifyDataSetChanged();
        products_RV.refreshComplete();
    }


    @Override
    public void onNoData() {

    }



    @Override
    public Context getRealContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void clickAdd(int product_sku_id) {
        // A user who is not logged in is sent to the login screen instead, and this click adds
        // nothing to the cart.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(getActivity(), false);
        } else {

            presenter.doAddProductToCart(product_sku_id);
        }

    }
}
