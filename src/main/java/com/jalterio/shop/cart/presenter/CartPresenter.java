/*
 * Keeps a local copy of the cart, tracks selection on it and drives the view and CartManager. A
 * full load replaces the copy. Any quantity edit or deletion, whether it succeeds or fails,
 * triggers a new full load, so the server stays the source of the list. Each selection change,
 * load or mode switch recomputes the selected quantity and total price. It then pushes both to the
 * view and the live list to CartHelpPresenter. Batch actions send one request per selected entry.
 */
package com.jalterio.shop.cart.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.cart.ui.ICartFragmentView;
import com.jalterio.shop.category.presenter.CartHelpPresenter;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartPresenter implements ICartPresenter {

    private ICartFragmentView carFragmentView;
    private Context mContext;
    private CartManager cartManager;

    //接口回调，根据相应会请求ui更新操作
    private SubscriberOnNextListener loadListListener, loadMoreListListener, numOperateListener, favoriteListener;

    //保存当前的列表集合
    private List<CartItemEntity> currentItemList = new ArrayList<>();

    //当前的页数
    private int cur_page_no = 1;

    //当前已经选中的数量
    public int cur_selected_items_num = 0;

    /**
     * Needs a view that can give a context. initSubs must run here, because every do method uses
     * the manager and listeners it creates.
     */
    public CartPresenter(ICartFragmentView fragmentView){
        this.carFragmentView = fragmentView;
        this.mContext = fragmentView.getRealContext();
        initSubs();
    }

    private void initSubs() {

        //初始化加载数据的回调
        cartManager = new CartManager();
        // A successful load swaps in the new objects, so earlier selection flags are lost and each
        // entry keeps the isSelected it was built with.
        loadListListener = new SubscriberOnNextListener<List<CartItemEntity>>() {
            @Override
            public void onNext(List<CartItemEntity> o) {
                if (o != null) {
                    currentItemList.clear();
                    currentItemList.addAll(o);
                    carFragmentView.onLoadListData(o);

                    cur_page_no ++;
                    updateItemCounts();
                }else{
                    // On a null result the view is shown an empty list, but currentItemList and
                    // the totals keep their previous values.
                    carFragmentView.onLoadListData(new ArrayList<>());
                }
            }
            // A failed load changes neither the list nor the view.
            @Override
            public void onError(int error, String message) {

            }
        };

        loadMoreListListener = new SubscriberOnNextListener<List<CartItemEntity>>() {
            @Override
            public void onNext(List<CartItemEntity> o) {
                if (o != null) {
                    currentItemList.addAll(o);
                }
            }

            @Override
            public void onError(int error, String message) {

            }
        };


        // Shared by quantity changes and deletions. Success reloads the whole list. On error it
        // toasts the message and still reloads, so the view matches the server after a rejected
        // edit.
        numOperateListener = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity o) {
                if (o != null) {
                    doLoadListData();
                }
            }

            @Override
            public void onError(int error, String message) {
                GlobalUtil.shortToast(message);
                doLoadListData();
            }
        };

        // Shared by single and batch favorites, so a batch of three selected entries shows three
        // toasts.
        favoriteListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                GlobalUtil.shortToast("添加成功");
            }

            @Override
            public void onError(int error, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doLoadListData() {
        // Resets the page counter; a successful load then raises it to 2.
        cur_page_no = 1;
        cartManager.getCartItemList(new ProgressSubscriber<List<CartItemEntity>>(loadListListener, mContext, false));
    }

    /**
     * 增加商品数量
     * @param prodId
     * @param num
     */
    @Override
    public void doIncreaseNum(int prodId, int num){
        // Increase and decrease make the same edit call with num unchanged, so only the value the
        // caller passes decides the new quantity.
        cartManager.editNumOfItem(prodId,num,new ProgressSubscriber<CartListOperationResultEntity>(numOperateListener, mContext, false));

    }

    /**
     * 减少商品数量
     * @param prodId
     * @param num
     */
    @Override
    public void doDecreaseNum(int prodId, int num) {
        cartManager.editNumOfItem(prodId,num,new ProgressSubscriber<CartListOperationResultEntity>(numOperateListener, mContext, false));
    }

    /**
     * 添加选中商品到收藏夹
     */
    @Override
    public void doAddFavorite() {
        //批量添加,所以need progressbar 参数设置为false，只在添加全部选中的时候调用该方法
        doAddToFavorite();
    }

    @Override
    public void doAddSingleItemToFavorite(CartItemEntity entity) {
        // The SKU id is sent as collectId with type 1, and the progress flag is true here but
        // false in the batch path.
        cartManager.addItemToFavorite(entity.productSkuId,1,new ProgressSubscriber<Object>(favoriteListener, mContext, true));
    }

    /**
     * 批量删除商品
     */
    @Override
    public void doDeleteItem() {
        doDeleteItems();
    }

    @Override
    public void doDeleteSingleItem(CartItemEntity entity) {
        // A deletion is an edit to quantity 0, reported through numOperateListener like any other
        // edit.
        cartManager.editNumOfItem(entity.productSkuId,0,new ProgressSubscriber<CartListOperationResultEntity>(numOperateListener, mContext, true));
    }

    /**
     * 选中或不选中单个商品
     * @param productSkuId
     * @param isSelect
     */
    @Override
    public void doSelectOrUnSelectItem(int productSkuId, boolean isSelect) {
        //更新对应商品的选中状态
        for (CartItemEntity itemEntity : currentItemList
                ) {
            // Every entry with this SKU id gets the flag, not just the first one.
            if (itemEntity.productSkuId == productSkuId) {
                itemEntity.isSelected = isSelect;
            }
        }
        updateItemCounts();
    }

    /**
     * 对选中商品进行结算
     */
    @Override
    public void doPaySelectItems() {
        //已选中的
        List<ConfirmSkuSimpleItem> skuItems = new ArrayList<>();
        // Builds checkout items from the selected entries' buyNum and SKU; with none selected it
        // toasts instead of opening the order screen.
        for (CartItemEntity itemEntity : currentItemList
                ) {
            if (itemEntity.isSelected) {
                ConfirmSkuSimpleItem skuItem = new ConfirmSkuSimpleItem();
                skuItem.num = itemEntity.buyNum;
                skuItem.productSkuId = itemEntity.productSkuId;
                skuItems.add(skuItem);
            }
        }

        if (skuItems.size() > 0) {

            OrderUtils.goToOrderConfirmActivity(mContext, skuItems);
        }else{
            GlobalUtil.shortToast("请选择商品~");
        }
    }

    /**
     * 是否显示编辑界面
     * @param isEditingState
     */
    @Override
    public void doShowEditingItem(boolean isEditingState) {

        // With an empty list, nothing is changed and the view is not told about the mode switch.
        if (currentItemList == null || currentItemList.size() <=0 ) {
            return;
        }

        // Entering edit mode clears every selection and recounts. Leaving edit mode selects
        // everything again and recounts.
        if (isEditingState) {
            //显示编辑界面时将所有商品都设置为不选中
            for (CartItemEntity itemEntity : currentItemList
                    ) {
                itemEntity.isSelected = false;
            }
            updateItemCounts();
        }else{
            for (CartItemEntity itemEntity : currentItemList
                    ) {
                itemEntity.isSelected = true;
            }
            updateItemCounts();
        }
        if (carFragmentView != null) {
            carFragmentView.onShowEditingView(currentItemList);
        }
    }

    @Override
    public void doClearItems() {
        // Only clears the local copy and tells the view; no request is sent and totals are not
        // recounted.
        currentItemList.clear();
        if (carFragmentView != null) {
            carFragmentView.onDeleteResult();
        }
    }

    /**
     * 将选中的商品加入到收藏夹
     */
    private void doAddToFavorite() {
        // One favorite request per selected entry; when none are selected, checkHasSelectedItems
        // has already shown the toast.
        if (checkHasSelectedItems()) {
            for (CartItemEntity itemEntity : currentItemList
                    ) {
                if (itemEntity.isSelected) {
                    cartManager.addItemToFavorite(itemEntity.productSkuId,1,new ProgressSubscriber<Object>(favoriteListener, mContext, false));
                }
            }
        }
    }

    /**是否有被选中的商品项
     *
     * @return
     */
    private boolean checkHasSelectedItems() {

        // The list is built only to test its size. The toast on an empty selection is a side
        // effect that callers rely on.
        List<CartItemEntity> skuItems = new ArrayList<>();
        for (CartItemEntity itemEntity : currentItemList
                ) {
            if (itemEntity.isSelected) {
                skuItems.add(itemEntity);
            }
        }

        if (skuItems.size() > 0 ) {
            return  true;
        }else{
            GlobalUtil.shortToast("请选择商品~");
            return false;
        }

    }

    /**
     * 删除已选中的多项商品
     */
    private void doDeleteItems() {
        if (checkHasSelectedItems()) {
            for (CartItemEntity itemEntity : currentItemList
                    ) {
                if (itemEntity.isSelected) {
                    // Each selected entry gets its own quantity-0 request, and each success starts
                    // its own full reload.
                    cartManager.editNumOfItem(itemEntity.productSkuId,0,new ProgressSubscriber<CartListOperationResultEntity>(numOperateListener, mContext, true));
                }
            }

            // Recounts right away on the local list, before any delete reply has arrived.
            updateItemCounts();
        }
    }

    /**
     * 更新需要支付的订单总金额
     * 更新选择的商品数量
     */
    private void updateItemCounts() {
        // Example: selected entries at 19.9 × 2 and 5.5 × 1 give a count of 3 and a total of 39.8
        // + 5.5 = 45.3. Unselected entries add nothing.
        cur_selected_items_num = 0;
        BigDecimal total_price = new BigDecimal("0.00");
        for(CartItemEntity itemEntity :currentItemList){
            if (itemEntity.isSelected) {
                cur_selected_items_num += itemEntity.buyNum;

                // String.valueOf turns the float into its short decimal text, so 19.9f becomes
                // 19.9 rather than its longer binary expansion.
                BigDecimal itemPrice = new BigDecimal(String.valueOf(itemEntity.unitPrice));
                BigDecimal buyNum = new BigDecimal(String.valueOf(itemEntity.buyNum));

                total_price = total_price.add(itemPrice.multiply(buyNum));
            }
        }

        // The sum is exact in BigDecimal and is turned back to float only for the view.
        float total = total_price.floatValue();

        // Unlike the other view calls, this one has no null check, so a view must be present.
        carFragmentView.doUpdateSelectNum(cur_selected_items_num, total);

        // Passes the live list itself, so later selection changes in this presenter affect the
        // same objects.
        CartHelpPresenter.notifyCartUpdate(currentItemList);
    }

}
