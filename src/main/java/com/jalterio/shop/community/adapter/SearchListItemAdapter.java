/*
 * Drives a RecyclerView list of community search results whose entries are video, text, picture or
 * voice posts, section headings, or board names. onCreateViewHolder maps the numeric view type to
 * a row layout and holder class, and onBindViewHolder casts both the holder and the entry's data
 * by that same type, so the two switches must stay in step. Post rows show the creator's avatar,
 * name and time. Tapping a text, picture or voice row opens the article screen with the article
 * id, while tapping a board row opens that board's list. Two public fields remember the video and
 * voice player that started last, so starting another one stops it.
 */
package com.jalterio.shop.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalterio.shop.community.model.CommunityHomeSearchModel;
import com.jalterio.shop.community.ui.CommunityListActivity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.view.VoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.widget.AutoScaleImageView;

import java.text.ParseException;
import java.util.List;

public class SearchListItemAdapter extends BenBaseAdapter {


    /**
     * View-type codes that the entries report; both switches below branch on them, and any other
     * code gets an empty zero-height row.
     */
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 4;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 5;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 6;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TITLE = 7;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_FLATE = 8;
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_FALTE_TITLE = 9;

    /**
     * The video view that most recently began playing, shared by every video row holder; each
     * row's play callback sets it and stops the one it replaces. It stays null until the first
     * play.
     */
    public HomeVideoView communityVideoView_HVV;
    /**
     * Same role for voice rows: the VoicePlayView that last started, which is stopped when a
     * different one starts.
     */
    public VoicePlayView preview;


    public SearchListItemAdapter(Context context) {
        super(context);
    }

    /**
     * Appends the new entries after the current ones, then redraws the whole list; an empty list
     * adds nothing but still triggers the full refresh.
     */
    public void addMoreDatas(List<BenAdapterItem> mdatas) {
        mAdapterDataItemList.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public void clearDataItems() {
        // Removes every entry and refreshes, so no rows from the earlier search stay on screen.
        mAdapterDataItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建ViewHolder
        View view = null;
        RecyclerView.ViewHolder holder = null;

        // Each case inflates with attachToRoot false because RecyclerView adds the row to the
        // parent itself; the two heading types share TitleViewHolder but use different layouts.
        switch (viewType) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_video_view,
                        parent, false);
                holder = new CommunityProjectVideoItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_text_view,
                        parent,false);
                holder = new CommunityProjectTextItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_list_project_pic_view,
                        parent,false);
                holder = new CommunityProjectPicItemViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_project_voice_view,
                        parent,false);
                holder = new CommunityVoiceViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_search_result_title_view,
                        parent,false);
                holder = new TitleViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_FALTE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_search_title_view,
                        parent,false);
                holder = new TitleViewHolder(view);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_FLATE:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_search_flate_view,
                        parent,false);
                holder = new FlateNameViewHolder(view);
                break;
            default:
                // Unknown view types get a bare TextView of height 0, so an unexpected entry takes
                // no space; onBindViewHolder has no case for it, so it is never filled.
                TextView defaultView = new TextView(mContext);
                defaultView.setHeight(0);
                holder = new CommunityDefaultViewHolder(defaultView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data object is read before the switch and cast per type: video, text, picture and
        // voice rows need a SearchItem and board rows a PlateBean, or the cast throws. Heading
        // rows ignore it.
        Object obj = mAdapterDataItemList.get(position).getData();
        switch (getItemViewType(position)) {
            case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:

                ((CommunityProjectVideoItemViewHolder) holder).setData((CommunityHomeSearchModel.SearchItem) obj);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                ((CommunityProjectTextItemViewHolder) holder).setData((CommunityHomeSearchModel.SearchItem) obj);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                ((CommunityProjectPicItemViewHolder) holder).setData((CommunityHomeSearchModel.SearchItem) obj);
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                ((CommunityVoiceViewHolder) holder).setData((CommunityHomeSearchModel.SearchItem) obj);
                break;
            // Heading rows carry no data of their own; each heading type shows a fixed label, one
            // for topics and one for boards.
            case COMMUNITY_ADAPTER_VIEW_TYPE_TITLE:
                ((TitleViewHolder) holder).setData("主题");
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_FALTE_TITLE:
                ((TitleViewHolder) holder).setData("板块");
                break;
            case COMMUNITY_ADAPTER_VIEW_TYPE_FLATE:
                ((FlateNameViewHolder) holder).setData((CommunityHomeSearchModel.PlateBean)obj);

        }
    }

    /**
     * Holder for the empty fallback row; it binds no views.
     */
    class CommunityDefaultViewHolder extends RecyclerView.ViewHolder {

        public CommunityDefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 社区-视频使用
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

        /**
         * Falls back to the bundled avatar image when the creator image url is empty, shows an
         * empty name when userName is empty, then hands the whole entity to the video view.
         */
        public void setData(CommunityHomeSearchModel.SearchItem entity) {

            if (TextUtils.isEmpty(entity.imageUrl)) {

                BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, creatorAvatar_IV);
            } else {
                BenImageLoader.displayImage(false, entity.imageUrl, creatorAvatar_IV);
            }
            creatorName_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
            // If DateTimeUtils cannot format the time it throws ParseException, which is only
            // logged; the time view then keeps its previous text, which on a recycled row came
            // from another entry.
            try {
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The listener is set on every bind because holders are recycled. On play it stops the
            // previously recorded video if that belongs to another row, then records this row's
            // view, so starting one video stops the one that played before it.
            videoView_HVV.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
                @Override
                public void onPlay() {
                    if (communityVideoView_HVV != null && communityVideoView_HVV != videoView_HVV) {
                        communityVideoView_HVV.stopPlayVideo();
                    }
                    communityVideoView_HVV = videoView_HVV;
                }
            });
            videoView_HVV.setData(entity);
        }

    }

    /**
     * Row for text posts: an optional back title, the title, body text and one inline image taken
     * from the content blocks, plus creator info and the comment count.
     */
    class CommunityProjectTextItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_adapter_item_community_project_text_whole)
        LinearLayout whole_LL;
        @BindView(R.id.tv_adapter_item_community_project_back_title)
        TextView backtitle_TV;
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

        @BindView(R.id.tv_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.iv_comunity_comment)
        ImageView comment_IV;



        public CommunityProjectTextItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final CommunityHomeSearchModel.SearchItem entity) {

            // Binds only when the entity has at least one content block; a null entity or an empty
            // content list leaves every view as it was.
            if (entity != null &&
                    entity.articleContents != null &&
                    entity.articleContents.size() > 0) {




                // The comment icon and count are shown either way, and a count of zero or less
                // displays "0"; for example revertCount 12 shows "12" and -1 shows "0".
                if(entity.revertCount > 0){

                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText(""+entity.revertCount);
                }else {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText("0");
                }

                // The back title is made visible only when it is non-empty. An empty value hides
                // it.
                if (!TextUtils.isEmpty(entity.backTitle)) {
                    backtitle_TV.setVisibility(View.VISIBLE);
                    backtitle_TV.setText(entity.backTitle);

                } else {
                    backtitle_TV.setVisibility(View.GONE);
                }

                title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

                // type "0" is text content, "1" is an image url
                content_TV.setText("");
                content_IV.setVisibility(View.GONE);
                for (CommunityHomeSearchModel.SearchItemModel articleContentsBean : entity.articleContents) {
                    if (articleContentsBean.type.equals("0")) {

                        content_TV.setText(TextUtils.isEmpty(articleContentsBean.content) ? "" : articleContentsBean.content);

                    } else if (articleContentsBean.type.equals("1")) {
                        content_IV.setVisibility(View.VISIBLE);
                        BenImageLoader.displayImage(false, articleContentsBean.content, content_IV);
                    }

                }
                if (TextUtils.isEmpty(entity.imageUrl)) {

                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.imageUrl, avatar_IV);
                }
                name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Tapping anywhere on the row opens FlateContentActivity with the article id as a
                // string extra, e.g. articleId 42 becomes "42"; the final entity is captured by
                // the listener.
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
     * Row for picture posts showing up to three images from the content blocks, plus the title,
     * creator info and comment count.
     */
    class CommunityProjectPicItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_adapter_item_home_project_pic_whole)
        LinearLayout whole_LL;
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
        @BindView(R.id.tv_comment_num)
        TextView comment_num_TV;
        @BindView(R.id.iv_comunity_comment)
        ImageView comment_IV;

        public CommunityProjectPicItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final CommunityHomeSearchModel.SearchItem entity) {

            // The image row starts hidden on every bind and is shown again only once the entity
            // passes the non-empty check below.
            images_LL.setVisibility(View.GONE);
            if (entity != null &&
                    entity.articleContents != null &&
                    entity.articleContents.size()> 0) {

                if(entity.revertCount > 0){

                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText(""+entity.revertCount);
                }else {
                    comment_IV.setVisibility(View.VISIBLE);
                    comment_num_TV.setVisibility(View.VISIBLE);
                    comment_num_TV.setText("0");
                }

                picTitle_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

                // All three image views are made visible first, and the size branches then hide
                // the unused ones: two blocks load images 0 and 1 and hide the third. With three
                // or more blocks the first three load and the rest are not shown, so five blocks
                // show blocks 0 to 2.
                images_LL.setVisibility(View.VISIBLE);
                picImage1_IV.setVisibility(View.VISIBLE);
                picImage2_IV.setVisibility(View.VISIBLE);
                picImage3_IV.setVisibility(View.VISIBLE);
                if (entity.articleContents.size() == 1) {

                    // Each block's content is used directly as an image url here, whatever its
                    // type field holds.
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
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same navigation as the text row: the article id as a string extra, passed to
                // FlateContentActivity.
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
     * Row for voice posts; it hands the whole item to its VoicePlayView and opens the article on
     * tap.
     */
    class CommunityVoiceViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_voice_all)
        LinearLayout voice_LL;
        @BindView(R.id.vpv_voice)
        VoicePlayView voice_vpv;

        public CommunityVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final CommunityHomeSearchModel.SearchItem  item) {


            // Nothing is bound unless the item has at least one content block, so a null or empty
            // item leaves the previous listener and data in place.
            if(item != null && item.articleContents != null && item.articleContents.size() >0){
                // On play, stops the voice view recorded in preview if it belongs to another row,
                // then records this one, so a new voice stops the previous one.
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

              // Tapping the row opens FlateContentActivity with the article id as a string, the
              // same extra key the text and picture rows use.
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

    /**
     * Holder shared by both heading view types; the layouts differ but both must contain the
     * title_community_TV id.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title_community_TV)
        TextView title_TV;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(String title){

            title_TV.setText(title);
        }

    }

    /**
     * Row for a board name found by the search; tapping it opens that board's post list.
     */
    class FlateNameViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.plate_name_TV)
        TextView plate_name_TV;
        @BindView(R.id.ll_plate_name_all)
        LinearLayout plate_name_all_LL;


        public FlateNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final CommunityHomeSearchModel.PlateBean plateBean){
            // A null plate leaves the row unchanged, with no new text and no new click listener.
            if(plateBean != null){

               plate_name_TV.setText(plateBean.name);

                // The click packs the plate id, converted to a string, and the plate name into a
                // Bundle and stores that Bundle under a single extra key. mContext must be an
                // Activity, because it is cast to one before startActivity, unlike the other rows,
                // which call startActivity on the Context directly.
                plate_name_all_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CommunityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("plateId","" + plateBean.plateId);
                        bundle.putString("plateName",plateBean.name);
                        intent.putExtra("data_for_community_list_plateid", bundle);
                        ((Activity)mContext).startActivity(intent);
                    }
                });
            }
        }
    }
}
