/*
 * Shows one order's detail as a RecyclerView list with two row kinds: a header and item rows. Rows
 * come from mAdapterDataItemList, inherited from BenBaseAdapter, whose entries each wrap an
 * OrderItemEntity. onCreateViewHolder builds a holder from the view type constant, and
 * onBindViewHolder chooses setData by the holder's class. The header shows the order number,
 * status tips, a countdown and the receiver. Each item row shows the sender address, freight and
 * two icons, and owns a nested product list. The listener given to setListener reaches the
 * countdown view only when a status-1 header is bound, so it has to be set before that bind.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.order.views.OrderCountDownTextView;
import com.jalterio.shop.product.views.PayCountDownView;

public class OrderDetailAdapter extends BenBaseAdapter {

	public static final int VIEW_TYPE_HEADER = 1;

	public static final int VIEW_TYPE_ITEM = 2;

	private boolean isHostDeal = false;

	private boolean isDeal = false;

	public OrderDetailAdapter (Context context) {
		super(context);
	}

	private PayCountDownView.TimeOverListener listener;
	public void setListener (PayCountDownView.TimeOverListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		// Any viewType other than the two constants returns a null holder.
		RecyclerView.ViewHolder viewHolder = null;
		View view = null;
		if (viewType == VIEW_TYPE_HEADER) {
			view = mInflater.inflate(R.layout.adapter_item_order_detail_header_view, parent, false);
			viewHolder = new OrderDetailHeaderViewHolder(view);
		} else if (viewType == VIEW_TYPE_ITEM) {
			view = mInflater.inflate(R.layout.adapter_item_order_detail_item_view, parent, false);
			viewHolder = new OrderDetailItemViewHolder(view);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {

		// Both branches cast the entry's data to OrderItemEntity, so an entry holding another type
		// throws ClassCastException here.
		if (holder instanceof OrderDetailHeaderViewHolder) {
			((OrderDetailHeaderViewHolder) holder).setData((OrderItemEntity) mAdapterDataItemList.get(position).getData());
		} else if (holder instanceof OrderDetailItemViewHolder) {
			((OrderDetailItemViewHolder) holder).setData((OrderItemEntity) mAdapterDataItemList.get(position).getData());
		}
	}

	public class OrderDetailHeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_adapter_item_order_detail_header_order_id) TextView orderId_TV;
		@BindView(R.id.tv_adapter_item_order_detail_header_status_tips) TextView statusTips_TV;
		@BindView(R.id.ocdtv_adapter_item_order_detail_header_count_down) OrderCountDownTextView countDown_OCDTV;
		@BindView(R.id.tv_adapter_item_order_detail_header_receiver_name) TextView receiverName_TV;
		@BindView(R.id.tv_adapter_item_order_detail_header_receiver_mobile) TextView mobile_TV;
		@BindView(R.id.tv_adapter_item_order_detail_header_receiver_address) TextView receiverAddress_TV;

		public OrderDetailHeaderViewHolder (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setData (OrderItemEntity entity) {
			if (entity != null) {
				// With status 5 and payStatus other than 2 the deal code is shown, otherwise
				// orderNo. For example, status 5 with payStatus 1 shows orderDeal.dealCode.
				// orderDeal is dereferenced here and below without a null check, so it must be
				// present.
				if (entity.status == 5 && entity.payStatus != 2) {
					orderId_TV.setText(TextUtils.isEmpty(entity.orderDeal.dealCode) ? "" : entity.orderDeal.dealCode);
				} else {
					orderId_TV.setText(TextUtils.isEmpty(entity.orderNo) ? "" : entity.orderNo);
				}

				OrderUtils.showStatusTips(statusTips_TV, entity.status);

				// Visibility is reset on every bind, so a recycled header that showed a countdown
				// hides it when rebound to an order of another status.
				countDown_OCDTV.setVisibility(entity.status == 1 ? View.VISIBLE : View.GONE);
				if (entity.status == 1) {
					// The countdown is computed from the order's createTime.
					countDown_OCDTV.startCountDown(entity.createTime);
					countDown_OCDTV.setListener(listener);
				}

				// Without orderAddress the three receiver views keep whatever text they already
				// had.
				if (entity.orderAddress != null) {
					receiverName_TV.setText(TextUtils.isEmpty(entity.orderAddress.receiverName) ? "" : entity.orderAddress.receiverName);
					mobile_TV.setText(TextUtils.isEmpty(entity.orderAddress.mobile) ? "" : entity.orderAddress.mobile);
					receiverAddress_TV.setText(entity.orderAddress.receiveAddress);
				}

				// isHostDeal belongs to the adapter, not the holder, so it reflects the last
				// header bound: true when hostDealId is 0.
				if (entity.orderDeal.hostDealId == 0) {
					isHostDeal = true;
				} else {
					isHostDeal = false;
				}
			}
		}
	}

	public class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_adapter_item_order_detail_item_package_icon) ImageView packageIcon_IV;
		@BindView(R.id.tv_adapter_item_order_detail_item_sender_address) TextView senderAddress_TV;
		@BindView(R.id.rv_adapter_item_order_detail_item_prods) RecyclerView prods_RV;
		@BindView(R.id.iv_adapter_item_order_detail_item_t) ImageView isT_IV;
		@BindView(R.id.iv_adapter_item_order_detail_item_code_chain) ImageView codeChain_IV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_transfer_price) TextView freight_TV;

		/**
		 * Created once per holder in the constructor and refilled on every bind, so recycled rows
		 * reuse the same nested adapter.
		 */
		OrderDetailItemProductAdapter productAdapter;

		public OrderDetailItemViewHolder (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			initRV();
		}

		private void initRV () {
			productAdapter = new OrderDetailItemProductAdapter(mContext);
			prods_RV.setLayoutManager(new LinearLayoutManager(mContext));
			prods_RV.setAdapter(productAdapter);
		}

		/**
		 * Unlike the header, entity is used without a null check.
		 */
		public void setData (OrderItemEntity entity) {
			showPackageIcon(entity.packageNo);
			senderAddress_TV.setText(TextUtils.isEmpty(entity.deliveryAddress) ? "" : entity.deliveryAddress);

			isT_IV.setVisibility(View.GONE);

			codeChain_IV.setVisibility(entity.isColdChain == 1 ? View.VISIBLE : View.GONE);

			// totalPostage is shown in its plain string form, without price formatting.
			freight_TV.setText(String.valueOf(entity.totalPostage));

			// The parent's status is copied onto each product entity before the list is handed
			// over. With null items the nested list keeps its previous rows.
			if (entity.items != null) {
				for (OrderProductItemEntity item : entity.items) {
					item.status = entity.status;
				}
				productAdapter.setDataItem(entity.items);
			}
		}

		private void showPackageIcon (int packageNo) {
			// Package numbers 1 to 5 each pick their own icon. Any other value, such as 0 or 6,
			// falls back to the number-1 icon, which is also the initial value.
			int pId = R.mipmap.ic_order_detail_item_package_1_red_111x111;
			switch (packageNo) {
			case 1:
				pId = R.mipmap.ic_order_detail_item_package_1_red_111x111;
				break;
			case 2:
				pId = R.mipmap.ic_order_detail_item_package_2_red_111x111;
				break;
			case 3:
				pId = R.mipmap.ic_order_detail_item_package_3_red_111x111;
				break;
			case 4:
				pId = R.mipmap.ic_order_detail_item_package_4_red_111x111;
				break;
			case 5:
				pId = R.mipmap.ic_order_detail_item_package_5_red_111x111;
				break;
			default:
				pId = R.mipmap.ic_order_detail_item_package_1_red_111x111;
				break;
			}
			packageIcon_IV.setImageDrawable(mContext.getResources().getDrawable(pId));
		}

		// Clicks on these icons are currently ignored.
		@OnClick ({R.id.iv_adapter_item_order_detail_item_code_chain, R.id.iv_adapter_item_order_detail_item_t}) public void clickEvent (View v) {
			switch (v.getId()) {
			case R.id.iv_adapter_item_order_detail_item_t:
				break;
			case R.id.iv_adapter_item_order_detail_item_code_chain:
				break;
			}
		}
	}

	@Override
	public int getItemCount () {
		// Counts every entry, header and item rows alike.
		return mAdapterDataItemList.size();
	}
}
