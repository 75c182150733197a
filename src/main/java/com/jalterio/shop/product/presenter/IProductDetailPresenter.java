/*
 * Single action: load the review list for a product id.
 */
package com.jalterio.shop.product.presenter;

public interface IProductDetailPresenter {

    void doLoadCommentList(int productId);
}
