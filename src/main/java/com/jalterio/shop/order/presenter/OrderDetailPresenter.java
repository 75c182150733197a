/*
 * Extends OrderPresenter with detail loading for a single order or a whole deal, reusing the
 * inherited orderManager, mContext and orderView. Each load records the isDeal flag, makes its
 * request through orderManager and routes the result to its own callback. Both callbacks cast
 * orderView to IOrderDetailView, but the constructor only takes an IOrderBaseView. So the view
 * passed in must also implement IOrderDetailView, or a ClassCastException occurs when results
 * arrive.
 */
package com.jalterio.shop.order.presenter;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.ui.IOrderBaseView;
import com.jalterio.shop.order.ui.IOrderDetailView;

public class OrderDetailPresenter extends OrderPresenter implements
		IOrderDetailPresenter {

	private SubscriberOnNextListener loadOrderDetailCallback;

	private SubscriberOnNextListener loadDealDetailCallback;

	/**
	 * Holds whichever flag the most recent doLoadOrderDetail or doLoadDealDetail call passed in.
	 */
	private boolean isDeal = false;

	public OrderDetailPresenter(IOrderBaseView orderView) {
		super(orderView);
		initOwnSubs();
	}

	private void initOwnSubs() {
		loadOrderDetailCallback = new SubscriberOnNextListener<OrderItemEntity>() {
			@Override
			public void onNext(OrderItemEntity o) {
				// A null detail is dropped with no view call, so the screen keeps whatever it
				// showed before.
				if (o != null) {
					if (orderView != null) {
						((IOrderDetailView) orderView)
								.onLoadOrderDetailDataResult(o);
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				GlobalUtil.shortToast(message);
			}
		};
		// Unlike the order callback, this one forwards the result even when it is null and does
		// not check orderView for null.
		loadDealDetailCallback = new SubscriberOnNextListener<OrderListItemEntity>() {
			@Override
			public void onNext(OrderListItemEntity o) {
				((IOrderDetailView) orderView).onLoadDealDetailDataResult(o);
			}

			@Override
			public void onError(int code, String message) {
				GlobalUtil.shortToast(message);
			}
		};
	}

	@Override
	public void doLoadOrderDetail(boolean isDeal, int operateId) {
		// The flag is stored before the request starts, so it always matches the load in progress.
		this.isDeal = isDeal;
		orderManager.getOrderDetail(operateId,
				new ProgressSubscriber<OrderItemEntity>(loadOrderDetailCallback,
						mContext, true));
	}

	@Override
	public void doLoadDealDetail(boolean isDeal, int dealId) {
		this.isDeal = isDeal;
		orderManager.getDealDetail(dealId,
				new ProgressSubscriber<OrderListItemEntity>(
						loadDealDetailCallback, mContext, true));
	}

}
