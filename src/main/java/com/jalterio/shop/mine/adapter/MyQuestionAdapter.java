/*
 * Lists the user's own product questions in a RecyclerView, one row per MyQuestionEntity. Each row
 * shows the product image and name, the question text and the reply count. setQuestionDataItems
 * replaces the list for a first load, and addMoreDataItem appends a further page; both redraw
 * every row. Rows come from one layout with views bound through ButterKnife, and a tap anywhere on
 * a row opens AskDetailActivity with that question.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.ui.AskDetailActivity;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.mine.model.MyQuestionEntity;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends RecyclerView.Adapter{
  Context mContext;
  /**
   * Both setters copy into this list, and onBindViewHolder indexes it directly by position.
   */
  List<MyQuestionEntity> mDatas;

  public MyQuestionAdapter(Context context){
    this.mContext = context;
    mDatas = new ArrayList<>();
  }

  public void setQuestionDataItems(List<MyQuestionEntity> data){
    mDatas.clear();
    mDatas.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * Appends after the existing rows without clearing, so adding the same page twice shows its
   * items twice. notifyDataSetChanged redraws all rows, not only the new ones.
   */
  public void addMoreDataItem(List<MyQuestionEntity> data) {
    mDatas.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_my_question_item_view,parent,false);
    return new MyQuestionItemViewHolder(view);
  }

  /**
   * The cast holds because onCreateViewHolder only builds MyQuestionItemViewHolder.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MyQuestionItemViewHolder)holder).setData(mDatas.get(position));
  }

  @Override
  public int getItemCount() {
    return mDatas!=null? mDatas.size() : 0;
  }

  public class MyQuestionItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_adapter_item_question_whole)
    RelativeLayout whole_RL;

    @BindView(R.id.iv_adapter_item_question_prod_img)
    ImageView prodImg_IV;
    @BindView(R.id.iv_adapter_item_question_prod_name)
    TextView prodName_TV;
    @BindView(R.id.iv_adapter_item_question_content)
    TextView content_TV;
    @BindView(R.id.tv_adapter_item_question_tips)
    TextView tips_TV;

    public MyQuestionItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
    /**
     * The image comes from the first entry of imageList, then the first image in the imageUrls
     * string, then the placeholder. With no productSku, the placeholder is shown and the name is cleared.
     */
    public void setData(final MyQuestionEntity entity) {
      if(entity!= null) {
        if(entity.productSku!= null) {
          if(entity.productSku.imageList!= null && entity.productSku.imageList.size() > 0) {
            BenImageLoader.displayImage(true, entity.productSku.imageList.get(0), prodImg_IV);
          }else {
            if(!TextUtils.isEmpty(entity.productSku.imageUrls)) {
              BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.productSku.imageUrls) ,prodImg_IV);
            }else {
              BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben,prodImg_IV);
            }
          }
        }else {
          BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben,prodImg_IV);
        }
        // The name needs both productSku and its product. A missing link or an empty name sets the
        // text to empty, so a recycled row does not keep the previous name.
        if(entity.productSku!= null && entity.productSku.product!= null) {
          prodName_TV.setText(TextUtils.isEmpty(entity.productSku.product.name)? "" : entity.productSku.product.name);
        }else {
          prodName_TV.setText("");
        }
        content_TV.setText(TextUtils.isEmpty(entity.content)? "": entity.content);
        // replyQty is written as a decimal count before the answer label; for example, 3 gives
        // 3个回答.
        tips_TV.setText(String.format("%d个回答",entity.replyQty));
        // The listener is set again on each bind, so a recycled row opens the entity it now shows.
        // entity is final so the anonymous listener can capture it.
        whole_RL.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(mContext, AskDetailActivity.class);
            // The whole entity is passed as an extra under this key for the detail screen.
            intent.putExtra("data_for_ask_with_ques",entity);
            mContext.startActivity(intent);
          }
        });
      }
    }
  }
}
