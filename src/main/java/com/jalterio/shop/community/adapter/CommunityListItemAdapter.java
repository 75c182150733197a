/*
 * Feeds a RecyclerView of community posts, choosing one of four row layouts by view type and
 * filling it from a FlateListItemModel. onCreateViewHolder maps types 3 to 6 to video, text,
 * picture and voice holders, and gives any other type a zero-height TextView. onBindViewHolder
 * switches on getItemViewType again to cast the holder and its item and call that holder's
 * setData. Two adapter fields record the video view and the voice view that last started playing,
 * so starting playback in one row stops the row that played before. Tapping a text, picture or
 * voice row opens FlateContentActivity for that post's id.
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
import com.jalterio.shop.community.model.FlateListBean;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.view.VoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.widget.AutoScaleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommunityListItemAdapter extends BenBaseAdapter {
    /**
     * View type codes. getItemViewType must return these values for matching items, because both
     * onCreateViewHolder and onBindViewHolder switch on this set. A value outside 3 to 6 gets the
     * blank default row.
     */
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 4;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 5;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 6;
    /**
     * The video view that most recently started playing, written by the video holders' play
     * listeners. It is null until the first play, and it is how an earlier video gets stopped when
     * another row starts one.
     */
    public HomeVideoView communityVideoView_HVV;
    private boolean isForArticleList = false;
    /**
     * Plays the same role for voice rows as communityVideoView_HVV does for videos: it holds the
     * last voice view that started playing, or null before any play.
     */
    public VoicePlayView preview;


    public CommunityListItemAdapter(Context context) {
        super(context);
    }

    /**
     * Appends a page of items after the current ones. notifyDataSetChanged rebinds every visible
     * row, not just the new range.
     */
    public void addMoreDatas(List<BenAdapterItem> mdatas) {
        this.mAdapterDataItemList.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public void clearDataItems() {
        // Notifies right after clearing, so the RecyclerView does not keep positions that no
        // longer exist.
        this.mAdapterDataItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each case inflates with attachToRoot false, because the RecyclerView attaches the row
        // itself.
        switch (viewType) {

            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                View voiceView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_voice_view, parent, false);
                holder = new CommunityVoiceViewHolder(voiceView);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                View textView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_text_view, parent, false);
                holder = new CommunityProjectTextItemViewHolder(textView);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                View picView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_pic_view, parent, false);
                holder = new CommunityProjectPicItemViewHolder(picView);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                View videoView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_video_view, parent, false);
                holder = new CommunityProjectVideoItemViewHolder(videoView);
                break;
            default:
                // Unknown types get an empty TextView with height 0. The row takes no space, and
                // the default branch of onBindViewHolder binds nothing to it.
                View defaultView = new TextView(mContext);
                ((TextView) defaultView).setHeight(0);
                holder = new CommunityDefaultViewHolder(defaultView);
                break;
        }
        return holder;
    }

    class CommunityVoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vpv_voice)
        VoicePlayView voice_vpv;
        @BindView(R.id.ll_voice_all)
        LinearLayout voice_LL;

        public CommunityVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final FlateListBean.FlateListItemModel item) {
            // Returns without touching any view, so a recycled row keeps what it showed for its
            // previous item.
            if (item == null || item.articleContents == null || item.articleContents.size() <=0)
                return;

            // When this row starts playing, any other voice view held in preview is stopped first,
            // then this one becomes preview. The identity check keeps a row that plays again from
            // stopping itself.
            voice_vpv.setOnPreviewPlayListener(new VoicePlayView.OnPreviewPlayListener() {
                @Override
                public void onPlay() {
                    if (preview != null && preview != voice_vpv) {
                        preview.stopPlay();
                    }
                    preview = voice_vpv;
                }
            });

            voice_vpv.setData(item);
            voice_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An id of 0 falls back to articleId. For example, id 0 with articleId 57
                    // opens article 57, while id 12 opens 12 whatever articleId holds.
                    getToContentActivity(item.id == 0 ? item.articleId : item.id);
                }
            });
        }

    }

    class CommunityProjectVideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_community_project_video_creator_avatar)
        ImageView creatorAvatar_IV;
        @BindView(R.id.tv_adapter_item_community_project_video_creator_name)
        TextView creatorName_TV;
        @BindView(R.id.tv_adapter_item_community_project_video_create_time)
        TextView createTime_TV;
        @BindView(R.id.hvv_adapter_item_community_project_video)
        HomeVideoView videoView_HVV;

        public CommunityProjectVideoItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * There is no null check here, so entity must be non-null or the first field access
         * throws.
         */
        public void setData(final FlateListBean.FlateListItemModel entity) {
            // A blank avatar URL shows the bundled default avatar instead.
            if (TextUtils.isEmpty(entity.imageUrl)) {
                BenImageLoader.displayImage(R.mipmap.ic_home_ben_avatar, creatorAvatar_IV);
            } else {
                BenImageLoader.displayImage(entity.imageUrl, creatorAvatar_IV);
            }
            creatorName_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);

            // If formatting throws ParseException, the time view keeps its earlier text, which on
            // a recycled row is the previous item's time.
            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Starting this row's video stops the one recorded on the adapter, unless it is this
            // same view, and then records this view as the current one.
            videoView_HVV.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
                @Override
                public void onPlay() {
                    if (communityVideoView_HVV != null && communityVideoView_HVV != videoView_HVV) {
                        communityVideoView_HVV.stopPlayVideo();
                    }
                    CommunityListItemAdapter.this.communityVideoView_HVV = videoView_HVV;
                }
            });
            videoView_HVV.setData(entity);
        }

    }

    /**
     * The id travels as a decimal string under the extra key data_to_flate_articleid. For example,
     * 57 becomes "57", so the receiving screen has to read a String extra.
     */
    private void getToContentActivity(int id) {
        Intent intent = new Intent();
        intent.putExtra("data_to_flate_articleid", id + "");
        intent.setClass(mContext, FlateContentActivity.class);
        mContext.startActivity(intent);
    }

    class CommunityProjectPicItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_item_home_project_pic_title)
        TextView picTitle_TV; // title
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
        TextView name_TV; // creator name
        @BindView(R.id.tv_adapter_item_home_project_pic_create_time)
        TextView createTime_TV; // create time
        @BindView(R.id.ll_adapter_item_home_project_pic_whole)
        LinearLayout whole_LL;
        @BindView(R.id.tv_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.iv_comunity_comment)
        ImageView comment_IV;

        public CommunityProjectPicItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final FlateListBean.FlateListItemModel entity) {
            // Hidden before the early return, so a row with no contents shows no image strip left
            // over from an earlier item.
            images_LL.setVisibility(View.GONE);

            if (entity == null || entity.articleContents == null || entity.articleContents.size() <= 0)
                return;

            // Both branches show the comment icon and the count; only the text differs. A
            // revertCount of 5 shows "5", while 0 or a negative count shows "0".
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

            // All three image slots are made visible first, then trimmed below according to the
            // number of image entries.
            images_LL.setVisibility(View.VISIBLE);
            picImage1_IV.setVisibility(View.VISIBLE);
            picImage2_IV.setVisibility(View.VISIBLE);
            picImage3_IV.setVisibility(View.VISIBLE);
            // Collects the content of each entry whose type is "1", in order. For example, entries
            // typed 0, 1, 1 give two images for slots 1 and 2.
            List<String> images = new ArrayList<>();
            if (entity.articleContents != null && entity.articleContents.size() > 0) {
                for(FlateListBean.FlateListItemModel.FlateListItemModelItem articleContent: entity.articleContents) {
                    if ("1".equals(articleContent.type)) {
                        images.add(articleContent.content);
                    }
                }
            }
            // One image fills only slot 1, two images fill slots 1 and 2, and the unused slots are
            // set to GONE.
            if (images.size() == 1) {
                BenImageLoader.displayImage(true, images.get(0), picImage1_IV);
                picImage1_IV.setVisibility(View.VISIBLE);
                picImage2_IV.setVisibility(View.GONE);
                picImage3_IV.setVisibility(View.GONE);
            } else if (images.size() == 2) {
                BenImageLoader.displayImage(true, images.get(0), picImage1_IV);
                BenImageLoader.displayImage(true, images.get(1), picImage2_IV);
                picImage1_IV.setVisibility(View.VISIBLE);
                picImage2_IV.setVisibility(View.VISIBLE);
                picImage3_IV.setVisibility(View.GONE);
            } else if (images.size() >= 3) {
                BenImageLoader.displayImage(true, images.get(0), picImage1_IV);
                BenImageLoader.displayImage(true, images.get(1), picImage2_IV);
                BenImageLoader.displayImage(true, images.get(2), picImage3_IV);
            } else {
                images_LL.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(entity.imageUrl)) {
                BenImageLoader.displayImage(true, R.mipmap.ic_home_ben_avatar, avatar_IV);
            } else {
                BenImageLoader.displayImage(true, entity.imageUrl, avatar_IV);
            }
            name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);

            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The listener is replaced on every bind, so a tap always opens the item this row
            // currently shows.
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getToContentActivity(entity.id == 0 ? entity.articleId : entity.id);
                }
            });
        }
    }

    class CommunityProjectTextItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_item_community_project_text_title)
        TextView title_TV; // title
        @BindView(R.id.tv_adapter_item_community_project_text_content)
        TextView content_TV;
        @BindView(R.id.iv_adapter_item_community_project_text_creator_avatar)
        ImageView avatar_IV;
        @BindView(R.id.tv_adapter_item_community_project_text_creator_name)
        TextView name_TV; // creator name
        @BindView(R.id.tv_adapter_item_community_project_text_create_time)
        TextView createTime_TV; // create time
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

        public CommunityProjectTextItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Skips rows with no contents, leaving the recycled views as they were.
         */
        public void setData(final FlateListBean.FlateListItemModel entity) {
            if (entity == null || entity.articleContents == null || entity.articleContents.size() <= 0)
                return;

            // The comment count is shown either way: revertCount when positive, otherwise "0".
            if (entity.revertCount > 0) {
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText(entity.revertCount + "");
            } else {
                comment_IV.setVisibility(View.VISIBLE);
                comment_num_TV.setVisibility(View.VISIBLE);
                comment_num_TV.setText("0");
            }

            // The back title is shown only when it is non-empty and hidden otherwise, so a
            // recycled row does not keep the previous item's back title.
            if(!TextUtils.isEmpty(entity.backTitle)) {
                backtitle_TV.setVisibility(View.VISIBLE);
                backtitle_TV.setText(entity.backTitle);
            } else {
                backtitle_TV.setVisibility(View.GONE);
            }
            title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

            // Resets the body first, so a post with no "0" or "1" entry shows empty text and no
            // image instead of the previous item's.
            content_TV.setText("");
            content_IV.setVisibility(View.GONE);
            // Walks the entries in order. When there are several text entries, the last one's text
            // remains; when there are several image entries, each is loaded into the same view and
            // the last one remains. type must be non-null, because equals is called on it.
            for(FlateListBean.FlateListItemModel.FlateListItemModelItem articleContent: entity.articleContents) {
                if (articleContent.type.equals("0")) {
                    content_TV.setText(TextUtils.isEmpty(articleContent.content) ? "" : articleContent.content);
                } else if (articleContent.type.equals("1")) {
                    content_IV.setVisibility(View.VISIBLE);
                    BenImageLoader.displayImage(true, articleContent.content, content_IV);
                }
            }
            if (TextUtils.isEmpty(entity.imageUrl)) {
                BenImageLoader.displayImage(true, R.mipmap.ic_home_ben_avatar, avatar_IV);
            } else {
                BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
            }
            // A blank userName becomes an empty string, so the name view never keeps an earlier
            // item's name.
            name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);

            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Rebound on each setData, so the tap target follows the current entity's id.
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getToContentActivity(entity.id == 0 ? entity.articleId : entity.id);
                }
            });
        }
    }

    /**
     * Holder for the zero-height placeholder row; it has no views to fill.
     */
    class CommunityDefaultViewHolder extends RecyclerView.ViewHolder {
        public CommunityDefaultViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item's data is cast to FlateListItemModel in each case below, so items of types 3 to
        // 6 must carry that model. Items of other types are fetched but never cast.
        Object benAdapterItem = mAdapterDataItemList.get(position).getData();
        // This switch has to agree with onCreateViewHolder, or the holder cast throws
        // ClassCastException.
        switch (getItemViewType(position)) {
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                ((CommunityVoiceViewHolder) holder).setData((FlateListBean.FlateListItemModel) benAdapterItem);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                ((CommunityProjectTextItemViewHolder) holder).setData((FlateListBean.FlateListItemModel) benAdapterItem);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                ((CommunityProjectPicItemViewHolder) holder).setData((FlateListBean.FlateListItemModel) benAdapterItem);
                break;
            case CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                ((CommunityProjectVideoItemViewHolder) holder).setData((FlateListBean.FlateListItemModel) benAdapterItem);
                break;
            default:
                break;
        }
    }

    /**
     * Sets isForArticleList; the flag starts false.
     */
    public void setForArticleList(boolean forArticleList) {
        isForArticleList = forArticleList;
    }

}
