/*
 * Lists the callbacks a cart presenter uses to push results back to the cart screen: the loaded
 * list, the selection count and total, the list after an edit-mode switch or clear, and a Context.
 * CartFragment implements it.
 */
package com.jalterio.shop.cart.ui;

import android.content.Context;

import com.jalterio.shop.cart.model.CartItemEntity;

import java.util.List;

public interface ICartFragmentView {

    void onLoadListData(List<CartItemEntity> entities);

    void onDeleteResult();

    void onAddToFavorite();

    /**
     * 显示已选项
     * @param selectItems
     * @param totalPrice
     */
    void doUpdateSelectNum(int selectItems, float totalPrice);

    /**
     * 切换编辑模式
     * @param currentItemList
     */
    void onShowEditingView(List<CartItemEntity> currentItemList);


    /**
     * 清空数据结果
     * @param currentItemList
     */
    void onClearResult(List<CartItemEntity> currentItemList);

    Context getRealContext();
}
