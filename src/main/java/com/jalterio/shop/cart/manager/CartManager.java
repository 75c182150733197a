/*
 * Builds the request maps for cart calls, creates the Retrofit service through BenRequestUtil,
 * maps each response with the inherited HttpResultFunc and hands the observable and the caller's
 * subscriber to toSubscribe. The subscriber gets the results, so a caller sees data only through
 * the subscriber it passes. Every map value is a string built with String.valueOf.
 */
package com.jalterio.shop.cart.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.manager.MineApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CartManager extends BaseManager {

    public void getCartItemList(Subscriber subscriber){
        Map<String,String>  prarms = new HashMap<>();
        // The user id comes from the AccountController singleton at call time, so the list
        // requested is that of whoever is signed in then.
        prarms.put("userId", String.valueOf(AccountController.getInstance().getUserId()));

         Observable observable = BenRequestUtil.build(CartApi.class)
                 .getCartList(prarms)
                 .map(new HttpResultFunc<List<CartItemEntity>>());
         toSubscribe(observable,subscriber);
    }

    /**
     * Sends num as given with the SKU id; the presenter passes 0 here to delete an entry.
     */
    public void editNumOfItem(int productSkuId, int num,Subscriber subscriber) {
        Map<String,String>  prarms = new HashMap<>();
        prarms.put("num",String.valueOf(num));
        prarms.put("productSkuId", String.valueOf(productSkuId));

        Observable observable = BenRequestUtil.build(CartApi.class)
                .postEditProductNum(prarms)
                .map(new HttpResultFunc<CartListOperationResultEntity>());
        toSubscribe(observable,subscriber);
    }

    /**
     * Uses the same edit endpoint as editNumOfItem and differs only by the extra add=true entry in
     * the body.
     */
    public void addProdToCart(int productSkuId, int num,Subscriber subscriber){
        Map<String,String>  prarms = new HashMap<>();
        prarms.put("num",String.valueOf(num));
        prarms.put("productSkuId", String.valueOf(productSkuId));
        prarms.put("add","true");

        Observable observable = BenRequestUtil.build(CartApi.class)
                .postEditProductNum(prarms)
                .map(new HttpResultFunc<CartListOperationResultEntity>());
        toSubscribe(observable,subscriber);
    }


    /**
     * Goes through MineApi rather than CartApi, sending collectId and type to the add-or-cancel
     * favorite endpoint.
     */
    public void addItemToFavorite(int collectId, int type,Subscriber subscriber){
        Map<String,String>  prarms = new HashMap<>();
        prarms.put("collectId",String.valueOf(collectId));
        prarms.put("type", String.valueOf(type));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postAddOrCancelFavorite(prarms)
                .map(new HttpResultFunc<>());
        toSubscribe(observable,subscriber);
    }
}
