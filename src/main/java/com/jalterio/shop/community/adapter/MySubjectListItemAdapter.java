/*
 * Shows a user's own subject list as a RecyclerView of mixed rows: video, text, picture and voice
 * entries, with any other view type drawn as an empty zero-height row. Items live in the inherited
 * mAdapterDataItemList. onCreateViewHolder inflates a layout and holder for each view type, and
 * onBindViewHolder casts each item's data to MySubjctItemModel and hands it to that holder's
 * setData. Video and voice holders share the adapter fields homeVideoView and preview so that
 * starting one playback stops the one before it. Text, picture and voice rows open
 * FlateContentActivity with the item id when tapped.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.community.model.MySubjectModel;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.view.VoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.widget.AutoScaleImageView;

import java.text.ParseException;
import java.util.List;

public class MySubjectListItemAdapter extends BenBaseAdapter {

    /**
     * View type codes matched in both onCreateViewHolder and onBindViewHolder; any other code,
     * including 0, 1 and 2, falls to the default empty row.
     */
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 4;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 5;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 6;
    /**
     * Video view that last reported it started playing, shared across all video rows; null until
     * the first play. Each new play stops it if it is a different view.
     */
    public HomeVideoView homeVideoView;
    /**
     * Voice counterpart of homeVideoView: the player that last started, used to stop it when
     * another voice row plays.
     */
    public VoicePlayView preview ;

    public MySubjectListItemAdapter(Context context) {
        super(context);
    }

    /**
     * Appends a page of items after the current ones and redraws the whole list. For the four
     * known view types, each item's data must be a MySubjctItemModel or the cast fails at binding.
     */
    public void addMoreDatas(List<BenAdapterItem> mdatas) {
        mAdapterDataItemList.addAll(mdatas);
        notifyDataSetChanged();
    }

    /**
     * 移除数据项
     */
    @Override
    public void clearDataItems() {
        // Empties the shared item list and refreshes, leaving the list blank until new items are
        // added.
        mAdapterDataItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The layout and holder class chosen here must match the cast in onBindViewHolder for the
        // same type, or that cast throws.
        switch (viewType) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                View videoView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_video_view, parent, false);
                holder = new CommunityProjectVideoItemViewHolder(videoView);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                View textView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_text_view, parent, false);
                holder = new CommunityProjectTextItemViewHolder(textView);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                View picView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_pic_view, parent, false);
                holder = new CommunityProjectPicItemViewHolder(picView);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                View voiceView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_voice_view, parent, false);
                holder = new CommunityVoiceViewHolder(voiceView);
                break;
            default:
                // Unknown types get a bare TextView with height 0 so the row takes no space;
                // onBindViewHolder has no case for it and binds nothing.
                View defaultView = new TextView(mContext);
                ((TextView) defaultView).setHeight(0);
                holder = new CommunityDefaultViewHolder(defaultView);
                break;
        }
        return holder;
    }
	 @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data is read before the switch, so for types with no case it is fetched and then
        // ignored.
        Object benAdapterItem = mAdapterDataItemList.get(position).getData();
        // Uses the view type reported for this position, the same value that chose the holder in
        // onCreateViewHolder.
        switch (getItemViewType(position)) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                ((CommunityProjectVideoItemViewHolder)holder).setData((MySubjectModel.MySubjctItemModel)benAdapterItem);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                ((CommunityProjectTextItemViewHolder)holder).setData((MySubjectModel.MySubjctItemModel)benAdapterItem);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                ((CommunityProjectPicItemViewHolder)holder).setData((MySubjectModel.MySubjctItemModel)benAdapterItem);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                ((CommunityVoiceViewHolder)holder).setData((MySubjectModel.MySubjctItemModel)benAdapterItem);
                break;
        }

    }

    /**
     * Video row: creator avatar, name, creation time and a HomeVideoView that plays the entry.
     */
    class CommunityProjectVideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_community_project_video_creator_avatar)
        ImageView creatorAvatar_IV;
        @BindView(R.id.tv_adapter_item_community_project_video_creator_name)
        TextView creatorName_TV;
        @BindView(R.id.tv_adapter_item_community_project_video_create_time)
        TextView createTime_TV;
        @BindView(R.id.hvv_adapter_item_community_project_video)
        HomeVideoView videoView_HVV;

        public CommunityProjectVideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final MySubjectModel. MySubjctItemModel entity) {
            // Without an avatar url the bundled default avatar drawable is shown instead, so a
            // recycled row never keeps a previous creator's picture.
            if (TextUtils.isEmpty(entity.imageUrl))
                BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, creatorAvatar_IV);
            else
                BenImageLoader.displayImage(false, entity.imageUrl, creatorAvatar_IV);
            creatorName_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
            // If the time cannot be formatted the error is only printed, and the view keeps
            // whatever text the recycled row had.
            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A new listener is set on every bind so the callback refers to this holder's view; it
            // records that view in the adapter-wide homeVideoView.
            videoView_HVV.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
                @Override
                public void onPlay() {
                    // only one video plays at a time: stop the previous one
                    if (homeVideoView != null) {
                        // Skips stopping when the same view plays again, for example a recycled
                        // holder bound to a new row that starts its own video.
                        if (homeVideoView != videoView_HVV) {
                            homeVideoView.stopPlayVideo();
                        }
                    }
                    homeVideoView = videoView_HVV;
                }
            });
            // Hands the whole entry to the video view after its play listener is in place.
            videoView_HVV.setData(entity);
        }
    }

    /**
     * Picture row: title, up to three images from the entry's content list, creator info and
     * comment count.
     */
    class CommunityProjectPicItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_item_home_project_pic_title)
        TextView picTitle_TV;
        @BindView(R.id.ll_adapter_item_home_project_pic_images)
        LinearLayout images_LL;
        @BindView(R.id.asiv_adapter_item_home_project_pic_img1)
        AutoScaleImageView picImage1_IV;
        @BindView(R.id.asiv_adapter_item_home_project_pic_img2)
        AutoScaleImageView picImage2_IV;
        @BindView(R.id.asiv_adapter_item_home_project_pic_img3)
        AutoScaleImageView picImage3_IV;
        @BindView(R.id.iv_adapter_item_home_project_pic_creator_avatar)
        ImageView avatar_IV;
        @BindView(R.id.tv_adapter_item_home_project_pic_creator_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_home_project_pic_create_time)
        TextView createTime_TV;
        @BindView(R.id.ll_adapter_item_home_project_pic_whole)
        LinearLayout whole_LL;
        @BindView(R.id.tv_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.iv_comunity_comment)
        ImageView comment_IV;
        public CommunityProjectPicItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final MySubjectModel. MySubjctItemModel entity) {
            // Hidden first so that an entry with no contents, which returns just below, shows no
            // image strip.
            images_LL.setVisibility(View.GONE);
            // Stops at a null entry or an empty content list; the comment count, title and creator
            // views then keep what they were last bound to.
            if (entity == null || entity.articleContents == null || entity.articleContents.size() <= 0)
                return;
            // Both branches show the comment icon and count, and only the text differs:
            // revertCount 7 shows "7", while 0 or a negative count shows "0".
            if (entity.revertCount > 0){
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText(entity.revertCount+"");
            }else {
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText("0");
            }
                picTitle_TV.setText(TextUtils.isEmpty(entity.title)?"":entity.title);
                images_LL.setVisibility(View.VISIBLE);
                picImage1_IV.setVisibility(View.VISIBLE);
                picImage2_IV.setVisibility(View.VISIBLE);
                picImage3_IV.setVisibility(View.VISIBLE);
                // The number of images follows the content list size: 1 shows only the first, 2
                // the first two, and 3 or more the first three, with the fourth entry onward
                // ignored. For 3 or more, the visibility set just above keeps all three shown.
                if (entity.articleContents.size() == 1) {
                    BenImageLoader.displayImage(false, entity.articleContents.get(0).content, picImage1_IV);
                    picImage1_IV.setVisibility(View.VISIBLE);
                    picImage2_IV.setVisibility(View.GONE);
                    picImage3_IV.setVisibility(View.GONE);
                } else if (entity.articleContents.size() == 2) {
                    BenImageLoader.displayImage(false, entity.articleContents.get(0).content, picImage1_IV);
                    BenImageLoader.displayImage(false, entity.articleContents.get(1).content, picImage2_IV);
                    picImage1_IV.setVisibility(View.VISIBLE);
                    picImage2_IV.setVisibility(View.VISIBLE);
                    picImage3_IV.setVisibility(View.GONE);
                } else if (entity.articleContents.size() >= 3) {
                    BenImageLoader.displayImage(false, entity.articleContents.get(0).content, picImage1_IV);
                    BenImageLoader.displayImage(false, entity.articleContents.get(1).content, picImage2_IV);
                    BenImageLoader.displayImage(false, entity.articleContents.get(2).content, picImage3_IV);
                }
                // The avatar falls back to the bundled default drawable when the entry has no
                // image url.
                if (TextUtils.isEmpty(entity.imageUrl))
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                else
                    BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
                name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Tapping the row starts FlateContentActivity with the entry id as a string extra,
                // so id 42 becomes "42". The listener is replaced on each bind so it always
                // carries the current entry.
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent();
                        in.putExtra("data_to_flate_articleid", entity.id + "");
                        in.setClass(mContext, FlateContentActivity.class);
                        mContext.startActivity(in);
                    }
                });
        }
    }

    /**
     * Text row: title, optional back title, one text body and one image taken from the entry's
     * typed content items, plus creator info and comment count.
     */
    class CommunityProjectTextItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_adapter_item_community_project_text_whole)
        LinearLayout whole_LL;
        @BindView(R.id.iv_adapter_community_item_project_main_image)
        ImageView content_IV;
        @BindView(R.id.tv_adapter_item_community_project_text_title)
        TextView title_TV;
        @BindView(R.id.tv_adapter_item_community_project_text_content)
        TextView content_TV;
        @BindView(R.id.iv_adapter_item_community_project_text_creator_avatar)
        ImageView avatar_IV;
        @BindView(R.id.tv_adapter_item_community_project_text_creator_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_community_project_text_create_time)
        TextView createTime_TV;
        @BindView(R.id.tv_adapter_item_community_project_back_title)
        TextView backtitle_TV;
        @BindView(R.id.tv_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.iv_comunity_comment)
        ImageView comment_IV;
        public CommunityProjectTextItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final MySubjectModel. MySubjctItemModel entity) {
            // Returns before touching any view when there are no content items.
            if (entity == null || entity.articleContents == null || entity.articleContents.size() <= 0)
                return;
            if (entity.revertCount > 0){
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText(entity.revertCount+"");
            }else {
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText("0");
            }
            // The back title is shown only when non-empty; otherwise it is removed from the layout
            // with GONE.
            if (!TextUtils.isEmpty(entity.backTitle)){
                backtitle_TV.setVisibility(View.VISIBLE);
                backtitle_TV.setText(entity.backTitle);
            } else {
                backtitle_TV.setVisibility(View.GONE);
            }
            title_TV.setText(TextUtils.isEmpty(entity.title)?"":entity.title);
            // Reset before the loop so a recycled row with no text or image item shows no stale
            // body or picture.
            content_TV.setText("");
            content_IV.setVisibility(View.GONE);
            // type "0" is text, type "1" is an image url
            for (MySubjectModel.MySubjctItemModel.MySubjectItemContent articleContent : entity.articleContents) {
                // Each match overwrites the previous one, so the last item of each type wins:
                // contents [text A, image X, text B] show body B and image X.
                if (articleContent.type.equals("0")) {
                    content_TV.setText(TextUtils.isEmpty(articleContent.content) ? "" : articleContent.content);
                } else if (articleContent.type.equals("1")) {
                    content_IV.setVisibility(View.VISIBLE);
                    BenImageLoader.displayImage(false, articleContent.content, content_IV);
                }
            }

            if (TextUtils.isEmpty(entity.imageUrl))
                BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
            else
                BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
            name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent();
                    in.putExtra("data_to_flate_articleid", entity.id + "");
                    in.setClass(mContext, FlateContentActivity.class);
                    mContext.startActivity(in);
                }
            });

        }
    }
    /**
     * Voice row: a VoicePlayView fed the whole entry, inside a layout that opens the entry's
     * detail page when tapped.
     */
    class CommunityVoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vpv_voice)
        VoicePlayView voice_vpv ;
        @BindView(R.id.ll_voice_all)
        LinearLayout voice_LL ;
        public CommunityVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final MySubjectModel. MySubjctItemModel item) {
            // Returns with no listener or data set when there are no content items.
            if (item == null || item.articleContents == null || item.articleContents.size() <= 0)
                return;
            voice_vpv.setOnPreviewPlayListener(new VoicePlayView.OnPreviewPlayListener() {
                @Override
                public void onPlay() {
                    // only one voice plays at a time: stop the previous one
                    if (preview!=null){
                        // Leaves playback alone when the same player reports a play again.
                        if (preview!=voice_vpv)
                            preview.stopPlay();
                    }
                    preview = voice_vpv;
                }
            });
            // The player gets the entry only after its play listener is set.
            voice_vpv.setData(item);
            // Same detail navigation as the text and picture rows, keyed by the entry id.
            voice_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent();
                    in.putExtra("data_to_flate_articleid", item.id + "");
                    in.setClass(mContext, FlateContentActivity.class);
                    mContext.startActivity(in);
                }
            });
        }
    }

    /**
     * Holder for the zero-height placeholder row; it has no fields and no setData.
     */
    class CommunityDefaultViewHolder extends RecyclerView.ViewHolder {

        public CommunityDefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
