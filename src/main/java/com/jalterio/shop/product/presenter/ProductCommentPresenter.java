/*
 * Loads a product's comments ten at a time and keeps the next page to fetch in cur_page_no.
 * doLoadCommentList resets to page 1, and its callback advances the page only when results arrive;
 * otherwise it tells the view there is no data. doLoadMoreList fetches the stored page, and its
 * callback advances the page on every reply. The view must be a Fragment, whose activity supplies
 * the Context at construction.
 */
package com.jalterio.shop.product.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.ui.IProductCommentView;

//****************************** 页面说明 ***********************************
// 获取产品评论、评论列表
//*************************************************************************

public class ProductCommentPresenter implements IProductCommentPresenter {

    private Context mContext;
    private IProductCommentView commentView;

    private ProductManager productManager;
    private SubscriberOnNextListener loadDataCallback;
    private SubscriberOnNextListener loadMoreDataCallback;

    /**
     * Next page to request. For example, after a first load that returns results it is 2, and one
     * load-more moves it to 3.
     */
    private int cur_page_no=1;

    public ProductCommentPresenter(IProductCommentView commentView) {
        this.commentView = commentView;
        this.mContext = ((Fragment) commentView).getActivity();

        productManager=new ProductManager();
        initSubs();
    }

    private void initSubs() {

        loadDataCallback=new SubscriberOnNextListener<ProductCommentListResultEntity>() {
            @Override
            public void onNext(ProductCommentListResultEntity o) {
                if(null!=commentView&&null!=o&&o.result!=null&&o.result.size()>0){
                    cur_page_no+=1; //设置页码
                    commentView.onLoadCommentListResult(o);
                }else{  //没有数据
                    // Reached on a null reply or an empty result list; cur_page_no then stays 1.
                    commentView.onNoData();
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        loadMoreDataCallback=new SubscriberOnNextListener<ProductCommentListResultEntity>() {
            @Override
            public void onNext(ProductCommentListResultEntity o) {
                if(null!=commentView){
                    // Advanced even when the reply holds no comments, so each later call asks for
                    // the following page.
                    cur_page_no+=1; //设置页码
                    commentView.onLoadMoreCommentListResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    //获取评论数据
    @Override
    public void doLoadCommentList(int prodId) {
        cur_page_no=1;
        productManager.getProductCommentList(
                prodId,cur_page_no,10,
                new ProgressSubscriber<>(loadDataCallback,mContext,true));
    }

    //加载更多评论数据
    @Override
    public void doLoadMoreList(int prodId) {
        productManager.getProductCommentList(
                prodId,cur_page_no,10,
                new ProgressSubscriber<>(loadMoreDataCallback,mContext,false));
    }

}
