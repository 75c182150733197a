/*
 * Drives the review-center screen. doLoadOrderData restarts at page 1 and doLoadMoreOrderData
 * requests the page held in cur_page_no, both through OrderManager.loadOrderListByStatus with the
 * fixed arguments 5 and 8. The two callbacks built in initParams share cur_page_no and advance it
 * only when a page comes back non-empty, so an empty or failed request is retried at the same page
 * next time. The view must be an Activity, because the constructor casts it to serve as the
 * Context for progress subscribers.
 */
package com.jalterio.shop.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.order.manager.OrderManager;
import com.jalterio.shop.order.model.OrderListResultEntity;
import com.jalterio.shop.order.ui.IOrderCommentCenterView;

/**
 * 评价中心
 * 
 */
public class CommentCenterPresenter implements ICommentCenterPresenter {
	/**
	 * The next page to request: it starts at 1 and rises only after a non-empty page arrives.
	 */
	private int cur_page_no = 1;
	/**
	 * 记录上下文
	 */
	private Context mContext;

	private SubscriberOnNextListener loadDataCallback;
	private SubscriberOnNextListener loadMoreCallback;
	private IOrderCommentCenterView orderCommentCenterView;

	private OrderManager orderManager;

	public CommentCenterPresenter(IOrderCommentCenterView orderView) {
		this.orderCommentCenterView = orderView;
		// Throws ClassCastException if the view is not an Activity.
		this.mContext = (Activity) orderView;
		initParams();
	}

	private void initParams() {
		orderManager = new OrderManager();
		// 加载订单
		loadDataCallback = new SubscriberOnNextListener<OrderListResultEntity>() {
			@Override
			public void onNext(OrderListResultEntity o) {
				// Example: a first load returning 3 items moves cur_page_no from 1 to 2, so the
				// next load-more asks for page 2; a null or empty result leaves it at 1 and calls
				// onNoData.
				if (o != null && o.result != null && o.result.size() > 0) {
					cur_page_no += 1;
				} else {
					if (orderCommentCenterView != null)
						orderCommentCenterView.onNoData();
				}
				// Runs even after onNoData, so an empty first page reaches the view through both
				// calls, possibly with a null o.
				if (orderCommentCenterView != null)
					orderCommentCenterView.onLoadCommentOrderData(o);
			}

			@Override
			public void onError(int code, String message) {
				// Errors only show a toast; the view gets no callback and the page number is
				// unchanged.
				GlobalUtil.shortToast(message);
			}
		};
		// 加载更多订单
		loadMoreCallback = new SubscriberOnNextListener<OrderListResultEntity>() {
			@Override
			public void onNext(OrderListResultEntity o) {
				// A load-more that returns nothing reports "no more", and the page number stays
				// where it is.
				if (o != null && o.result != null && o.result.size() > 0) {
					cur_page_no += 1;
				}
				boolean hasData = false;
				if (o != null && o.result != null && o.result.size() > 0) {
					hasData = true;
				}
				// The view receives o even when it is null, alongside the no-more flag.
				if (orderCommentCenterView != null)
					orderCommentCenterView.onLoadMoreOrderData(!hasData, o);
			}

			@Override
			public void onError(int code, String message) {
				GlobalUtil.shortToast(message);
			}
		};
	}

	@Override
	public void doLoadOrderData() {
		// Resetting before the request makes a refresh start again from page 1 even after several
		// load-mores.
		cur_page_no = 1;
		// 加载第一页
		if (orderManager != null) {

			orderManager.loadOrderListByStatus(cur_page_no,
					5,8, new ProgressSubscriber<>(
							loadDataCallback, mContext, true));
		}
	}

	@Override
	public void doLoadMoreOrderData() {
		if (orderManager != null) {

			// Does not reset the page number; it uses the value advanced by the last non-empty
			// response.
			orderManager.loadOrderListByStatus(cur_page_no,
					5,8, new ProgressSubscriber<>(
							loadMoreCallback, mContext, false));
		}
	}

}
