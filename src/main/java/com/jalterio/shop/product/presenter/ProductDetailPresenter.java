/*
 * Fetches only the first page of ten comments for the product detail fragment and passes the
 * reply, null or not, straight to the view. Failures are dropped with no feedback. The Context is
 * read from the fragment's activity at construction, so the fragment must be attached by then.
 */
package com.jalterio.shop.product.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.ui.IProductDetailFragmentView;

//****************************** 页面说明 ***********************************
// 获取商品详情页的评论列表
//*************************************************************************

public class ProductDetailPresenter implements IProductDetailPresenter {

    private Context mContext;
    private IProductDetailFragmentView productDetailFragmentView;
    private ProductManager productManager;

    private SubscriberOnNextListener commentCallback;

    public ProductDetailPresenter(IProductDetailFragmentView productDetailFragmentView) {
        this.productDetailFragmentView = productDetailFragmentView;
        this.mContext = ((Fragment) productDetailFragmentView).getActivity();
        initParams();
    }

    private void initParams() {
        productManager = new ProductManager();
        commentCallback = new SubscriberOnNextListener<ProductCommentListResultEntity>() {
            @Override
            public void onNext(ProductCommentListResultEntity o) {
                if (null != productDetailFragmentView) {
                    productDetailFragmentView.onLoadCommentsListResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }

    //加载商品评论列表
    @Override
    public void doLoadCommentList(int productId) {
        // Page is fixed at 1 and size at 10; unlike ProductCommentPresenter, no page is tracked.
        productManager.getProductCommentList(productId, 1,
                10, new ProgressSubscriber<>(commentCallback, mContext, false));
    }
}
