/*
 * Backs the product detail screen by pairing each view request with a manager call and a callback
 * built once in initSubs. Product details, relative products and related articles come from
 * ProductManager; adding to the cart and listing it come from CartManager; footprints go through
 * MineManager. Each callback forwards its reply to the matching IProductDetailView method.
 * Callbacks with an empty onError stay silent on failure, while the sku, add-to-cart and article
 * callbacks toast the message. The view must be an Activity, and it serves as the Context for
 * every subscriber.
 */
package com.jalterio.shop.product.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.product.ui.IProductDetailView;

import java.util.ArrayList;
import java.util.List;

//****************************** 页面说明 ***********************************
//（1）商品详情
//（2）查询是否收藏
//（3）加入购物车
//（4）加入我的足迹
//（5）加载购物车列表
//（6）加载相关商品的sku_list
//*************************************************************************

public class ProductPresenter implements IProductPresenter {

    private IProductDetailView productDetailView;

    private ProductManager productManager;
    private CartManager cartManager;
    private MineManager mineManager;

    private Context mContext;

    private SubscriberOnNextListener loadProductInfoSub;    //加载商品详情数据
    private SubscriberOnNextListener skuCallback;   //加载关联商品sku_list
    private SubscriberOnNextListener favoriteCallback;  //获取收藏信息
    private SubscriberOnNextListener addToCartCallback; //加入购物车
    private SubscriberOnNextListener cartListCallback;  //购物车数据
    private SubscriberOnNextListener footCallback;  //我的足迹
    private SubscriberOnNextListener articleCallback;   //相关的文章

    public ProductPresenter(IProductDetailView productDetailView) {
        this.productDetailView = productDetailView;
        // Throws ClassCastException unless the view is an Activity.
        this.mContext = (Activity) productDetailView;
        initSubs();
    }

    //初始化订阅事件
    private void initSubs() {
        productManager = new ProductManager();
        cartManager = new CartManager();
        mineManager = new MineManager();

        loadProductInfoSub = new SubscriberOnNextListener<ProductDetailEntity>() {
            @Override
            public void onNext(ProductDetailEntity o) {
                if (null != productDetailView) {
                    productDetailView.onLoadProductDataResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        };

        skuCallback = new SubscriberOnNextListener<List<ProductSkuEntity>>() {
            @Override
            public void onNext(List<ProductSkuEntity> o) {
                if (null != productDetailView) {
                    // A null reply becomes an empty list, so the view always receives a list.
                    if (null == o) {
                        o = new ArrayList<>();
                    }
                    productDetailView.onLoadRelativeProducts(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        favoriteCallback = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The raw reply is passed on as Object; its shape is left to the view to
                // interpret.
                productDetailView.onLoadFavoriteResult(o);
            }

            @Override
            public void onError(int code, String message) {
            }
        };

        //加入购物车
        addToCartCallback = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity o) {
                // A null reply makes no view call, so the view hears nothing after such an add.
                if (null != o && null != productDetailView) {
                    productDetailView.onAddToCartResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        //加载购物车列表数据
        cartListCallback = new SubscriberOnNextListener<List<CartItemEntity>>() {
            @Override
            public void onNext(List<CartItemEntity> o) {
                if (null != productDetailView) {
                    productDetailView.onLoadCartListResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        };

        //我的足迹
        footCallback = new SubscriberOnNextListener() {
            // Both the footprint reply and any error are ignored, so the recording is
            // fire-and-forget.
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(int code, String message) {
            }
        };

        //加载相关文章信息
        articleCallback = new SubscriberOnNextListener<List<ArticleEntity>>() {
            @Override
            public void onNext(List<ArticleEntity> o) {
                if (null != productDetailView) {
                    productDetailView.onLoadRelativeArticles(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    //加载商品详情数据
    @Override
    public void doLoadProductInfoData(String skuId) {
        productManager.getProductDetailInfoBySku(skuId, new ProgressSubscriber<>(loadProductInfoSub, mContext, true));
    }

    //加载相关商品sku_list
    @Override
    public void doLoadRelativeSkuList(String prodId) {
        productManager.getRelativeProductList(prodId, new ProgressSubscriber<>(skuCallback, mContext, false));
    }

    //加入购物车
    @Override
    public void doAddToCart(int productSkuId, int num) {
        cartManager.addProdToCart(productSkuId, num, new ProgressSubscriber<>(addToCartCallback, mContext, true));
    }

    @Override
    public void doLoadCartList(int userId) {
        cartManager.getCartItemList(new ProgressSubscriber<>(cartListCallback, mContext, false));
    }

    @Override
    public void doCheckIsFavorite(int skuId) {
        // Logged-out users get no favorite request and no onLoadFavoriteResult call.
        if (AccountController.getInstance().isLogin()) {
            productManager.checkIsFavorite(skuId, new ProgressSubscriber<>(favoriteCallback, mContext, true));
        }
    }

    @Override
    public void doAddFootPrint(int skuId) {
        mineManager.addFootPrintItem(skuId, 1, new ProgressSubscriber<>(footCallback, mContext, false));
    }

    @Override
    public void doGetRelativeArticle(String skuId) {
        productManager.getRelativeArticleList(skuId, new ProgressSubscriber<>(articleCallback, mContext, false));
    }
}
