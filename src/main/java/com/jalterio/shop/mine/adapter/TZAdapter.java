/*
 * Lists messages about the user's product questions in a RecyclerView. Each row shows the send
 * time, a fixed title, the product image and name, and the question text. The last row is inflated
 * from a layout with a bottom section and every other row from the plain layout, chosen through
 * getItemViewType. Taps are not handled here; each row forwards its entity to the
 * OnItemClickListener, if one is set.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.mine.model.MyMessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TZAdapter extends RecyclerView.Adapter<TZAdapter.TongZhiViewHolder> {
  /**
   * These view type codes are returned by getItemViewType and matched in onCreateViewHolder.
   */
  private static final int HAVING_BOTTOM = 0;
  private static final int NO_BOTTOM = 1;
  Context mContext;
  /**
   * The adapter's own list, filled by both setters. Passing null to either setter throws from
   * addAll.
   */
  List<MyMessageEntity> mDatas;
  public OnItemClickListener onItemClickListener;

  public TZAdapter(Context context){
    this.mContext = context;
    mDatas = new ArrayList<>();
  }

  public void setDataItems(List<MyMessageEntity> data){
    mDatas.clear();
    mDatas.addAll(data);
    notifyDataSetChanged();
  }
  /**
   * Appending means the old last row is no longer last. notifyDataSetChanged makes RecyclerView
   * ask for view types again, so the bottom layout moves to the new final row.
   */
  public void addMoreDataItems(List<MyMessageEntity> data) {
    mDatas.addAll(data);
    notifyDataSetChanged();
  }


  @Override
  public TongZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    if(viewType == HAVING_BOTTOM) {
      view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_tz_bottom,parent,false);
    }else if(viewType== NO_BOTTOM) {
      view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_tz,parent,false);
    }
    return new TongZhiViewHolder(view);
  }

  @Override
  public void onBindViewHolder(TongZhiViewHolder holder, int position) {
    holder.setData(mDatas.get(position));
  }

  // The last item uses the layout with a bottom section
  @Override
  public int getItemViewType(int position) {
    // With 5 items only position 4 gets HAVING_BOTTOM; with one item, position 0 gets it.
    return position==mDatas.size()-1? HAVING_BOTTOM : NO_BOTTOM;
  }

  @Override
  public int getItemCount() {
    return mDatas!=null? mDatas.size() : 0;
  }

  /**
   * The field is read when a row is tapped, not when it is bound, so the listener may be set
   * before or after rows appear. Null turns clicks off.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener{
    void onitemClick(MyMessageEntity entity);
  }

  public class TongZhiViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    TextView time_TV;
    @BindView(R.id.wuliu_status_title_TV)
    TextView wuliu_title_TV;
    @BindView(R.id.iv_about_show)
    ImageView show_IV;
    @BindView(R.id.tv_content)
    TextView content_TV;
    @BindView(R.id.tv_fahuodi)
    TextView fahuodi_TV;

    @BindView(R.id.ll_adapter_item_product_item_whole_content)
    LinearLayout all_LL;

    public TongZhiViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }

    public void setData(final MyMessageEntity myMessageEntity) {
      if(myMessageEntity!= null){
        // Date reads sendTime as milliseconds since the epoch.
        String time = longToTime(myMessageEntity.sendTime);
        time_TV.setText(time);
        wuliu_title_TV.setText("我的提问");

        // The image comes from the first imageList entry, then the first image in imageUrls, then
        // the placeholder. Nothing is loaded when productSku or its product is missing.
        if(myMessageEntity.productSku!= null && myMessageEntity.productSku.product!= null) {
          if(myMessageEntity.productSku.product.imageList!= null && myMessageEntity.productSku.product.imageList.size() > 0) {
            BenImageLoader.displayImage(false, myMessageEntity.productSku.product.imageList.get(0), show_IV);
          }else {
            if(!TextUtils.isEmpty(myMessageEntity.productSku.product.imageUrls))
              BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(myMessageEntity.productSku.product.imageUrls) ,show_IV);
            else
              BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben,show_IV);
          }
        }
        if(myMessageEntity.productSku!= null && myMessageEntity.productSku.product!= null) {
          // An empty product name shows as empty text.
          content_TV.setText(TextUtils.isEmpty(myMessageEntity.productSku.product.name)? "" : myMessageEntity.productSku.product.name);
        }
        // The question text is prefixed with 问. productQuestion is read without a null check, so
        // it must be present.
        fahuodi_TV.setText("问"+ (TextUtils.isEmpty(myMessageEntity.productQuestion.content)? "" : myMessageEntity.productQuestion.content));
        // The listener is attached again on each bind, so it captures the entity the row now
        // shows.
        all_LL.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(onItemClickListener!= null)
              onItemClickListener.onitemClick(myMessageEntity);
          }
        });
      }
    }

    private String longToTime(long sendTime) {
      Date date = new Date(sendTime);
      // A new formatter is built on each call, so rows share no formatter state. The result uses
      // the default locale and time zone and shows the time in 24-hour form down to the second.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
      String timeStr = dateFormat.format(date);
      return timeStr;
    }
  }
}
