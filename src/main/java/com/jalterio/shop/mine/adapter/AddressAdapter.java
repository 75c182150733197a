/*
 * Lists the user's addresses in a RecyclerView and offers per-row actions. Each row shows the
 * receiver, phone, full address and a default marker. Tapping a row's options area builds a popup
 * below that area with set-default, edit and delete entries: set-default and delete pass the
 * address id to the IAddressPresenter, and edit opens AddressEditActivity. Tapping the row body
 * closes any open popup and, only when select_address is non-null, hands the entity to the
 * OnAddressClickListener. The popup and its three option views live in adapter fields and are
 * rebuilt on every options tap.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.presenter.IAddressPresenter;
import com.jalterio.shop.mine.ui.AddressEditActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter{

    Context mContext;
    List<AddressEntity> mDatas;
    IAddressPresenter addressPresenter;
    /**
     * Non-null turns on selection mode: only then does a row tap reach onAddressClickListener.
     */
    String select_address;
    public OnAddressClickListener onAddressClickListener;
    //设置默认地址
    RelativeLayout setDefault_RL;
    //编辑地址
    RelativeLayout edit_RL;
    //删除地址
    RelativeLayout delete_RL;
    //弹出框
    PopupWindow mPopupWindow;

    public AddressAdapter(Context context, IAddressPresenter addressPresenter,String select_address){
        this.mContext =context;
        this.addressPresenter = addressPresenter;
        this.mDatas = new ArrayList<>();
        this.select_address = select_address;
    }

    /**
     * data must not be null, since addAll throws on null.
     */
    public void setDataItems(List<AddressEntity> data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreDataItem(List<AddressEntity> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_address_item_view,parent,false);
        return new AddressItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddressItemViewHolder)holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas!=null ? mDatas.size():0;
    }

    public class AddressItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_adapter_item_address_list_receiver_name)
        TextView receiverName_TV;

        @BindView(R.id.tv_adapter_item_address_list_mobile)
        TextView mobile_TV;

        @BindView(R.id.tv_adapter_item_address_list_default)
        TextView default_TV;

        @BindView(R.id.tv_adapter_item_address_list_address_all)
        TextView address_TV;

        @BindView(R.id.rl_adapter_item_address_list_options)
        RelativeLayout options_RL;

        @BindView(R.id.ll_adapter_item_address_list_item_coontent)
        LinearLayout content_LL;

        public AddressItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final AddressEntity entity){
            if(entity!=null){
                receiverName_TV.setText(TextUtils.isEmpty(entity.receiverName)?"":entity.receiverName);
                mobile_TV.setText(TextUtils.isEmpty(entity.mobile)?"":entity.mobile);
                // Only isDefault == 1 shows the marker; 0 or any other value uses GONE, so the
                // label takes no space.
                default_TV.setVisibility(entity.isDefault == 1 ? View.VISIBLE:View.GONE);
                address_TV.setText(TextUtils.isEmpty(entity.receiveAddress)?"":entity.receiveAddress);

                options_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("点击了弹框","<============================");
                        showOptionDialog(options_RL,entity);
                    }
                });

                // Dismissing first means a tap on any row body also closes a popup opened from
                // another row, since all rows share mPopupWindow.
                content_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopupWindow();
                        if(select_address!=null){
                            onAddressClickListener.addressClick(entity);
                        }
                    }
                });

            }
        }
    }

    public interface OnAddressClickListener{
        void addressClick(AddressEntity entity);
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener){
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Each call inflates a fresh popup bound to entity and overwrites mPopupWindow and the three
     * option fields, so the listeners act on the address whose options were tapped last.
     */
    public void initPopupWindow(final AddressEntity entity){
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_address_options,null,false);
        mPopupWindow = new PopupWindow(view, DeviceUtil.dip2px(110.0F),ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // The empty background together with setOutsideTouchable lets a touch outside close the
        // popup; on older platform versions PopupWindow ignores outside touches when it has no
        // background.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        setDefault_RL = (RelativeLayout) view.findViewById(R.id.rl_pop_address_options_set_default);
        edit_RL = (RelativeLayout) view.findViewById(R.id.rl_pop_address_options_edit);
        delete_RL = (RelativeLayout) view.findViewById(R.id.rl_pop_address_options_delete);
        // Each option performs its action first and then closes the popup.
        setDefault_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 addressPresenter.doSetDefaultAddress(entity.userAddressId);
                 dismissPopupWindow();
            }
        });
        edit_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goToEditAddress(entity);
               dismissPopupWindow();
            }
        });

        delete_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addressPresenter.doDeleteAddress(entity.userAddressId);
               dismissPopupWindow();
            }
        });
    }

    /**
     * Anchors the popup below v, the options area of the tapped row, aligned to its left edge.
     */
    private void showOptionDialog(View v,AddressEntity entity){
        initPopupWindow(entity);
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        mPopupWindow.showAsDropDown(v);
    }

    private void dismissPopupWindow(){
        if(mPopupWindow!=null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }

    private void goToEditAddress(AddressEntity t) {
        Intent intent = new Intent();
        // The entity travels under this key, so AddressEntity must be Serializable or Parcelable
        // and the edit screen must read the same key.
        intent.putExtra("data_for_address_detail_address_entity", t);
        intent.setClass(mContext, AddressEditActivity.class);
        mContext.startActivity(intent);
    }
}
