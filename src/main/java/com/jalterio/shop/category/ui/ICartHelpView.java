/*
 * A callback through which the full list of cart items is delivered.
 */
package com.jalterio.shop.category.ui;

import com.jalterio.shop.cart.model.CartItemEntity;

import java.util.List;

public interface ICartHelpView {
    //加载购物车所有数据列表
    void onLoadListData(List<CartItemEntity> datas);
}
