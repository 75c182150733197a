/*
 * Shows a two-column grid of products for one storage id, lets the user add items to the cart, and
 * on leaving hands the presenter's selected items back through a local broadcast. The SKU list and
 * storage id arrive as intent extras, and the presenter can read that list back through
 * getCurOrderItems. Pages are requested through the list's refresh and bottom callbacks and on
 * every onResume, and they come back through onLoadProductListResult and onLoadMoreProducts.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.adapter.ProductListAdapter;
import com.jalterio.shop.category.model.ISimpleProductEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.presenter.AddOnItemPresenter;
import com.jalterio.shop.product.presenter.IAddOnItemPresenter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddOnItemListActivity extends BaseActivity implements IAddOnItemListView, ProductListAdapter.ProductItemAddClickListener{

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.lrv_add_on_item_product_list)
    LRecyclerView productList_LRV;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ProductListAdapter productAdapter;

    private IAddOnItemPresenter addOnItemPresenter;

    /**
     * Filled once from the intent in initParams and returned as-is by getCurOrderItems.
     */
    List<ConfirmSkuSimpleItem> skuSimpleItems = new ArrayList<>();
    /**
     * Stays -1 if reading the extras fails. If the SKU list is read but the storage-id extra is
     * missing, getIntExtra yields 0 instead.
     */
    private int storageId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_on_item_list);
        ButterKnife.bind(this);
        initParams();
        initViews();
    }

    private void initParams(){
        productAdapter = new ProductListAdapter(this);
        productAdapter.setAddClickListener(this);
        // LRecyclerView is given the wrapper, so after productAdapter's data changes it is the
        // wrapper that gets notified.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, productAdapter);
        skuSimpleItems.clear();
        // If the SKU extra is absent, getSerializableExtra returns null and addAll throws. The
        // catch below then skips the storage-id read, so storageId keeps -1.
        try {
            List<ConfirmSkuSimpleItem> skuItems = (List<ConfirmSkuSimpleItem>) getIntent().getSerializableExtra("data_for_add_on_item_list_sku_items");
            skuSimpleItems.addAll(skuItems);

            storageId = getIntent().getIntExtra("data_for_add_on_item_list_storage_id", 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        addOnItemPresenter = new AddOnItemPresenter(this);
    }

    private void initViews(){
        title_TV.setText("包邮凑单");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        productList_LRV.setLayoutManager(layoutManager);
        productList_LRV.setAdapter(lRecyclerViewAdapter);
        productList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page for the same storage id, which is passed
                // as a string.
                addOnItemPresenter.doLoadProductsByStorageId(String.valueOf(storageId));
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the bottom of the list asks the presenter for the next page.
                addOnItemPresenter.doLoadMoreProductsByStorageId(String.valueOf(storageId));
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
    protected void onResume() {
        super.onResume();
        // This runs on the first show after onCreate and on every later return to the activity, so
        // the list is reloaded from the first page each time.
        addOnItemPresenter.doLoadProductsByStorageId(String.valueOf(storageId));
    }

    @Override
    public void onLoadProductListResult(List<ISimpleProductEntity> data) {
        // Replaces all items, then ends the refresh indicator started by a pull.
        productAdapter.setDataItems(data);
        lRecyclerViewAdapter.notifyDataSetChanged();
        productList_LRV.refreshComplete();
    }

    @Override
    public void onAddToConfirmOrderResult(List<ConfirmSkuSimpleItem> items) {
        // The broadcast carries no extras, only the action.
        LocalBroadcasts.sendLocalBroadcast(new Intent("action_cart_confirm_order_add"));
    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @Override
    public void onLoadMoreProducts(List<ISimpleProductEntity> targetProds, boolean hasMore) {
        // A null page still lets hasMore=false mark the end, which stops further bottom loads.
        if(targetProds != null) {
            productAdapter.addMoreDataItems(targetProds);
            lRecyclerViewAdapter.notifyDataSetChanged();
            productList_LRV.refreshComplete();
        }
        if(!hasMore){
            productList_LRV.setNoMore(true);
        }
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        goBackToOrderConfirmPage();
        finish();
    }

    /**
     * The selected items are sent both from the title-bar return button and from the back key. The
     * cast throws ClassCastException if the presenter's list is not Serializable.
     */
    private void goBackToOrderConfirmPage(){
        Intent intent = new Intent();
        intent.setAction("action_order_confirm_update_items");
        intent.putExtra("data_order_confirm_update_items", (Serializable) addOnItemPresenter.getAllSelectedItem());
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the same broadcast as the return button, then passes the key to the
        // superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBackToOrderConfirmPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAddClickListener(int skuId) {
        // Add clicks from the adapter are forwarded by SKU id.
        addOnItemPresenter.doAddProductToCart(skuId);
    }

    @Override
    public List<ConfirmSkuSimpleItem> getCurOrderItems() {
        return skuSimpleItems;
    }
}
