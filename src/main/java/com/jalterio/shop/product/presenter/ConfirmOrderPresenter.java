/*
 * Builds the order-confirmation screen as a list of adapter rows, an address row followed by one
 * storage row per warehouse group, and submits the order. doLoadData stores the group flag and SKU
 * items, then asks for the default address; if there is none, it fetches the first saved address.
 * These lookups end by requesting the order list with the address id then held, or they close the
 * screen on errors other than not-logged-in. Choosing or adding an address clears the rows and
 * reloads the orders. The asynchronous callbacks share mDatas, cur_address_id, isForGroup and
 * curSkuSimpleItems.
 */
package com.jalterio.shop.product.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.product.adapter.ConfirmOrderNewAdapter;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ConfirmOrderListNewResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderStorageItemEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.model.FirstAddressEntity;
import com.jalterio.shop.product.ui.IConfirmOrderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter implements IConfirmOrderPresenter {

    private Context mContext;
    private IConfirmOrderView confirmOrderView;
    private ProductManager productManager;

    private SubscriberOnNextListener orderListCallback;
    private SubscriberOnNextListener addOrderCallback;
    private SubscriberOnNextListener addressCallback;
    private SubscriberOnNextListener firstAddressCallback;
    private SubscriberOnNextListener selectAddressCallback;

    /**
     * Rows for the adapter; the address callbacks clear it and add their row, and the order-list
     * callback appends storage rows after it, so an address row, when present, comes first.
     */
    private List<BenAdapterItem> mDatas = new ArrayList<>();
    /**
     * Copy of the items given to doLoadData; the callbacks and doAddOrder reuse it.
     */
    private List<ConfirmSkuSimpleItem> curSkuSimpleItems = new ArrayList<>();

    /**
     * 0 means no address is chosen, and doAddOrder refuses to submit while it is 0.
     */
    private int cur_address_id = 0;
    /**
     * Set by doLoadData; it selects between the group and regular order list and submission.
     */
    private boolean isForGroup = false;
    private boolean isAgain = true;

    public ConfirmOrderPresenter (IConfirmOrderView view){
        this.confirmOrderView = view;
        // The view must be an Activity, otherwise this cast throws.
        this.mContext = (Activity) view;
        this.productManager = new ProductManager();
        initSubs();
    }

    private void initSubs(){

        this.addressCallback = new SubscriberOnNextListener<AddressEntity>() {
            @Override
            public void onNext(AddressEntity o) {
                //获取到地址信息，开始获取订单列表
                mDatas.clear();
                BenAdapterItem addressItem = new BenAdapterItem();

                // A null default address falls back to the first saved address instead of loading
                // orders now.
                if(o != null){
                    cur_address_id = o.userAddressId;
                    addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADDRESS);
                    addressItem.setData(o);
                    mDatas.add(addressItem);

                    // Orders load after the address id is set, because the request sends
                    // cur_address_id.
                    doLoadOrders(curSkuSimpleItems);

                }else{
                    //没有默认地址时取第一条地址
                    doFirstAddress();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only the not-logged-in error still loads orders, with the add-address row. Any
                // other error is shown and closes the screen.
                if (message.equals("用户未登录")) {
                    mDatas.clear();
                    BenAdapterItem addressItem = new BenAdapterItem();
                    addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADD_ADDRESS);
                    addressItem.setData(null);
                    mDatas.add(addressItem);
                    doLoadOrders(curSkuSimpleItems);
                } else {
                    GlobalUtil.shortToast(message);
                    if (confirmOrderView != null) {
                        confirmOrderView.closeView();
                    }
                }
            }
        };

        this.orderListCallback = new SubscriberOnNextListener<ConfirmOrderListNewResultEntity>() {
            @Override
            public void onNext(ConfirmOrderListNewResultEntity o) {

                if(confirmOrderView != null){

                    if(o != null){
                        //订单列表
                        if(o.wListOrder.size() > 0){
                            for (ConfirmOrderStorageItemEntity storageItemEntity : o.wListOrder) {
                                BenAdapterItem orderItem = new BenAdapterItem();
                                orderItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_STORAGE);
                                orderItem.setData(storageItemEntity);
                                mDatas.add(orderItem);
                            }
                        }

                    }

                    // This is called even when the result is null, so the view receives the
                    // address row alone.
                    confirmOrderView.onLoadDataResult(o, mDatas);
                }

            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
                // A failure to load the orders closes the screen.
                confirmOrderView.closeView();
            }
        };

        this.addOrderCallback = new SubscriberOnNextListener<ConfirmOrderListResultEntity>() {
            @Override
            public void onNext(ConfirmOrderListResultEntity o) {
                // A null result is ignored.
                if(o != null && confirmOrderView != null){
                    confirmOrderView.onAddOrderResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };


        this.firstAddressCallback = new SubscriberOnNextListener<FirstAddressEntity>() {
            @Override
            public void onNext(FirstAddressEntity o) {
                // 获取第一条地址信息，构造成返回结果，继续加载订单列表
                mDatas.clear();

                BenAdapterItem addressItem = new BenAdapterItem();
                // The first entry of the page is used, so a page of three addresses gives the
                // first one's id. An empty page adds an add-address row and leaves cur_address_id
                // unchanged, so on a fresh presenter it stays 0 and doAddOrder asks for an
                // address.
                if (o.result.size() > 0) {
                    cur_address_id = o.result.get(0).userAddressId;
                    addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADDRESS);
                    AddressEntity addressEntity = o.result.get(0);
                    addressItem.setData(addressEntity);
                    mDatas.add(addressItem);

                } else {
                    //添加新地址
                    addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADD_ADDRESS);
                    addressItem.setData(null);
                    mDatas.add(addressItem);
                }
                // Orders load in both branches, with or without an address.
                doLoadOrders(curSkuSimpleItems);

            }

            @Override
            public void onError(int code, String message) {
                // Same not-logged-in handling as the default-address lookup.
                if (message.equals("用户未登录")) {
                    mDatas.clear();
                    BenAdapterItem addressItem = new BenAdapterItem();
                    addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADD_ADDRESS);
                    addressItem.setData(null);
                    mDatas.add(addressItem);
                    doLoadOrders(curSkuSimpleItems);
                } else {
                    GlobalUtil.shortToast(message);
                    if (confirmOrderView != null) {
                        confirmOrderView.closeView();
                    }
                }
            }
        };


        // Handles an explicitly chosen address; a failure only shows a toast and keeps the current
        // rows and address id.
        this.selectAddressCallback = new SubscriberOnNextListener<AddressEntity>() {
            @Override
            public void onNext(AddressEntity o) {
                //获取到地址信息，开始获取订单列表
                mDatas.clear();

                BenAdapterItem addressItem = new BenAdapterItem();
                cur_address_id = o.userAddressId;
                addressItem.setViewType(ConfirmOrderNewAdapter.VIEW_TYPE_ADDRESS);
                addressItem.setData(o);
                mDatas.add(addressItem);

                doLoadOrders(curSkuSimpleItems);

            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

    }



    @Override
    public void doLoadOrders(List<ConfirmSkuSimpleItem> skuIds){
        // The current isForGroup and cur_address_id go with the request, so callers set them
        // first; results are appended to mDatas, which the callers clear beforehand.
        this.productManager.getConfirmOrderList(isForGroup, cur_address_id, skuIds, new ProgressSubscriber(this.orderListCallback, this.mContext, true));
    }

    @Override
    public void doLoadData(boolean isGroup, List<ConfirmSkuSimpleItem> items) {
        this.isForGroup = isGroup;
        // Copies the items so that later changes to the caller's list do not affect reloads or
        // submission.
        curSkuSimpleItems.clear();
        curSkuSimpleItems.addAll(items);
        // Rows are cleared before the default-address request, whose callback rebuilds them.
        mDatas.clear();
        this.productManager.getDefaultAddress(new ProgressSubscriber(this.addressCallback, this.mContext, true));
    }

    @Override
    public void doAddOrder() {
        // With no address selected, the user is prompted and nothing is sent.
        if(cur_address_id == 0){
            GlobalUtil.shortToast("请选择收货地址~");

        }else{
            // Group and regular orders use different manager calls but the same address, items and
            // result callback.
            if(isForGroup){
                productManager.addGroupOrder(cur_address_id, this.curSkuSimpleItems, new ProgressSubscriber(this.addOrderCallback, this.mContext, true));

            }else{
                productManager.addOrder(cur_address_id, this.curSkuSimpleItems, new ProgressSubscriber(this.addOrderCallback, this.mContext, true));

            }

        }
    }

    @Override
    public void getSelectAddress(Map<String, String> map) {
        // The map is passed straight to the address lookup; its result replaces the address row
        // and reloads the orders.
        productManager.getSelectAddress(map, new ProgressSubscriber(this.selectAddressCallback, this.mContext, true));

    }

    @Override
    public void doAddAddressSuccess(int addressId) {
        isAgain = false;
        // The new id is used without fetching the address, so after clearing, the reload shows
        // storage rows with no address row.
        this.cur_address_id = addressId;
        mDatas.clear();
        doLoadOrders(curSkuSimpleItems);
    }

    //获取第一条地址消息
    public void doFirstAddress() {
        // Public but outside the interface; addressCallback calls it when no default address
        // exists.
        this.productManager.getFirstAddress( new ProgressSubscriber(this.firstAddressCallback, this.mContext, true));
    }
}
