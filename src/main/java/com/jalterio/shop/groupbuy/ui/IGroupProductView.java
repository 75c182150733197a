package com.jalterio.shop.groupbuy.ui;

import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;

/**
 * 开团页面接口
 */

public interface IGroupProductView {

    /** 获取开团商品信息 */
    void onLoadGroupProductInfo(final GroupProductDetailEntity detailEntity);
}
