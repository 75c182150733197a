/*
 * Fills the nested product list inside an order item row. The owning item holder calls setDataItem
 * with the item's products, which replaces the contents of mDatas and redraws; addMoreDataItem
 * appends instead. Each bound row shows the product's first image, its name with the sku spec, the
 * number and the formatted unit price. Tapping the row opens the product detail. Each row also
 * prepares a refund button that starts RefundApplyActivity with the product entity.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.refund.ui.RefundApplyActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemProductAdapter extends RecyclerView.Adapter {

	public Context mContext;
	public List<OrderProductItemEntity> mDatas;

	public void setDataItem (List<OrderProductItemEntity> data) {
		// Clearing before addAll makes this a replace: calling it twice with the same two products
		// leaves two rows, not four. A null list throws from addAll.
		mDatas.clear();
		mDatas.addAll(data);
		notifyDataSetChanged();
	}

	public void addMoreDataItem (List<OrderProductItemEntity> data) {
		mDatas.addAll(data);
		notifyDataSetChanged();
	}

	public OrderDetailItemProductAdapter (Context context) {
		mContext = context;
		mDatas = new ArrayList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_order_detail_item_product_item_view, parent,
				false);
		return new OrderDetailItemProductViewHolder(view);
	}

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
		// The click listener captures this position's entity and is replaced on every bind, so a
		// recycled row opens the product it now shows.
		final OrderProductItemEntity dealDetailEntity = mDatas.get(position);
		((OrderDetailItemProductViewHolder) holder).setData(dealDetailEntity);
		((OrderDetailItemProductViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// productSkuId is passed as its decimal string form.
				ProductUtils.goToProductDetail(mContext, String.valueOf(dealDetailEntity.productSkuId));
			}
		});

	}

	public class OrderDetailItemProductViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_adapter_item_order_detail_item_prod_img) ImageView prodImg_IV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_name) TextView prodName_TV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_sku) TextView prodSku_TV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_price) TextView prodPrice_TV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_num) TextView prodNum_TV;
		@BindView(R.id.tv_adapter_item_order_detail_item_prod_refund) TextView refund_TV;

		public OrderDetailItemProductViewHolder (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setData (final OrderProductItemEntity entity) {
			BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.imageUrls), prodImg_IV);

			String skuSpec = TextUtils.isEmpty(entity.skuSpecification) ? "" : entity.skuSpecification;
			// A missing productName shows the placeholder without the spec. Otherwise the name and
			// spec are joined by a space, which stays trailing when the spec is empty.
			prodName_TV.setText(TextUtils.isEmpty(entity.productName) ? "暂无名称" : entity.productName + " " + skuSpec);
			prodNum_TV.setText(TextUtils.isEmpty(String.valueOf(entity.num)) ? "暂无名称" : String.valueOf(entity.num));

			prodPrice_TV.setText(TextUtils.isEmpty(String.valueOf(entity.unitPrice)) ? "暂无价格" : PriceUtil.getFormatPriceString(
					entity.unitPrice, 13, 10));

			// The refund button is reset to hidden and enabled on each bind. Its click checks the
			// current trimmed text: the literal compared below disables the button, and any other
			// text opens the refund screen with this entity under the data_for_refund_cancel
			// extra.
			refund_TV.setVisibility(View.GONE);
			refund_TV.setEnabled(true);
			refund_TV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick (View v) {
					if (refund_TV.getText().toString().trim().equals("退款中")) {
						refund_TV.setEnabled(false);
					} else {
						Intent intent = new Intent();
						intent.setClass(mContext, RefundApplyActivity.class);
						intent.putExtra("data_for_refund_cancel", entity);
						mContext.startActivity(intent);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount () {
		// A null mDatas counts as zero rows.
		return mDatas != null ? mDatas.size() : 0;
	}

}
