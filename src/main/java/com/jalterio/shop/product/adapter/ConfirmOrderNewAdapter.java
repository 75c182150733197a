/*
 * Turns the confirm-order list into rows. onCreateViewHolder picks a layout and holder by view
 * type. onBindViewHolder takes the data of the item at that position from the base adapter's list
 * and casts it to the type its holder expects. Taps are not acted on here but forwarded to two
 * listeners set by the screen: both address rows call one, and a warehouse's add-on text calls the
 * other with that warehouse's id. While a listener is unset, its taps do nothing.
 */
package com.jalterio.shop.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.product.model.ConfirmOrderItemEntity;
import com.jalterio.shop.product.model.ConfirmOrderStorageItemEntity;

import java.util.ArrayList;

/**
 * Rows of the confirm-order screen by view type: 1 asks for a shipping address, 2 shows the chosen
 * address, 3 shows one warehouse with its packages and, while postage is charged, the way to add
 * items for free shipping (凑单).
 */
public class ConfirmOrderNewAdapter extends BenBaseAdapter {

    /**
     * These values are matched in onCreateViewHolder; any type other than 2 or 3, including 1,
     * gets the add-address row.
     */
    public static final int VIEW_TYPE_ADD_ADDRESS = 1;
    public static final int VIEW_TYPE_ADDRESS = 2;
    public static final int VIEW_TYPE_STORAGE = 3;

    /**
     * Both listeners are optional and may be replaced at any time; a tap reads the field when it
     * happens, not when the row was bound.
     */
    private OnAddressClickListener onAddressClickListener;
    private AddOnItemClickListener addOnItemClickListener;

    public ConfirmOrderNewAdapter(Context context) {
        super(context);
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    public void setAddOnItemClickListener(AddOnItemClickListener addOnItemClickListener) {
        this.addOnItemClickListener = addOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADDRESS:
                return new AddressViewHolder(mInflater.inflate(R.layout.adapter_item_confirm_order_address_view, parent, false));
            case VIEW_TYPE_STORAGE:
                return new StorageViewHolder(mInflater.inflate(R.layout.adapter_item_confirm_order_storage_view, parent, false));
            default:
                return new AddAddressViewHolder(mInflater.inflate(R.layout.adapter_item_confirm_order_add_address_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item's data is cast by holder type. A type 2 row needs an AddressEntity and a type 3
        // row a ConfirmOrderStorageItemEntity, or the cast throws ClassCastException.
        Object data = mAdapterDataItemList.get(position).getData();
        if (holder instanceof AddressViewHolder) {
            ((AddressViewHolder) holder).setData((AddressEntity) data);
        } else if (holder instanceof StorageViewHolder) {
            ((StorageViewHolder) holder).setData((ConfirmOrderStorageItemEntity) data);
        } else if (holder instanceof AddAddressViewHolder) {
            ((AddAddressViewHolder) holder).setData();
        }
    }

    /**
     * Shared by the add-address and address rows, so choosing a first address and changing it
     * reach the same callback.
     */
    private void onAddressClick() {
        if (onAddressClickListener != null) {
            onAddressClickListener.addressClick();
        }
    }

    public class AddAddressViewHolder extends RecyclerView.ViewHolder {

        public AddAddressViewHolder(View itemView) {
            super(itemView);
        }

        public void setData() {
            // The listener is set again on each bind; it carries no row data, so a recycled view
            // needs nothing more.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddressClick();
                }
            });
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_adapter_item_confirm_order_address_name)
        TextView receiverName_TV;
        @BindView(R.id.tv_adapter_item_confirm_order_address_mobile)
        TextView mobile_TV;
        @BindView(R.id.tv_adapter_item_confirm_order_address_detail)
        TextView address_TV;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(AddressEntity entity) {
            // With a null entity the texts are left untouched, but the click listener below is
            // still set.
            if (entity != null) {
                receiverName_TV.setText(TextUtils.isEmpty(entity.receiverName) ? "" : entity.receiverName);
                // The mobile number is shown when there is one, else the telephone.
                String phone = !TextUtils.isEmpty(entity.mobile) ? entity.mobile : entity.telephone;
                mobile_TV.setText(TextUtils.isEmpty(phone) ? "" : phone);
                // Same fallback as the phone: receiveAddress, else detailAddress. If both are
                // empty the text becomes "", so a recycled row shows no earlier address.
                String address = !TextUtils.isEmpty(entity.receiveAddress) ? entity.receiveAddress : entity.detailAddress;
                address_TV.setText(TextUtils.isEmpty(address) ? "" : address);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddressClick();
                }
            });
        }
    }

    public class StorageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_adapter_item_confirm_order_storage_address)
        TextView sendAddress_TV;
        @BindView(R.id.tv_adapter_item_confirm_order_storage_postage)
        TextView postage_TV;
        @BindView(R.id.tv_adapter_item_confirm_order_storage_add_on)
        TextView addOn_TV;
        @BindView(R.id.rv_adapter_item_confirm_order_storage_packages)
        RecyclerView packages_RV;

        /**
         * One package adapter per holder, created once and refilled on every bind, so a recycled
         * warehouse row reuses it.
         */
        ConfirmOrderPackageAdapter packageAdapter;

        public StorageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            packageAdapter = new ConfirmOrderPackageAdapter(mContext);
            packages_RV.setLayoutManager(new LinearLayoutManager(mContext));
            // The inner package list does not scroll on its own; it moves with the outer list.
            packages_RV.setNestedScrollingEnabled(false);
            packages_RV.setAdapter(packageAdapter);
        }

        public void setData(final ConfirmOrderStorageItemEntity entity) {
            if (entity == null) {
                return;
            }
            sendAddress_TV.setText(String.format(mContext.getResources().getString(R.string.confirm_order_storage_send_from),
                    TextUtils.isEmpty(entity.deliveryAddress) ? "" : entity.deliveryAddress));
            postage_TV.setText(String.format(mContext.getResources().getString(R.string.confirm_order_storage_postage),
                    PriceUtil.getFormatPriceString(entity.totalPostage, 14, 10).toString()));
            // Adding items for free shipping is offered while this warehouse still charges postage
            // and has a free-shipping amount.
            if (entity.packageMailAmount > 0 && entity.totalPostage > 0) {
                // Example: packageMailAmount 99 with totalPostage 10 shows the text filled with 99
                // and makes it tappable. With totalPostage 0, or packageMailAmount 0, the else
                // branch hides it.
                addOn_TV.setVisibility(View.VISIBLE);
                addOn_TV.setText(String.format(mContext.getResources().getString(R.string.confirm_order_storage_add_on),
                        PriceUtil.getFormatPriceString(entity.packageMailAmount, 14, 10).toString()));
                addOn_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addOnItemClickListener != null) {
                            // The id sent is warehouseId, which the listener interface names
                            // storageId.
                            addOnItemClickListener.onAddOnItemClick(entity.warehouseId);
                        }
                    }
                });
            } else {
                addOn_TV.setVisibility(View.GONE);
                // The listener is removed as well as the view hidden, since a recycled row may
                // still carry the listener of an earlier warehouse.
                addOn_TV.setOnClickListener(null);
            }
            // A null orders list is swapped for an empty one, so setDataItems is never handed
            // null.
            packageAdapter.setDataItems(entity.orders != null ? entity.orders : new ArrayList<ConfirmOrderItemEntity>());
        }
    }

    public interface OnAddressClickListener {
        void addressClick();
    }

    public interface AddOnItemClickListener {
        /**
         * Receives the warehouse id of the row whose add-on text was tapped.
         */
        void onAddOnItemClick(int storageId);
    }
}
