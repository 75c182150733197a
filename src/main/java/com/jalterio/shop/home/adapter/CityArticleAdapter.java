/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with three kinds of rows: an
 * auto-scrolling banner, a city row and article cards. onCreateViewHolder maps the view type to
 * one of three holders and falls back to a bare TextView holder for any other type.
 * onBindViewHolder takes the row's data from mAdapterDataItemList, casts it by the same type and
 * passes it to that holder's bindData. Banner and city rows stretch across every span, while
 * article cards keep one. City rows and the city label on article cards both open a city page
 * through goToCitySecondPage.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.community.utils.CommunityUtil;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.home.model.BannerEntity;
import com.jalterio.shop.search.model.CitySimpleEntity;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CityArticleAdapter extends BenBaseAdapter {
    /**
     * View type codes that onCreateViewHolder and onBindViewHolder switch on. Any other value gets
     * the empty default holder.
     */
    public static final int DATA_TYPE_BANNER = 1;
    public static final int DATA_TYPE_CITY = 2;
    public static final int DATA_TYPE_ARTICLE = 3;
    /**
     * Milliseconds between banner page changes while the banner is attached to a window.
     */
    private static final int DEFAULT_AUTO_SCROLL_TIME_INTERVAL = 5000;
    /**
     * When true, article cards hide their city label. It is read only in
     * CityArticleItemViewHolder.bindData, so a change shows only on rows bound afterwards.
     */
    private boolean isForCity = false;


    public CityArticleAdapter(Context context) {
        super(context);
        VIEW_TYPE_COUNT = 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Inflating with the parent and attachToRoot false gives the item the parent's layout
        // params. onBindViewHolder later casts those params to
        // StaggeredGridLayoutManager.LayoutParams.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case DATA_TYPE_BANNER:
                View bannerView = inflater.inflate(R.layout.adapter_item_home_banner_view, parent, false);
                holder = new CityBannerViewHolder(bannerView);
                break;
            case DATA_TYPE_CITY:
                View matchCityView = inflater.inflate(R.layout.adapter_item_city_search_match_item, parent, false);
                holder = new CityMatchItemViewHolder(matchCityView);
                break;
            case DATA_TYPE_ARTICLE:
                View articleItemView = inflater.inflate(R.layout.adapter_item_city_article_item, parent, false);
                holder = new CityArticleItemViewHolder(articleItemView);
                break;
            default:
                // Unknown types get a plain TextView so a holder is still returned.
                // onBindViewHolder binds nothing to it.
                holder = new CityDefaultViewHolder(new TextView(mContext));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data object is cast below by view type, so each item's type code and data class must
        // agree: a List of BannerEntity for banners, a CitySimpleEntity for cities and an
        // ArticleEntity for articles.
        Object item = mAdapterDataItemList.get(position).getData();
        switch (getItemViewType(position)){
            case DATA_TYPE_BANNER:
                // Full span makes the banner cover every column of the staggered grid. The cast
                // throws ClassCastException if the list uses another layout manager.
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                p.setFullSpan(true);
                ((CityBannerViewHolder)holder).bindData(( List<BannerEntity>)item);
                break;
            case DATA_TYPE_CITY:
                // City rows also span the full width, unlike article cards, which fill a single
                // column.
                StaggeredGridLayoutManager.LayoutParams p2 = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                p2.setFullSpan(true);
                ((CityMatchItemViewHolder)holder).bindData(( CitySimpleEntity)item);
                break;
            case DATA_TYPE_ARTICLE:
                ((CityArticleItemViewHolder)holder).bindData((ArticleEntity)item);
                break;
            default:

                break;
        }
    }

    public void setForCity(boolean forCity) {
        isForCity = forCity;
    }


    /**
     * 轮播图   ViewHolder
     */
    class CityBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.asvp_home_banner_img)
        AutoScrollViewPager banner_ASVP;

        @BindView(R.id.cpi_home_banner_indicator)
        RectanglePageIndicator mainBanner_CPI;

        List<BannerEntity> homeBannerDatas = new ArrayList<>();
        HomeBannerAdapter bannerAdapter;

        public CityBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initParams();
        }


        /**
         * Runs once per holder, so the banner adapter and the attach listener are created once and
         * reused across every rebind.
         */
        private void initParams() {
            bannerAdapter = new HomeBannerAdapter(mContext);
            // Only an initial value; bindData raises the limit to the number of banners.
            banner_ASVP.setOffscreenPageLimit(4);
            banner_ASVP.setScrollFactgor(5.0);

            // 监听   banner  自动滚动
            banner_ASVP.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    banner_ASVP.startAutoScroll(DEFAULT_AUTO_SCROLL_TIME_INTERVAL);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    banner_ASVP.stopAutoScroll();
                }
            });
        }

        public void bindData(List<BannerEntity> bannerDatas) {
            if (homeBannerDatas == null) {
                homeBannerDatas = new ArrayList<>();
            }
            // A null or empty list leaves the pager showing the previous banners. Otherwise the
            // copy is refilled, the adapter is set again and the indicator is reattached so it
            // tracks the new page count.
            if (bannerDatas != null && bannerDatas.size() > 0) {
                homeBannerDatas.clear();
                homeBannerDatas.addAll(bannerDatas);
                bannerAdapter.setLiveBannerDataItems(homeBannerDatas);
                banner_ASVP.setAdapter(bannerAdapter);
                // With 5 banners the limit becomes 5, so every banner page stays alive as the
                // pager cycles.
                banner_ASVP.setOffscreenPageLimit(bannerDatas.size());
                mainBanner_CPI.setViewPager(banner_ASVP);
                banner_ASVP.startAutoScroll();
            }
        }

    }

    /**
     * 默认   ViewHolder   （未找到相对应的  ViewHolder  的时候   就默认显示这个 ）
     */
    class CityDefaultViewHolder extends RecyclerView.ViewHolder {
        public CityDefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 城市  ViewHolder
     */
    class CityMatchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_adapter_item_city_search_match_city_whole)
        RelativeLayout matchItemWhole_RL;

        @BindView(R.id.tv_adapter_item_city_search_match_city_name)
        TextView cityName_TV;

        public CityMatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entity leaves the row's text and click listener from its previous bind in place.
         */
        public void bindData(final CitySimpleEntity entity) {
            if (entity != null) {
                // A null or empty name shows as empty text.
                cityName_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
                // The listener is replaced on each bind and captures this entity, so a recycled
                // row opens the city it currently shows.
                matchItemWhole_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToCitySecondPage(entity);
                    }
                });
            }
        }
    }

    /**
     * 跳转至    城市   二级页面
     * @param entity
     */
    private void goToCitySecondPage(CitySimpleEntity entity) {
        HomeUtils.goToCityMainActivity(mContext, entity);
    }


    /**
     * 文章   ViewHolder
     */
    class CityArticleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_adapter_item_article_whole)
        LinearLayout whole_LL;

        @BindView(R.id.iv_adapter_item_article_main_image)
        ImageView image_IV;

        @BindView(R.id.tv_adapter_item_article_read_count)
        TextView readCount_TV;

        @BindView(R.id.ll_adapter_item_article_comment_count_container)
        LinearLayout commentContainer_LL;

        @BindView(R.id.tv_adapter_item_article_comment_count)
        TextView commentCount_TV;

        @BindView(R.id.ll_adapter_item_article_tag_container)
        LinearLayout tagContainer_LL;

        @BindView(R.id.tv_adapter_item_article_tag_name)
        TextView tagName_TV;

        @BindView(R.id.ll_adapter_item_article_city_container)
        LinearLayout cityContainer_LL;

        @BindView(R.id.tv_adapter_item_article_city_name)
        TextView cityName_TV;

        @BindView(R.id.tv_adapter_item_article_title)
        TextView title_TV;

        @BindView(R.id.tv_adapter_item_article_content)
        TextView content_TV;

        @BindView(R.id.civ_adapter_item_article_creator_avatar)
        CircleImageView creatorAvatar_IV;

        @BindView(R.id.tv_adapter_item_article_creator_name)
        TextView creatorName_TV;

        @BindView(R.id.tv_adapter_item_article_post_time)
        TextView createTime_TV;

        public CityArticleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the counts, sizes the cover image from the column width and any size carried in the
         * image address, and fills the text fields. It then re-attaches click listeners for the
         * tag, the city and the whole card. A null entity leaves the recycled holder unchanged.
         */
        public void bindData(final ArticleEntity entity) {
            if (entity != null) {

                readCount_TV.setText(String.valueOf(entity.browseCount));
                commentCount_TV.setText(String.valueOf(entity.revertCount));

                // Column image width is half the screen less 3 dp and 6 dp of spacing. On a 1080
                // px screen where dip2px(3.0F) is 9 and dip2px(6.0F) is 18, this is 540 - 9 - 18 =
                // 513.
                int imageWidth = DeviceUtil.getScreenWidth(mContext) / 2 - DeviceUtil.dip2px(3.0F) - DeviceUtil.dip2px(6.0F);
                RelativeLayout.LayoutParams layoutParams = null;
                if (!TextUtils.isEmpty(entity.imgURL)) {
                    // imgURL may carry the original size as "width:...height:..." after the address
                    int start = entity.imgURL.indexOf("width:");
                    float scaleRatio = 1;
                    int imageHeight = imageWidth;
                    String img_url;
                    if (start == -1){
                        img_url = entity.imgURL.trim();
                    } else{
                        img_url = entity.imgURL.substring(0, start).trim();
                        String valueString = entity.imgURL.substring(start);
                        int sStart = valueString.indexOf("width:");
                        if (sStart != -1) {
                            String originalWidth = "";
                            int sEnd = valueString.indexOf("height:");
                            if (sEnd != -1) {
                                // Skips the 6 characters of "width:" and takes everything up to
                                // "height:". "width:1026 height:800" gives "1026 ", which trims to
                                // 1026. Without "height:" the width string stays empty and parses
                                // as 0.
                                originalWidth = valueString.substring(6, sEnd);
                            }
                            int originalWith;
                            try {
                                originalWith = Integer.parseInt(originalWidth.trim());
                            } catch (NumberFormatException e){
                                e.printStackTrace();
                                originalWith = 0;
                            }
                            // Integer division gives a whole-number ratio, and any result below 1
                            // becomes 1, so the height is never scaled up. For example, 1026 / 513
                            // = 2, while 400 / 513 = 0 becomes 1, and a missing width (0) also
                            // gives 1.
                            scaleRatio = originalWith / imageWidth <= 0 ? 1 : originalWith / imageWidth;
                        }

                        int heightStart = valueString.indexOf("height:");
                        if (heightStart != -1){
                            String heightString = valueString.substring(heightStart);
                            // Takes everything after the 7 characters of "height:". Any trailing
                            // text makes parseInt fail, and the height then falls back to
                            // imageWidth before the division below.
                            String s = heightString.substring(7);
                            try {
                                imageHeight = Integer.parseInt(s);
                            } catch (Exception e){
                                e.printStackTrace();
                                imageHeight  = imageWidth;
                            }

                            // Continuing the example, 800 / 2 = 400 px. The next line caps the
                            // height at twice the column width, so with imageWidth 513 any height
                            // over 1026 becomes 1026.
                            imageHeight = (int) (imageHeight / scaleRatio);
                            imageHeight = imageHeight >= imageWidth * 2 ? imageWidth * 2 : imageHeight;
                        }
                    }
                    // The height is set on every bind because holders are recycled between images
                    // of different sizes.
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
                    image_IV.setLayoutParams(layoutParams);
                    BenImageLoader.displayImage(img_url, image_IV);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageWidth);
                    image_IV.setLayoutParams(layoutParams);
                    image_IV.setImageResource(R.mipmap.loading_wait_ben);
                }

                tagName_TV.setText(TextUtils.isEmpty(entity.tagName) ? "" : entity.tagName);
                cityName_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
                title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
                content_TV.setText(TextUtils.isEmpty(entity.text) ? "" : entity.text);
                // In city mode the label is INVISIBLE rather than GONE, so it still takes up its
                // space in the card. Otherwise it is hidden only when the article has no city
                // name.
                if (isForCity){
                    cityContainer_LL.setVisibility(View.INVISIBLE);
                } else {
                    cityContainer_LL.setVisibility(TextUtils.isEmpty(entity.cityName) ? View.INVISIBLE : View.VISIBLE);
                }

                BenImageLoader.displayImage(entity.userImgUrl, creatorAvatar_IV);
                creatorName_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                // longToString declares ParseException. If it is thrown, the time text keeps
                // whatever the previous bind left there.
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime, "MM-dd HH:mm"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // An untagged article drops the tag container entirely with GONE, unlike the city
                // label.
                tagContainer_LL.setVisibility(TextUtils.isEmpty(entity.tagName) ? View.GONE : View.VISIBLE);


                /** ****************       点击事件       **************** // **/
                tagContainer_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommunityUtil.goToTagList(mContext, entity.tagId, entity.tagName);
                    }
                });

                cityContainer_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a CitySimpleEntity holding only the article's cityId and cityName
                        // for goToCitySecondPage.
                        CitySimpleEntity citySimpleEntity = new CitySimpleEntity();
                        citySimpleEntity.cityId = entity.cityId;
                        citySimpleEntity.cityName = entity.cityName;
                        goToCitySecondPage(citySimpleEntity);
                    }
                });

                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommunityUtil.goToFlateContent(mContext,  entity.articleId);
                    }
                });
            }
        }
    }

}
