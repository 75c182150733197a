/*
 * A single callback that delivers a product's comment list result to its view.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.product.model.ProductCommentListResultEntity;

public interface IProductDetailFragmentView {
    void onLoadCommentsListResult(ProductCommentListResultEntity result);
}
