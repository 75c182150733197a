/*
 * Callbacks for a comment list: the first page, an empty result, and each further page to append.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.product.model.ProductCommentListResultEntity;

public interface IProductCommentView {
    void onLoadCommentListResult(ProductCommentListResultEntity result);

    void onNoData();

    void onLoadMoreCommentListResult(ProductCommentListResultEntity result);
}
