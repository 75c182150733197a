/*
 * Builds the home screen list in a RecyclerView, mapping each item's view type to a layout and a
 * nested ViewHolder. onCreateViewHolder inflates by type. onBindViewHolder reads the item's data
 * from the inherited mAdapterDataItemList and casts it to what that holder's setData or bindData
 * expects, so the stored data must match the type. The holders bind their views with ButterKnife
 * in their constructors, set up child adapters or listeners once, and refill them on each bind.
 * Unknown types get an empty zero-height view, and the last bound video view is kept in a shared
 * field.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.groupbuy.ui.GroupListActivity;
import com.jalterio.shop.home.model.BannerEntity;
import com.jalterio.shop.home.model.GroupProductEntity;
import com.jalterio.shop.home.model.HomeProjectEntity;
import com.jalterio.shop.home.model.ProductEntity;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.widget.AutoScaleImageView;
import com.jalterio.shop.widget.WebPageLoader;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 首页适配器
 */
public class HomeAdapter extends BenBaseAdapter {
    /**
     * Each constant is a case in onCreateViewHolder, choosing layout and holder, and a case in
     * onBindViewHolder, choosing the data cast. A new type has to be added to both switches;
     * otherwise it falls to the empty default holder and is never bound.
     */
    public static final int HOME_ADAPTER_VIEW_TYPE_BANNER = 1;
    public static final int HOME_ADAPTER_VIEW_TYPE_RECOMMEND = 2;
    public static final int HOME_ADAPTER_VIEW_TYPE_PROJECT = 3;
    public static final int HOME_ADAPTER_VIEW_TYPE_VIDEO = 4;
    public static final int HOME_ADAPTER_VIEW_TYPE_PIC = 5;
    public static final int HOME_ADAPTER_VIEW_TYPE_TEXT = 6;
    public static final int HOME_ADAPTER_VIEW_TYPE_GROUP = 7;

    /**
     * Passed to startAutoScroll each time the banner pager is attached to a window.
     */
    private static final int DEFAULT_AUTO_SCROLL_TIME_INTERVAL = 5000; // 默认的Banner广告轮播时间间隔

    /**
     * Shared by all video holders. Each video bind overwrites it, so it refers to the view of the
     * most recently bound video item, not necessarily one still on screen.
     */
    private HomeVideoView homeVideoView_HVV;


    /***************************************************************************************************/
    // 构造方法
    public HomeAdapter(Context context) {
        // mContext and mInflater, used by the holders, are not declared in this class and come
        // from the base adapter.
        super(context);
    }

    /***************************************************************************************************/
    // 重写相关方法
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params and leaves the RecyclerView to attach it itself.
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case HOME_ADAPTER_VIEW_TYPE_BANNER: // 首页广告轮播位置
                Log.e("TAG", "这是广告控件的onCreateViewHolder执行了!");
                view = mInflater.inflate(R.layout.adapter_item_home_banner_view,
                        parent, false);
                viewHolder = new HomeBannerViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_RECOMMEND: // 首页推荐商品位置
                view = mInflater.inflate(R.layout.adapter_item_home_recommend_prods_view,
                        parent, false);
                viewHolder = new HomeRecommendProdsViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_PROJECT: // 精选商品&分享
                view = mInflater.inflate(R.layout.adapter_item_home_project_view,
                        parent, false);
                viewHolder = new HomeProjectItemViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_VIDEO: // 视频直播
                view = mInflater.inflate(R.layout.adapter_item_home_project_video_view,
                        parent, false);
                viewHolder = new HomeProjectVideoItemViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_PIC: // 晒图
                view = mInflater.inflate(R.layout.adapter_item_home_project_pic_view,
                        parent, false);
                viewHolder = new HomeProjectPicItemViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_TEXT: // 快讯
                view = mInflater.inflate(R.layout.adapter_item_home_project_text_view,
                        parent, false);
                viewHolder = new HomeProjectTextItemViewHolder(view);
                break;
            case HOME_ADAPTER_VIEW_TYPE_GROUP: // 拼团商品
                view = mInflater.inflate(R.layout.adapter_item_home_group_item,
                        parent, false);
                viewHolder = new HomeGroupItemViewHolder(view);
                break;
            default:
                // Any type without a case gets a zero-height TextView, so unexpected items take no
                // space; onBindViewHolder has no case for it either.
                view = new TextView(mContext);
                ((TextView) view).setHeight(0);
                viewHolder = new HomeDefaultViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the data is null nothing is bound, so a recycled holder keeps showing the previous
        // item's content.
        Object data = mAdapterDataItemList.get(position).getData();
        if (data != null) {
            // The casts below rely on the item at this position holding the data its type
            // promises: a list of banners, products or group products, or a single
            // HomeProjectEntity. A mismatch fails with ClassCastException at the cast or when the
            // holder reads the items.
            switch (getItemViewType(position)) {
                case HOME_ADAPTER_VIEW_TYPE_BANNER:
                    Log.e("TAG", "这是广告控件的onBindViewHolder执行了!");
                    ((HomeBannerViewHolder) holder).bindData((List<BannerEntity>) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_RECOMMEND:
                    ((HomeRecommendProdsViewHolder) holder).setData((List<ProductEntity>) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_PROJECT:
                    ((HomeProjectItemViewHolder) holder).setData((HomeProjectEntity) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_VIDEO:
                    ((HomeProjectVideoItemViewHolder) holder).setData((HomeProjectEntity) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_PIC:
                    ((HomeProjectPicItemViewHolder) holder).setData((HomeProjectEntity) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_TEXT:
                    ((HomeProjectTextItemViewHolder) holder).setData((HomeProjectEntity) data);
                    break;
                case HOME_ADAPTER_VIEW_TYPE_GROUP:
                    ((HomeGroupItemViewHolder) holder).setData((List<GroupProductEntity>) data);
                    break;
            }
        }
    }

    /***************************************************************************************************/
    // ViewHolder
    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.asvp_home_banner_img)
        AutoScrollViewPager banner_ASVP; // 自动滚动viewpager

        @BindView(R.id.cpi_home_banner_indicator)
        RectanglePageIndicator mainBanner_CPI; // 首页Banner广告轮播指示器View

        /**
         * Created once per holder in initParams and reused for every bind; it receives the
         * holder's own copy of the banner list.
         */
        HomeBannerAdapter bannerAdapter; // banner广告适配器

        /**
         * Holder-owned copy of the last non-empty banner list; bindData replaces its contents
         * instead of keeping the caller's list.
         */
        List<BannerEntity> homeBannerDatas = new ArrayList<>(); // banner广告数据源

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before initParams, which uses banner_ASVP and would otherwise
            // find the field null.
            ButterKnife.bind(this, itemView);

            initParams();
        }

        private void initParams() {
            // One banner adapter per holder; later binds only swap its data.
            bannerAdapter = new HomeBannerAdapter(mContext);

            // 设置缓存个数
            banner_ASVP.setOffscreenPageLimit(4);
            // The offscreen limit of 4 set just above is only a starting value; bindData resets it
            // to the number of banners.
            banner_ASVP.setScrollFactgor(5);

            // 设置广告轮播事件监听,在显示和脱离窗口时分别开启和结束轮播
            banner_ASVP.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // Ties scrolling to window attachment: each time the item is attached, auto scroll
                // restarts with the default interval, and it is stopped again on detach.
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

        /**
         * 绑定数据
         *
         * @param bannerDatas
         */
        public void bindData(List<BannerEntity> bannerDatas) {
            // Recreates the list if it was ever nulled, since it is filled in place below.
            if (homeBannerDatas == null) {
                homeBannerDatas = new ArrayList<>();
            }
            // A null or empty list returns without touching the pager, so the previous banners
            // stay visible and scrolling is not restarted here.
            if (bannerDatas != null && bannerDatas.size() > 0) {
                homeBannerDatas.clear();
                homeBannerDatas.addAll(bannerDatas);

                // The adapter receives the holder's list, not bannerDatas, so later changes to the
                // caller's list do not reach the holder's copy.
                bannerAdapter.setLiveBannerDataItems(homeBannerDatas);

                banner_ASVP.setAdapter(bannerAdapter);
                // The limit follows the banner count; for example, 6 banners give a limit of 6 in
                // place of the 4 from initParams.
                banner_ASVP.setOffscreenPageLimit(bannerDatas.size());

                // 设置指示器
                mainBanner_CPI.setViewPager(banner_ASVP);

                // 播放Banner广告
                banner_ASVP.startAutoScroll();
            }
        }
    }

    /**
     * Shows recommended products in a horizontal list whose adapter is created once in the
     * constructor and only refilled by setData.
     */
    class HomeRecommendProdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_adapter_item_home_recommend_prods_list)
        RecyclerView prods_RV; // 首页推荐商品列表的RecyclerView

        HomeRecommendProductAdapter productAdapter;

        public HomeRecommendProdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            initViews();
        }

        private void initViews() {
            // The adapter is built before it is attached in this method, and setData later only
            // hands it new products.
            productAdapter = new HomeRecommendProductAdapter(mContext);
            prods_RV.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            prods_RV.setAdapter(productAdapter);
        }

        /**
         * 设置首页推荐商品的数据
         *
         * @param data
         */
        public void setData(List<ProductEntity> data) {
            // Null or empty data is ignored, so the list keeps the products from the previous
            // bind.
            if (data != null && data.size() > 0) {
                productAdapter.setProdsData(data);
            }
        }
    }

    /**
     * Shows a project with a title image, a main image and a horizontal product list; both images
     * open the product detail for the project's productSkuId.
     */
    class HomeProjectItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_home_project_title_image)
        ImageView titleImage_IV; // 标题图片

        @BindView(R.id.iv_adapter_item_project_main_image)
        ImageView mainImage_IV; // 主图片

        @BindView(R.id.rv_adapter_item_home_project_product_list)
        RecyclerView prodList_RV; // 商品列表

        HomeRecommendProductAdapter productAdapter;

        public HomeProjectItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            initViews();
        }

        private void initViews() {
            // Same one-time setup as the recommend holder: one horizontal list and one adapter
            // reused across binds.
            productAdapter = new HomeRecommendProductAdapter(mContext);
            prodList_RV.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            prodList_RV.setAdapter(productAdapter);
        }

        public void setData(final HomeProjectEntity entity) {
            if (entity != null) {
                // 设置图片
                BenImageLoader.displayImage(false, entity.projectTitleImg, titleImage_IV);
                BenImageLoader.displayImage(false, entity.projectImg, mainImage_IV);

                // 设置商品列表
                productAdapter.setProdsData(entity.projectProductList);

                // The listeners are set again on each bind so that they capture this entity;
                // String.valueOf turns productSkuId into the String that goToProductDetail takes.
                mainImage_IV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductUtils.goToProductDetail(mContext, String.valueOf(entity.productSkuId));
                    }
                });

                titleImage_IV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductUtils.goToProductDetail(mContext, String.valueOf(entity.productSkuId));
                    }
                });
            }
        }
    }

    /**
     * Shows a video post with the creator's avatar, name and time, then the video view, which is
     * also published through the adapter's homeVideoView_HVV field.
     */
    class HomeProjectVideoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_home_project_video_creator_avatar)
        ImageView creatorAvatar_IV; // 创建人头像

        @BindView(R.id.tv_adapter_item_home_project_video_creator_name)
        TextView creatorName_TV; // 创建人名字

        @BindView(R.id.tv_adapter_item_home_project_video_create_time)
        TextView createTime_TV; // 创建时间

        @BindView(R.id.hvv_adapter_item_home_project_video)
        HomeVideoView videoView_HVV; // 视频播放控件

        public HomeProjectVideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(HomeProjectEntity entity) {
            // 设置头像
            if (TextUtils.isEmpty(entity.photo)) {
                // An empty photo falls back to the bundled avatar resource, so a recycled holder
                // does not keep the previous creator's picture.
                BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, creatorAvatar_IV);
            } else {
                BenImageLoader.displayImage(false, entity.photo, creatorAvatar_IV);
            }
            // 设置名称
            creatorName_TV.setText(TextUtils.isEmpty(entity.creator) ? "" : entity.creator);

            // 设置时间
            try {
                // If the time cannot be formatted, the exception is only printed and the view
                // keeps its old text.
                createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 设置视频封面
            videoView_HVV.setData(entity);

            // The view is given the entity first, and the video string is passed in a second call
            // only when it is non-empty.
            if (!TextUtils.isEmpty(entity.video)) {
                videoView_HVV.setData(entity.video);
            }

            // Assigned last, so after each bind the shared field points at this holder's view.
            homeVideoView_HVV = videoView_HVV;
        }

    }

    /**
     * Shows an image post with a title, up to three images and the creator's details; tapping the
     * whole item opens the article page.
     */
    class HomeProjectPicItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_home_project_pic_creator_avatar)
        ImageView avatar_IV; // 创建人头像

        @BindView(R.id.tv_adapter_item_home_project_pic_creator_name)
        TextView name_TV; // 创建人名字

        @BindView(R.id.tv_adapter_item_home_project_pic_create_time)
        TextView createTime_TV; // 创建时间

        @BindView(R.id.tv_adapter_item_home_project_pic_title)
        TextView picTitle_TV; // 图集标题

        @BindView(R.id.asiv_adapter_item_home_project_pic_img1)
        AutoScaleImageView picImage1_IV; // 图片1

        @BindView(R.id.asiv_adapter_item_home_project_pic_img2)
        AutoScaleImageView picImage2_IV; // 图片2

        @BindView(R.id.asiv_adapter_item_home_project_pic_img3)
        AutoScaleImageView picImage3_IV; // 图片3

        @BindView(R.id.ll_adapter_item_home_project_pic_whole)
        LinearLayout whole_LL; // 整体布局

        @BindView(R.id.ll_adapter_item_home_project_pic_images)
        LinearLayout images_LL; // 图片布局


        public HomeProjectPicItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final HomeProjectEntity entity) {
            if (entity != null) {
                // 设置标题
                picTitle_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

                // 设置图片
                if (entity.img != null && entity.img.size() > 0) {
                    // The image row is shown only when there is at least one image; otherwise the
                    // whole row is hidden.
                    images_LL.setVisibility(View.VISIBLE);

                    // Only the first three images are used: one image shows view 1, two show views
                    // 1 and 2, and three or more show all three, so five images still show three.
                    if (entity.img.size() == 1) {
                        BenImageLoader.displayImage(true, entity.img.get(0).imgUrl, picImage1_IV);
                        picImage1_IV.setVisibility(View.VISIBLE);
                        picImage2_IV.setVisibility(View.GONE);
                        picImage3_IV.setVisibility(View.GONE);
                    } else if (entity.img.size() == 2) {
                        BenImageLoader.displayImage(true, entity.img.get(0).imgUrl, picImage1_IV);
                        BenImageLoader.displayImage(true, entity.img.get(1).imgUrl, picImage2_IV);
                        picImage1_IV.setVisibility(View.VISIBLE);
                        picImage2_IV.setVisibility(View.VISIBLE);
                        picImage3_IV.setVisibility(View.GONE);
                    } else if (entity.img.size() >= 3) {
                        BenImageLoader.displayImage(true, entity.img.get(0).imgUrl, picImage1_IV);
                        BenImageLoader.displayImage(true, entity.img.get(1).imgUrl, picImage2_IV);
                        BenImageLoader.displayImage(true, entity.img.get(2).imgUrl, picImage3_IV);
                        picImage1_IV.setVisibility(View.VISIBLE);
                        picImage2_IV.setVisibility(View.VISIBLE);
                        picImage3_IV.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Hiding the row leaves the three image views' own visibility as the last bind
                    // set them.
                    images_LL.setVisibility(View.GONE);
                }

                // 设置头像
                if (TextUtils.isEmpty(entity.photo)) {
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.photo, avatar_IV);
                }
                // 设置名称
                name_TV.setText(TextUtils.isEmpty(entity.creator) ? "" : entity.creator);

                // 设置时间
                try {
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // 跳转到相应的网页
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL comes from the entity captured at this bind, so each recycled
                        // row opens its current item's article.
                        WebPageLoader.openH5Activity(mContext, entity.communityArticleURL);
                    }
                });
            }
        }

    }

    /**
     * Shows a text post with a title, a summary and the creator's details, and opens the article
     * page on tap; it follows the image holder's steps without images.
     */
    class HomeProjectTextItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_home_project_text_creator_avatar)
        ImageView avatar_IV; // 创建人头像

        @BindView(R.id.tv_adapter_item_home_project_text_creator_name)
        TextView name_TV; // 创建人名字

        @BindView(R.id.tv_adapter_item_home_project_text_create_time)
        TextView createTime_TV; // 创建时间

        @BindView(R.id.tv_adapter_item_home_project_text_title)
        TextView title_TV; // 标题

        @BindView(R.id.tv_adapter_item_home_project_text_content)
        TextView content_TV; // 内容

        @BindView(R.id.ll_adapter_item_home_project_text_whole)
        LinearLayout whole_LL; // 整体布局


        public HomeProjectTextItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final HomeProjectEntity entity) {
            if (entity != null) {
                // 设置标题
                title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

                // 设置内容摘要
                content_TV.setText(TextUtils.isEmpty(entity.introduce) ? "" : entity.introduce);

                // 设置头像
                if (TextUtils.isEmpty(entity.photo)) {
                    // Same fallback as the other post holders: an empty photo shows the bundled
                    // avatar.
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, avatar_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.photo, avatar_IV);
                }
                // 设置名称
                name_TV.setText(TextUtils.isEmpty(entity.creator) ? "" : entity.creator);

                // 设置时间
                try {
                    // A ParseException is printed and leaves the previous time text on the view.
                    createTime_TV.setText(DateTimeUtils.longToString(entity.createTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // 跳转到相应的网页
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reassigned on every bind so that the click follows the entity now shown.
                        WebPageLoader.openH5Activity(mContext, entity.communityArticleURL);
                    }
                });
            }
        }

    }

    /**
     * Shows group-buy products in a vertical list with a see-more link; the listener and the
     * adapter are set up once in the constructor, after binding.
     */
    class HomeGroupItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_adapter_item_home_group_see_more)
        LinearLayout seaMore_LL; // 查看更多

        @BindView(R.id.rv_adapter_item_home_group_prods)
        RecyclerView prods_RV; // 商品列表

        HomeGroupItemAdapter adapter;

        public HomeGroupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both setup steps read views filled by ButterKnife.bind, so they must follow it.
            initEvents();
            initRV();
        }

        private void initEvents() {
            // The see-more link opens GroupListActivity whatever products are bound.
            seaMore_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 跳转到拼团列表界面
                     */
                    mContext.startActivity(new Intent(mContext, GroupListActivity.class));
                }
            });
        }

        private void initRV() {
            // The adapter is made once here; setData only passes new lists to it.
            adapter = new HomeGroupItemAdapter(mContext);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            // Vertical, unlike the horizontal lists in the recommend and project holders.
            prods_RV.setLayoutManager(manager);
            prods_RV.setAdapter(adapter);
        }

        public void setData(List<GroupProductEntity> prods) {
            // Null or empty product lists are ignored, leaving the previous products in place.
            if (prods != null && prods.size() > 0) {
                adapter.setDatas(prods);
            }
        }
    }

    /**
     * Holds the zero-height placeholder view for unknown types; there is nothing to bind to it.
     */
    class HomeDefaultViewHolder extends RecyclerView.ViewHolder {

        public HomeDefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
