/*
 * Lists TuanEntity entries in a RecyclerView as cards showing an image, a name, a tip and a price.
 * setTDataItems replaces the list, and addMoreTDataItem appends another page; each redraws every
 * card. A tap on a card opens GroupOrderActivity and passes only the entry's hostDealId.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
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
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.home.model.TuanEntity;
import com.jalterio.shop.mine.ui.GroupOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class TDataAdapter extends RecyclerView.Adapter {
  Context mContext;
  /**
   * This is the adapter's own list that both setters copy into. Passing null to either setter
   * throws from addAll.
   */
  List<TuanEntity> mDatas;

  public TDataAdapter(Context context){
    this.mContext = context;
    mDatas = new ArrayList<>();
  }

  public void setTDataItems(List<TuanEntity> data){
    mDatas.clear();
    mDatas.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * Adds to the end without clearing, so a page that is loaded twice appears twice.
   */
  public void addMoreTDataItem(List<TuanEntity> data) {
    mDatas.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_t_item_view,parent,false);
    return new MyTItemViewHolder(view);
  }

  /**
   * The cast is sound because onCreateViewHolder only returns MyTItemViewHolder.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MyTItemViewHolder)holder).setData(mDatas.get(position));
  }

  @Override
  public int getItemCount() {
    return mDatas!=null? mDatas.size() : 0;
  }

  public class MyTItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cv_adapter_item_t_whole)
    CardView tWhole_TV;

    @BindView(R.id.iv_adapter_item_t_image)
    ImageView tImg_IV;

    @BindView(R.id.tv_adapter_item_t_name)
    TextView tName_TV;
    @BindView(R.id.tv_adapter_item_t_weight)
    TextView tWeight_TV;
    @BindView(R.id.tv_adapter_item_t_tip)
    TextView tTip_TV;
    @BindView(R.id.tv_adapter_item_t_price)
    TextView tPrice_TV;
    public MyTItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
    public void setData(final TuanEntity entity) {
      if(entity!= null) {
        // The listener is replaced on each bind, so a recycled card opens the deal it currently
        // shows.
        tWhole_TV.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent();
            // Only hostDealId is sent; GroupOrderActivity reads it under this key.
            intent.putExtra("data_for_group_order_info_host_deal_id",entity.hostDealId);
            intent.setClass(mContext, GroupOrderActivity.class);
            mContext.startActivity(intent);
          }
        });
        // Both branches load an image, so a recycled card never keeps an earlier picture. A null
        // or empty imgUrl falls back to the placeholder.
        if(!TextUtils.isEmpty(entity.imgUrl))
          BenImageLoader.displayImage(false, entity.imgUrl,tImg_IV);
        else
          BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben,tImg_IV);

        // The name is set only when productSku exists. title and specification each default to
        // empty, and the joined text is trimmed. For example, title "Tea" with no specification
        // gives "Tea " and then "Tea", and both empty gives "".
        if(entity.productSku!= null) {
          String title = entity.title == null ? "" : entity.title;
          String spec = entity.productSku.skuSpecification == null ? "" : entity.productSku.skuSpecification;
          tName_TV.setText((title + " " + spec).trim());
        }
        // The string resource my_t_tips is used as a format pattern, and num is filled into it.
        tTip_TV.setText(String.format(mContext.getResources().getString(R.string.my_t_tips), entity.num));
        tPrice_TV.setText(PriceUtil.getFormatPriceString(entity.price,16,11));
      }
    }
  }
}
