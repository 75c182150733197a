/*
 * Loads the first page of a product's reviews and then further pages.
 */
package com.jalterio.shop.product.presenter;

public interface IProductCommentPresenter {

    void doLoadCommentList(int productId);

    void doLoadMoreList(int productId);
}
