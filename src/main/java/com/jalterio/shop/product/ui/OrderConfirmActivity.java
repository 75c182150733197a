/*
 * Shows an order confirmation list built from the SKU items in the launching Intent. The pay
 * button asks the presenter to create the order, and the returned deal id and code open the online
 * payment screen. Rows reach the adapter through onLoadDataResult, which appends them to
 * preDataList. Every reload path clears that list first, except the address path, which leaves a
 * single address row in it. Broadcasts for login, a new or selected address, and changed items all
 * rebuild the list through the presenter with isForGroup and the current skuSimpleItems.
 */
package com.jalterio.shop.product.ui;

import android.content.Intent;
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
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.ui.AddressActivity;
import com.jalterio.shop.order.ui.PayOnlineActivity;
import com.jalterio.shop.product.adapter.ConfirmOrderNewAdapter;
import com.jalterio.shop.product.model.ConfirmOrderListNewResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.presenter.ConfirmOrderPresenter;
import com.jalterio.shop.product.presenter.IConfirmOrderPresenter;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the adapter's listener for the address row and the add-on
 * item rows.
 */
public class OrderConfirmActivity extends BaseActivity implements IConfirmOrderView, ConfirmOrderNewAdapter.OnAddressClickListener, ConfirmOrderNewAdapter.AddOnItemClickListener {


    /**
     * Created in initData and used for every load and order request, so initData must run before
     * requestDatas and before any click or broadcast.
     */
    IConfirmOrderPresenter confirmOrderPresenter;

    @BindView(R.id.tv_confirm_order_list)
    RecyclerView orderList_RV;
    @BindView(R.id.tv_confirm_order_pay)
    TextView pay_TV;
    @BindView(R.id.tv_confirm_order_total_price)
    TextView totalPrice_TV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title;


    ConfirmOrderNewAdapter confirmOrderAdapter;

    /**
     * The SKU items this order covers. Only a non-empty list from the update-items broadcast
     * replaces them, and they are passed to every load and to the add-on screen.
     */
    List<ConfirmSkuSimpleItem> skuSimpleItems = new ArrayList<>();

    /**
     * The rows given to the adapter. onLoadDataResult appends to this list, so callers clear it
     * before a reload; otherwise the reload would repeat the previous rows.
     */
    List<BenAdapterItem> preDataList = new ArrayList<>();

    /**
     * Read once from the Intent, with false as the default, and passed unchanged with every load.
     */
    boolean isForGroup = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // initData sets the presenter and the items that requestDatas uses, so it has to come
        // first.
        initData();
        initViews();
        requestDatas();
        initRV();

    }

    private void initViews() {
        title.setText(getResources().getString(R.string.confirm_order_title));
    }

    private void initData() {
        isForGroup = getIntent().getBooleanExtra("data_for_order_confirm_is_for_group", false);
        skuSimpleItems.clear();
        // The extra is a serialized list, and the unchecked cast takes its elements to be
        // ConfirmSkuSimpleItem objects.
        List<ConfirmSkuSimpleItem> skuItems = (List<ConfirmSkuSimpleItem>) getIntent().getSerializableExtra("data_for_order_confirm_items");
        skuSimpleItems.addAll(skuItems);
        confirmOrderPresenter = new ConfirmOrderPresenter(this);
    }

    private void requestDatas() {
        confirmOrderPresenter.doLoadData(isForGroup, skuSimpleItems);
    }

    private void initRV() {
        confirmOrderAdapter = new ConfirmOrderNewAdapter(this);
        confirmOrderAdapter.setOnAddressClickListener(this);
        confirmOrderAdapter.setAddOnItemClickListener(this);
        orderList_RV.setLayoutManager(new LinearLayoutManager(this));
        orderList_RV.setAdapter(confirmOrderAdapter);
        orderList_RV.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_confirm_order_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_confirm_order_pay:
                // Order creation goes through the presenter, and its result arrives in
                // onAddOrderResult.
                confirmOrderPresenter.doAddOrder();
                break;
        }
    }


    private void goToPayOnlineActivity(int dealId, String dealCode) {
        Intent intent = new Intent();
        intent.putExtra("data_for_pay_online_deal_id", dealId);
        intent.putExtra("data_for_pay_online_deal_code", dealCode);
        intent.setClass(this, PayOnlineActivity.class);
        startActivity(intent);
        // Finishing here removes the confirmation screen, so going back from payment does not land
        // on this screen again.
        finish();
    }

    @Override
    public void onLoadDataResult(ConfirmOrderListNewResultEntity resultEntity, List<BenAdapterItem> dataItems) {
        // Appends rather than replaces. For example, if setAddressAdapter has left one address
        // row, three loaded rows make a list of four with the address first.
        preDataList.addAll(dataItems);
        confirmOrderAdapter.setmAdapterDataItemList(preDataList);
        totalPrice_TV.setText(PriceUtil.getFormatPriceString(resultEntity.dealAmount, 20, 14));
    }

    @Override
    public void onAddOrderResult(ConfirmOrderListResultEntity entity) {
        // A null result does nothing, and the user stays on this screen.
        if (entity != null) {
            goToPayOnlineActivity(entity.dealId, entity.dealCode);
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    protected String[] listReceiveActions() {
        // These action strings have to match the ones tested in onMessageReceive.
        return new String[]{BroadcastConstants.ACTION_LOGIN_SUCCESS, "action_create_new_address", "action_select_address", "action_order_confirm_update_items"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // After a login, the list is rebuilt from scratch with the same items.
        if (BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            preDataList.clear();
            confirmOrderPresenter.doLoadData(isForGroup, skuSimpleItems);
        } else if ("action_create_new_address".equals(action)) {
            AddressEntity addressEntity = (AddressEntity) intent.getSerializableExtra("data_create_new_address_addressentity");
            setAddressAdapter(addressEntity);
        } else if ("action_select_address".equals(action)) {
            AddressEntity addressEntity = (AddressEntity) intent.getSerializableExtra("data_select_address");
            setAddressAdapter(addressEntity);
        } else if ("action_order_confirm_update_items".equals(action)) {
            List<ConfirmSkuSimpleItem> skuSimpleItemList = (List<ConfirmSkuSimpleItem>) intent.getSerializableExtra("data_order_confirm_update_items");
            // A null or empty list keeps the previous items, but the list is still reloaded.
            if (skuSimpleItemList != null && skuSimpleItemList.size() > 0) {
                skuSimpleItems.clear();
                skuSimpleItems.addAll(skuSimpleItemList);
            }
            preDataList.clear();
            confirmOrderPresenter.doLoadData(isForGroup, skuSimpleItems);
        }
    }

    /**
     * With an address, the list is reset to that single row and the presenter gets its
     * userAddressId; any rows later passed to onLoadDataResult follow it. A null extra falls back
     * to a full reload.
     */
    private void setAddressAdapter(AddressEntity addressEntity) {
        if (addressEntity != null) {
            BenAdapterItem adapterItem = new BenAdapterItem();
            // view type 2: address item
            adapterItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADDRESS);
            adapterItem.setData(addressEntity);
            preDataList.clear();
            preDataList.add(adapterItem);
            confirmOrderPresenter.doAddAddressSuccess(addressEntity.userAddressId);
        } else {
            preDataList.clear();
            confirmOrderPresenter.doLoadData(isForGroup, skuSimpleItems);
        }
    }

    @Override
    public void addressClick() {
        // This screen picks up a chosen address only through the action_select_address broadcast
        // handled in onMessageReceive, not through an activity result.
        Intent intent = new Intent();
        intent.putExtra("SELECT_ADDRESS", "SELECT_ADDRESS");
        intent.setClass(OrderConfirmActivity.this, AddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAddOnItemClick(int storageId) {
        // Passes the current items together with the storageId of the clicked row. This screen
        // refreshes its items only when the action_order_confirm_update_items broadcast arrives.
        ProductUtils.goToAddOnItemActivity(OrderConfirmActivity.this, skuSimpleItems, storageId);
    }
}
