/*
 * Loads SKU data for the SKU dialog through ProductManager.getRelativeProductList and keeps it in
 * one reused list. Each reply replaces the list's contents, and the same list instance goes to the
 * view, so a reference the dialog keeps reflects later loads.
 */
package com.jalterio.shop.product.presenter;

import android.support.v4.app.DialogFragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.ui.IProductSkuDialog;

import java.util.ArrayList;
import java.util.List;

//****************************** 页面说明 ***********************************
// （1）获取单个Product的SKU信息
//*************************************************************************

public class ProductSkuPresenter implements IProductSkuPresenter {

    IProductSkuDialog skuDialogView;
    /**
     * Never reassigned; it is cleared and refilled on each reply, and left empty when the reply is
     * null.
     */
    List<ProductSkuEntity> skuEntityList = new ArrayList<>();
    ProductManager productManager;

    SubscriberOnNextListener skuCallback;

    public ProductSkuPresenter(IProductSkuDialog skuDialogView) {
        this.skuDialogView = skuDialogView;

        productManager = new ProductManager();
        initSubs();
    }

    private void initSubs() {
        skuCallback = new SubscriberOnNextListener<List<ProductSkuEntity>>() {
            @Override
            public void onNext(List<ProductSkuEntity> o) {
                // Cleared first, so entries from an earlier load never mix with the new ones.
                skuEntityList.clear();
                if (null != o) {
                    skuEntityList.addAll(o);
                }
                if (null != skuDialogView) {
                    skuDialogView.onLoadSkuListResult(skuEntityList);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    //获取当前商品的sku数据
    @Override
    public void doLoadSkuList(int skuId) {
        // The int id is sent as its decimal string. The Context is read from the dialog's activity
        // on each call, so the view must be a DialogFragment, attached at that time.
        productManager.getRelativeProductList(String.valueOf(skuId), new ProgressSubscriber<>(skuCallback, ((DialogFragment) skuDialogView).getActivity(), false));
    }

}
