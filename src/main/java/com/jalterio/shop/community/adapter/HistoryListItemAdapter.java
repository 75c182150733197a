/*
 * RecyclerView adapter that lists community history entries, each a
 * CommuntiyHistoryModel.HistoryItemModel wrapped in a BenAdapterItem, in one of four row layouts:
 * video, text, picture or voice. onCreateViewHolder inflates the layout for a view type, and
 * onBindViewHolder casts the item's data and passes it to the matching holder's setData. Video and
 * voice holders share the adapter's homeVideoView and preview fields, so starting playback in one
 * row stops the clip last started in another. Tapping a text, picture or voice row opens
 * FlateContentActivity with the article id as a string extra.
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
import com.jalterio.shop.community.model.CommuntiyHistoryModel;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.view.VoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.widget.AutoScaleImageView;

import java.text.ParseException;
import java.util.List;

public class HistoryListItemAdapter extends BenBaseAdapter {
    /**
     * Voice view that most recently reported it started playing. Voice holders write it, and they
     * read it to stop the previous clip.
     */
    public VoicePlayView preview;
    /**
     * Video view that most recently reported it started playing. It is tracked the same way as
     * preview, but for video rows.
     */
    public HomeVideoView homeVideoView;

    public HistoryListItemAdapter(Context context) {
        super(context);
    }

    /**
     * Appends the new items after the existing ones. It then refreshes the whole list rather than
     * just the inserted range, so every visible row is rebound.
     */
    public void addMoreDatas(List<BenAdapterItem> mdatas) {
        mAdapterDataItemList.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public void clearDataItems() {
        // Empties the shared item list and redraws, leaving no rows.
        mAdapterDataItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * View-type codes 3 to 6 that both switches below branch on. getItemViewType must return one
     * of them for an item to get a real row; any other value falls to the zero-height placeholder.
     */
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3;

    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 4;

    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 5;

    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 6;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every switch branch assigns the holder, so null is never returned.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_video_view, parent, false);
                holder = new CommunityProjectVideoItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_text_view, parent, false);
                holder = new CommunityProjectTextItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_pic_view, parent, false);
                holder = new CommunityProjectPicItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_voice_view, parent, false);
                holder = new CommunityVoiceViewHolder(view);
                break;
            default:
                // zero-height placeholder for unknown view types
                view = new TextView(mContext);
                ((TextView) view).setHeight(0);
                // This holder binds no views and has no setData; onBindViewHolder's default branch
                // does nothing for it.
                holder = new CommunityDefaultViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data is read before the switch, but it is cast only inside the known branches.
        // Unknown types never need it to be a HistoryItemModel.
        Object object = mAdapterDataItemList.get(position).getData();
        // The holder cast in each branch holds because the holder was created in
        // onCreateViewHolder for the same view type, and RecyclerView reuses holders only within
        // their type.
        switch (getItemViewType(position)) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                ((CommunityProjectVideoItemViewHolder) holder).setData((CommuntiyHistoryModel.HistoryItemModel) object);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                ((CommunityProjectTextItemViewHolder) holder).setData((CommuntiyHistoryModel.HistoryItemModel) object);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                ((CommunityProjectPicItemViewHolder) holder).setData((CommuntiyHistoryModel.HistoryItemModel) object);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                ((CommunityVoiceViewHolder) holder).setData((CommuntiyHistoryModel.HistoryItemModel) object);
                break;
            default:
                break;
        }
    }


    /**
     * Video row: shows the creator's avatar, name and time, and hands the entity to a
     * HomeVideoView that reports when playback starts.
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
            // Fills the @BindView fields through the generated _ViewBinding class; it must run
            // before setData touches any of them.
            ButterKnife.bind(this, itemView);
        }

        public void setData(final CommuntiyHistoryModel.HistoryItemModel entity) {
            // An empty or null image URL falls back to a bundled default avatar.
            if (TextUtils.isEmpty(entity.imageUrl)) {
                BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, creatorAvatar_IV);
            } else {
                BenImageLoader.displayImage(false, entity.imageUrl, creatorAvatar_IV);
            }
            // A null or empty name becomes "" so a recycled row doesn't keep the previous item's
            // name.
            creatorName_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
            try {
                // If the conversion throws ParseException, the trace is printed and the time view
                // keeps its earlier text.
                createTime_TV.setText(DateTimeUtils.longToString(entity.time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            videoView_HVV.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
                @Override
                public void onPlay() {
                    // only one video plays at a time
                    if (homeVideoView != null && homeVideoView != videoView_HVV) {
                        // Views are compared by identity, so a second play on the same view
                        // doesn't stop itself; only a different, earlier view is stopped.
                        homeVideoView.stopPlayVideo();
                    }
                    // Records this row as the one playing, so the next row to start can stop it.
                    homeVideoView = videoView_HVV;
                }
            });
            videoView_HVV.setData(entity);
        }
    }

    /**
     * Picture row: shows a title, up to three images from the article contents, creator details, a
     * comment count and a click-through to the article.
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

        public void setData(final CommuntiyHistoryModel.HistoryItemModel entity) {
            // The image strip is hidden first. When the check below fails, it stays hidden, and
            // the other views are written only inside that check.
            images_LL.setVisibility(View.GONE);
            if (entity != null && entity.articleContents != null && entity.articleContents.size() > 0) {
                // Both branches show the comment icon and count; a zero or negative count displays
                // "0", e.g. revertCount 5 shows "5", -1 shows "0".
                if (entity.revertCount > 0) {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText(entity.revertCount + "");
                } else {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText("0");
                }
                picTitle_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
                // The whole strip and all three slots are made visible first and then narrowed by
                // the content count.
                images_LL.setVisibility(View.VISIBLE);
                picImage1_IV.setVisibility(View.VISIBLE);
                picImage2_IV.setVisibility(View.VISIBLE);
                picImage3_IV.setVisibility(View.VISIBLE);
                // One content item shows only the first slot, two show the first two, and three or
                // more fill all three; items past the third are ignored, e.g. five contents show
                // contents 0–2.
                if (entity.articleContents.size() == 1) {
                    // Each content's content string is used as an image URL here, regardless of
                    // its type field.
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
                if (TextUtils.isEmpty(entity.imageUrl)) {
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
                }
                name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The listener captures this bind's entity. The article id is turned into a string
                // by concatenation, e.g. 42 becomes "42", under the key FlateContentActivity is
                // given.
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("data_to_flate_articleid", "" + entity.articleId);
                        intent.setClass(mContext, FlateContentActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Text row: shows title, optional back-title, a text body and an optional image taken from the
     * contents, plus creator details, comment count and click-through.
     */
    class CommunityProjectTextItemViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.iv_adapter_community_item_project_main_image)
        ImageView content_IV;

        @BindView(R.id.ll_adapter_item_community_project_text_whole)
        LinearLayout whole_LL;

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

        public void setData(final CommuntiyHistoryModel.HistoryItemModel entity) {
            // Every view is set only when the entity has at least one content item.
            if (entity != null && entity.articleContents != null && entity.articleContents.size() > 0) {

                // A zero or negative count is shown as "0", and any other count is shown as its
                // number.
                if (entity.revertCount > 0) {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText(entity.revertCount + "");
                } else {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText("0");
                }

                // backTitle is shown only when non-empty and hidden otherwise, so a recycled row
                // never shows an earlier item's back-title.
                if (!TextUtils.isEmpty(entity.backTitle)) {
                    backtitle_TV.setVisibility(View.VISIBLE);
                    backtitle_TV.setText(entity.backTitle);
                } else {
                    backtitle_TV.setVisibility(View.GONE);
                }
                title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
                // The body and image are reset before the loop so an item without text or image
                // content shows neither.
                content_TV.setText("");
                content_IV.setVisibility(View.GONE);
                // type "0" is text, type "1" is an image url
                for (CommuntiyHistoryModel.HistoryItemModel.HisotryItemContent articleContent : entity.articleContents) {
                    // The type string is dereferenced directly, so a content entry with a null
                    // type throws NullPointerException. Types other than "0" and "1" are skipped.
                    if (articleContent.type.equals("0")) {
                        // Later text entries overwrite earlier ones, so the last "0" entry wins;
                        // e.g. contents [text A, image, text B] show B with the image.
                        content_TV.setText(TextUtils.isEmpty(articleContent.content) ? "" : articleContent.content);
                    } else if (articleContent.type.equals("1")) {
                        content_IV.setVisibility(View.VISIBLE);
                        // With several "1" entries each one is loaded into the same view, so the
                        // last image requested is the one meant to remain.
                        BenImageLoader.displayImage(false, articleContent.content, content_IV);
                    }
                }
                if (TextUtils.isEmpty(entity.imageUrl)) {
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
                }
                name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Opens the article detail for this entity's id, passed as a string extra.
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("data_to_flate_articleid", "" + entity.articleId);
                        intent.setClass(mContext, FlateContentActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }

        }

    }

    /**
     * Holder for unknown view types; it wraps the zero-height TextView and has nothing to bind.
     */
    class CommunityDefaultViewHolder extends RecyclerView.ViewHolder {
        public CommunityDefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Voice row: a VoicePlayView for the item plus a container that opens the article when tapped.
     */
    class CommunityVoiceViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.vpv_voice)
        VoicePlayView voice_vpv;

        @BindView(R.id.ll_voice_all)
        LinearLayout voice_LL;

        public CommunityVoiceViewHolder(View itemView) {
            super(itemView);
            // Fills voice_vpv and voice_LL through the generated binding before any setData call.
            ButterKnife.bind(this, itemView);

        }

        /**
         * Nothing is bound for a null item or one without contents, and the listener and click
         * handler are then left as a previous bind set them.
         */
        public void setData(final CommuntiyHistoryModel.HistoryItemModel item) {
            if (item != null && item.articleContents != null && item.articleContents.size() > 0) {
                voice_vpv.setOnPreviewPlayListener(new VoicePlayView.OnPreviewPlayListener() {
                    @Override
                    public void onPlay() {
                        // only one voice clip plays at a time
                        if (preview != null && preview != voice_vpv) {
                            // Identity comparison: only a different view that played earlier is
                            // stopped, never the one now starting.
                            preview.stopPlay();
                        }
                        // Marks this view as the current player for the next row that starts.
                        preview = voice_vpv;
                    }
                });

                voice_vpv.setData(item);

                // The whole voice container is the tap target, and it opens FlateContentActivity
                // with the item's article id as a string.
                voice_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("data_to_flate_articleid", "" + item.articleId);
                        intent.setClass(mContext, FlateContentActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }

        }
    }
}
