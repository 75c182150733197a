/*
 * Presenter for a cart helper view. Adding a product calls CartManager, and every successful add
 * reloads the whole cart list. A successful load refreshes the view and broadcasts the total item
 * count. Both listeners are built once in the constructor and reused for every request. Each
 * request casts the view to Fragment to obtain the Activity, so the view must be a Fragment.
 */
package com.jalterio.shop.category.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.category.ui.ICartHelpView;

import java.util.ArrayList;
import java.util.List;

public class CartHelpPresenter implements ICartHelpPresenter {

    ICartHelpView iCartHelpView;

    CartManager cartManager;
    SubscriberOnNextListener loadListListener;//加载列表
    SubscriberOnNextListener numOperateListener;//购物车添加操作

    /**
     * Holds the last non-null cart list received; each load replaces its contents.
     */
    List<CartItemEntity> currentItemList = new ArrayList<>();

    public CartHelpPresenter(ICartHelpView iCartHelpView) {
        this.iCartHelpView = iCartHelpView;
        cartManager = new CartManager();
        initSubs();
    }

    private void initSubs() {
        loadListListener = new SubscriberOnNextListener<List<CartItemEntity>>() {
            @Override
            public void onNext(List<CartItemEntity> o) {
                // For a non-null list, the stored copy is replaced first, then the view is
                // updated, then the count is broadcast. A null list reaches the view as an empty
                // list, and no broadcast is sent.
                if (o != null) {
                    currentItemList.clear();
                    currentItemList.addAll(o);
                    if (iCartHelpView != null) {
                        iCartHelpView.onLoadListData(o);
                    }
                    //action update cart num
                    notifyCartUpdate(o);
                } else {
                    if (iCartHelpView != null) {
                        iCartHelpView.onLoadListData(new ArrayList<CartItemEntity>());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };

        numOperateListener = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity o) {
                if (o != null) {
                    GlobalUtil.shortToast("添加成功");
                }
                // The reload runs even when the result is null, so the list and the badge count
                // refresh after any successful add.
                doLoadListData();
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

    }


    public void doLoadListData() {
        // The cast requires the view to be a Fragment. getActivity supplies the context that
        // ProgressSubscriber uses.
        cartManager.getCartItemList(
                new ProgressSubscriber<>(loadListListener, ((Fragment) iCartHelpView).getActivity(), false));
    }

    @Override
    public void getCurrentCartCount() {
        doLoadListData();
    }

    //===========添加=======
    @Override
    public void addCartProduct(int skuId, int number) {
        cartManager.addProdToCart(skuId, number,
                new ProgressSubscriber<>(numOperateListener,
                        ((Fragment) iCartHelpView).getActivity(), false));
    }

    /**
     * 及时通知MainActivity进行购物车数量更新
     *
     * @param data
     */
    public static void notifyCartUpdate(List<CartItemEntity> data) {
        // Sums buyNum over all items instead of counting rows, so items with buyNum 2 and 3 give
        // 5. A null list broadcasts 0.
        int itemCount = 0;
        if (data != null) {
            for (CartItemEntity item : data) {
                itemCount += item.buyNum;
            }
        }
        Intent intent = new Intent();
        // A receiver must listen for the same action string and read the same extra key to get the
        // count.
        intent.putExtra("data_for_main_activity_cart_items", itemCount);
        intent.setAction("action_cart_item_count_update");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }
}
