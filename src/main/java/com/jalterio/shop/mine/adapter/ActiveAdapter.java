/*
 * Shows a list of MyMessageEntity rows in a RecyclerView, one card per message with send time,
 * title, picture and a fixed content line. Callers replace or extend the backing list through
 * setDataItems and addMoreDataItems. getItemViewType marks the last row, so onCreateViewHolder
 * inflates a layout with a bottom part for that row and another layout for all the others. Each
 * holder fills its views in setData and forwards taps on the whole card to the listener set by
 * setOnItemClickListener.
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
import com.jalterio.shop.mine.model.MyMessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ActiveViewHolder>{

    Context mContext;
    List<MyMessageEntity> mDatas;

    private static final int HAVING_BOTTOM = 0;
    private static final int NO_BOTTOM = 1;
    public WuliuAdapter.OnItemClickListener onItemClickListener;

    public ActiveAdapter(Context context){
        this.mContext = context;
        this.mDatas = new ArrayList<>();
    }

    /**
     * data must not be null, since addAll throws on null; the full notify makes every row rebind.
     */
    public void setDataItems(List<MyMessageEntity> data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A full refresh rather than an insert notification matters here: the row that was last before
     * the append must be rebound with the no-bottom layout.
     */
    public void addMoreDataItems(List<MyMessageEntity> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ActiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(viewType == HAVING_BOTTOM){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_my_active_bottom,parent,false);
        }else if(NO_BOTTOM == viewType){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_my_active_no_bottom,parent,false);
        }

        return new ActiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas!=null ? mDatas.size():0;
    }

    /**
     * Only the final position gets HAVING_BOTTOM; with 3 items, position 2 returns HAVING_BOTTOM
     * and positions 0 and 1 return NO_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        if( position == (mDatas.size() -1 ) ){
            return HAVING_BOTTOM;
        }else{
            return NO_BOTTOM;
        }
    }

    public class ActiveViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_time)
        TextView time_TV;

        @BindView(R.id.tv_active_title)
        TextView active_title_TV;

        @BindView(R.id.iv_active_picture)
        ImageView active_IV;

        @BindView(R.id.tv_active_content)
        TextView content_TV;

        @BindView(R.id.ll_adapter_item_product_item_whole_content)
        LinearLayout all_LL;

        public ActiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * sendTime is taken as milliseconds since the epoch, as Date requires, and printed in the
         * device's default time zone; in a UTC zone, 0 becomes 1970年01月01日 00:00:00.
         */
        private String longToTime(long sendTime){
            Date date = new Date(sendTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            return dateFormat.format(date);
        }

        public void setData(final MyMessageEntity data){
            if(data!=null){
                String time = longToTime(data.sendTime);
                time_TV.setText(TextUtils.isEmpty(time)?"":time);

                // When messageTemplate is null the title is cleared, so a recycled holder does not
                // keep the title of the row it showed before.
                if(data.messageTemplate!=null){
                    active_title_TV.setText(TextUtils.isEmpty(data.messageTemplate.message)?"":data.messageTemplate.message);
                }else{
                    active_title_TV.setText("");
                }

                // Both branches load into active_IV, using the row's URL when present and a local
                // resource otherwise, so the view is given a new image on every rebind.
                if(!TextUtils.isEmpty(data.imageUrl)){
                    BenImageLoader.displayImage(false,data.imageUrl,active_IV);
                }else {
                    BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben,active_IV);
                }

                // The content line is the same fixed text for every row; the entity's own fields
                // are not used for it.
                content_TV.setText("感谢您对绿野商城的支持");
                // The listener is replaced on every bind and captures this bind's data, so a
                // recycled card reports the entity it currently shows.
                all_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onitemClick(data);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(WuliuAdapter.OnItemClickListener onItemClickListener){
       this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onitemClick(MyMessageEntity entity);
    }

}
