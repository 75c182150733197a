/*
 * Callbacks through which product detail data reaches its screen: the product itself, the cart
 * contents, the outcome of adding to the cart, a favorite result, and lists of related products
 * and articles. The favorite result arrives as a plain Object, so the implementing view decides
 * how to read it.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;

import java.util.List;

public interface IProductDetailView {
    void onLoadProductDataResult(ProductDetailEntity resultEntity);

    void onLoadCartListResult(List<CartItemEntity> cartItems);

    void onAddToCartResult(CartListOperationResultEntity result);

    void onLoadFavoriteResult(Object resultMsg);

    void onLoadRelativeProducts(List<ProductSkuEntity> associatedItem);

    void onLoadRelativeArticles(List<ArticleEntity> articlelist);
}
