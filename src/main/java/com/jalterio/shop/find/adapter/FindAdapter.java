/*
 * Shows the discovery feed in a RecyclerView, creating one holder per item view type. Types 1 and
 * 4 use the picture-and-text layout, types 2 and 3 share the video layout, and any other type gets
 * a zero-height placeholder. onBindViewHolder passes each item's FindBean to the holder's setData.
 * Picture holders fill in image, counters, title and a tap action. Video holders pass the bean to
 * their FindVideoView. The adapter-wide findVideoView field tracks the video that started last, so
 * starting another video stops it.
 */
package com.jalterio.shop.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.community.utils.CommunityUtil;
import com.jalterio.shop.find.model.FindListBean;
import com.jalterio.shop.find.ui.FindFragment;
import com.jalterio.shop.find.view.FindVideoView;
import com.jalterio.shop.widget.WebPageLoader;

import java.util.List;

public class FindAdapter extends BenBaseAdapter {

    public static final int FIND_PIC_TEXT_TYPE = 1;
    public static final int FIND_VIDEO_VOICE_TYPE = 2;
    public static final int FIND_VIDEO_TYPE = 3;
    public static final int FIND_ACTIVITY_TYPE = 4;

    /**
     * Shared by every VideoViewHolder: the view whose video started most recently, or null before
     * any video plays.
     */
    public FindVideoView findVideoView;
    private FindFragment findFragment;

    public FindAdapter(Context context, FindFragment fragment) {
        super(context);
        this.findFragment = fragment;
    }

    /**
     * Appends to the end of the list, so existing positions keep their items. It then refreshes
     * the whole list rather than only the new range.
     */
    public void addMoreData(List<BenAdapterItem> moreDatas) {
        mAdapterDataItemList.addAll(moreDatas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        switch (viewType) {
            case FIND_PIC_TEXT_TYPE:
                itemView = mInflater.inflate(R.layout.adapter_find_pic_text_view, parent, false);
                viewHolder = new PicViewHolder(itemView);
                break;
            case FIND_VIDEO_VOICE_TYPE:
                itemView = mInflater.inflate(R.layout.adapter_find_video_view, parent, false);
                viewHolder = new VideoViewHolder(itemView);
                break;
            // 和 FIND_VIDEO_VOICE_TYPE 布局相同
            case FIND_VIDEO_TYPE:
                itemView = mInflater.inflate(R.layout.adapter_find_video_view, parent, false);
                viewHolder = new VideoViewHolder(itemView);
                break;
            //H5活动
            case FIND_ACTIVITY_TYPE:
                itemView = mInflater.inflate(R.layout.adapter_find_pic_text_view, parent, false);
                viewHolder = new PicViewHolder(itemView);
                break;
            // Any unknown view type gets an empty zero-height TextView. The row then takes no
            // space, and onBindViewHolder never binds it.
            default:
                itemView = new TextView(mContext);
                ((TextView) itemView).setHeight(0);
                viewHolder = new DefaultViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BenAdapterItem itemData = mAdapterDataItemList.get(position);
        Object data = itemData.getData();
        // Items with null data skip binding entirely.
        if (null != data) {
            // Each cast relies on onCreateViewHolder having built the matching holder class for
            // the same view type.
            switch (getItemViewType(position)) {
                case FIND_PIC_TEXT_TYPE:
                    ((PicViewHolder) holder).setData((FindListBean.FindBean) data);
                    break;
                case FIND_VIDEO_VOICE_TYPE:
                    ((VideoViewHolder) holder).setData((FindListBean.FindBean) data);
                    break;
                case FIND_VIDEO_TYPE:
                    ((VideoViewHolder) holder).setData((FindListBean.FindBean) data);
                    break;
                case FIND_ACTIVITY_TYPE:
                    ((PicViewHolder) holder).setData((FindListBean.FindBean) data);
                    break;
            }
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_find_main_image)
        ImageView mainImage_IV;
        @BindView(R.id.ll_adapter_item_find_read_count_container)
        LinearLayout readCountContainer_LL;
        @BindView(R.id.ll_adapter_item_find_comment_container)
        LinearLayout comment_num_LL;
        @BindView(R.id.tv_adapter_item_find_read_count_num)
        TextView readCount_TV;
        @BindView(R.id.tv_adapter_item_find_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.tv_adapter_item_find_title)
        TextView title_TV;

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both counter rows are hidden first because holders are recycled. Only a type 1 bean
         * shows them again, so other types never inherit counters from a previous item.
         */
        public void setData(final FindListBean.FindBean findBean) {
            //设置隐藏
            readCountContainer_LL.setVisibility(View.INVISIBLE);
            comment_num_LL.setVisibility(View.INVISIBLE);

            // A null bean leaves the counters hidden and everything else as the previous bind set
            // it.
            if (null == findBean)
                return;

            // An empty or null img shows the loading placeholder image instead.
            if (!TextUtils.isEmpty(findBean.img)) {
                BenImageLoader.displayImage(findBean.img, mainImage_IV);
            } else {
                BenImageLoader.displayImage(R.mipmap.loading_wait_ben, mainImage_IV);
            }

            //如果是社区式样设置阅读和评论数量
            if (findBean.type == 1) {
                readCountContainer_LL.setVisibility(View.VISIBLE);
                comment_num_LL.setVisibility(View.VISIBLE);

                readCount_TV.setText(TextUtils.isEmpty((findBean.readCount + "")) ? "0" : findBean.readCount + "");
                // Comment counts are capped for display: 1200 shows "999+", while 999 shows "999".
                if (findBean.commentCount > 999) {
                    comment_num_TV.setText("999+");
                } else {
                    comment_num_TV.setText(findBean.commentCount + "");
                }
            }

            // The listener is replaced on every bind so it captures the current bean. Type 4 opens
            // articleUrl as an H5 activity page, and every other type opens the community post
            // with articleId.
            mainImage_IV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (findBean.type == 4) {
                        //活动详情
                        WebPageLoader.openH5Activity(mContext, findBean.articleUrl, "活动详情", WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
                    } else {
                        //社区帖子详情
                        CommunityUtil.goToFlateContent(mContext, findBean.articleId);
                    }
                }
            });

            // String.valueOf turns a null title into the text "null" rather than throwing.
            title_TV.setText(String.valueOf(findBean.title));

        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fvv_video)
        FindVideoView video_FVV;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null bean returns early and leaves the previous listener and data on the video view.
         */
        public void setData(final FindListBean.FindBean findBean) {
            if (null == findBean)
                return;

            // On play, the previously recorded video view is stopped unless it is this same view,
            // then this view is recorded. This way a new video stops the one started before it.
            video_FVV.setOnPreviewPlayListener(new FindVideoView.OnPreVideoViewPlayListener() {
                @Override
                public void onPlay() {
                    if (null != findVideoView && findVideoView != video_FVV) {
                        findVideoView.stopPlayVideo();
                    }
                    findVideoView = video_FVV;
                }
            });

            // The fragment is passed along with the bean so the video view can work with the
            // hosting FindFragment.
            video_FVV.setData(findBean, findFragment);
        }
    }

    /**
     * Holder for unknown view types. It has no fields and is never bound.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

}
