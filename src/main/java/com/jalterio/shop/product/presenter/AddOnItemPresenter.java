/*
 * Drives a paged list of warehouse products that can be added to an order, and tracks which SKUs
 * the user added. A first load resets the page to 1 and requests 10 items. Each non-empty page
 * advances cur_page_no, so a later load-more asks for the next page. Adding a product raises its
 * count in the local selection and sends a one-unit add-to-cart request. The callbacks are built
 * once in the constructor and reused for every request.
 */
package com.jalterio.shop.product.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.category.model.ISimpleProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.category.ui.IAddOnItemListView;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.util.ArrayList;
import java.util.List;

public class AddOnItemPresenter implements IAddOnItemPresenter {

    private Context mContext;
    private IAddOnItemListView addOnItemListView;
    private ProductManager productManager;
    private SubscriberOnNextListener loadProductsCallback;
    private SubscriberOnNextListener addToCartCallback;
    private SubscriberOnNextListener loadMoreCallback;

    private CartManager cartManager;

    /**
     * Starts as a copy of the view's current order items and grows as products are added;
     * getAllSelectedItem returns this same list, so callers see later changes.
     */
    private List<ConfirmSkuSimpleItem> curSelectItems = new ArrayList<>();
    /**
     * Next page to request, 1-based; it advances only when a response carries products.
     */
    private int cur_page_no = 1;

    public AddOnItemPresenter(IAddOnItemListView addOnItemListView){
        this.addOnItemListView = addOnItemListView;
        this.mContext = addOnItemListView.getRealContext();
        this.productManager = new ProductManager();
        this.cartManager = new CartManager();
        // Earlier choices are copied in so that adding the same SKU again raises its count instead
        // of adding a new entry.
        curSelectItems.addAll(addOnItemListView.getCurOrderItems());

        initCallbacks();
    }


    private void initCallbacks(){
        this.loadProductsCallback = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity o) {
                List<ISimpleProductEntity> targetProds = new ArrayList<>();

                // A null or empty page leaves the page number unchanged and still hands the view
                // an empty list.
                if(o.result != null && o.result.size() > 0){
                    cur_page_no ++;
                    targetProds.addAll(o.result);
                }

                if(addOnItemListView != null){
                    addOnItemListView.onLoadProductListResult(targetProds);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        this.addToCartCallback = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity o) {
                GlobalUtil.shortToast("添加成功");
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        this.loadMoreCallback = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity o) {
                List<ISimpleProductEntity> targetProds = new ArrayList<>();

                // A non-empty page advances the counter and reports true; an empty page reports
                // false so the view stops asking for more.
                if(o.result != null && o.result.size() > 0){
                    cur_page_no ++;
                    targetProds.addAll(o.result);

                    if(addOnItemListView != null){
                        addOnItemListView.onLoadMoreProducts(targetProds, true);
                    }

                }else{
                    //已加载完毕
                    addOnItemListView.onLoadMoreProducts(targetProds, false);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
                if(addOnItemListView != null){
                    // On failure the view gets an empty list with true, so load-more stays
                    // available and the unchanged page number is retried.
                    addOnItemListView.onLoadMoreProducts(new ArrayList<ISimpleProductEntity>(), true);
                }
            }
        };


    }


    @Override
    public void doLoadProductsByStorageId(String storageId) {
        //通过id加载相应的产品
        this.cur_page_no = 1;
        // The counter was just reset to 1, so this fetches the first 10 products; the callback
        // moves the counter to 2 if any arrive.
        productManager.getWareHouseProductList(storageId, cur_page_no, 10, new ProgressSubscriber(this.loadProductsCallback, this.addOnItemListView.getRealContext(), true));

    }

    @Override
    public void doAddProductToCart(int skuId) {
        // The local selection changes before the request and stays changed whatever the cart call
        // returns.
        addToSelectList(skuId);
        cartManager.addProdToCart(skuId, 1, new ProgressSubscriber(this.addToCartCallback, this.mContext, true));
    }

    @Override
    public void doAddToOrder(int skuId) {
        // Adding to the order does the same as adding to the cart: it updates the selection and
        // sends a one-unit cart request.
        doAddProductToCart(skuId);
    }

    @Override
    public void doLoadMoreProductsByStorageId(String storageId) {
        // Uses the current counter without resetting it, so after a first page has loaded this
        // requests page 2, and so on.
        productManager.getWareHouseProductList(storageId, this.cur_page_no, 10, new ProgressSubscriber(this.loadMoreCallback, this.addOnItemListView.getRealContext(), false));

    }

    /**
     * Linear search by SKU id that stops at the first match: an existing entry gets num + 1 (SKU 7
     * at num 2 becomes 3), and an unknown SKU is appended with num 1.
     */
    private void addToSelectList(int skuId) {
        boolean isExist = false;
        for (ConfirmSkuSimpleItem curSelectItem : curSelectItems) {
            if (curSelectItem.productSkuId == skuId) {
                curSelectItem.num++;
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            ConfirmSkuSimpleItem skuSimpleItem = new ConfirmSkuSimpleItem();
            skuSimpleItem.productSkuId = skuId;
            skuSimpleItem.num = 1;
            curSelectItems.add(skuSimpleItem);
        }
    }

    @Override
    public List<ConfirmSkuSimpleItem> getAllSelectedItem() {
        return curSelectItems;
    }
}
