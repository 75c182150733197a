/*
 * Lists the cart actions a view can ask for: loading, quantity changes, favorites, deletion,
 * selection, checkout, edit mode and clearing.
 */
package com.jalterio.shop.cart.presenter;

import com.jalterio.shop.cart.model.CartItemEntity;

public interface ICartPresenter {

    void doLoadListData();

    void doIncreaseNum(int goodId, int num);

    void doDecreaseNum(int goodId, int num);

    /**
     * 选择商品加入收藏功能
     */
    void doAddFavorite();
    /**
     * Adds one entry to favorites whatever its selection state.
     */
    void doAddSingleItemToFavorite(CartItemEntity entity);

    /**
     * 删除选中的商品
     */
    void doDeleteItem();
    /**
     * Deletes one entry whatever its selection state.
     */
    void doDeleteSingleItem(CartItemEntity entity);

    /**
     * 选中或取消选中商品
     * @param productSkuId
     * @param isSelect
     */
    void doSelectOrUnSelectItem(int productSkuId, boolean isSelect);

    /**
     * 选中商品的购买功能
     */
    void doPaySelectItems();

    /**
     * 是否显示编辑状态的界面
     * @param showEditing
     */
    void doShowEditingItem(boolean showEditing);

    /**
     * Empties the local cart without contacting the server.
     */
    void doClearItems();
}
