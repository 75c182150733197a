/*
 * Feeds a RecyclerView a mixed list of banner and product rows, using the inflater, context and
 * data list that BenBaseAdapter provides. onCreateViewHolder picks a layout and holder by view
 * type. onBindViewHolder casts each row's data to the matching type and hands it to that holder.
 * Product holders send clicks to product detail or to the listener given through setListener. The
 * banner row spans every column of a staggered grid, and its pager scrolls only while attached to
 * a window.
 */
package com.jalterio.shop.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.category.model.ProductResultEntity;
import com.jalterio.shop.home.adapter.HomeBannerAdapter;
import com.jalterio.shop.home.model.BannerEntity;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends BenBaseAdapter {
    /**
     * These ids must match what getItemViewType returns for a row; any other value falls to an
     * empty default holder.
     */
    public final static int ITEM_TYPE_BANNER = 1;
    public final static int ITEM_TYPE_PRODUCT = 2;

    private OnProductItemClickListener listener;

    public ProductCategoryAdapter(Context context) {
        super(context);
        // There are two row kinds here, banner and product.
        VIEW_TYPE_COUNT = 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case ITEM_TYPE_BANNER:
                view = mInflater.inflate(R.layout.adapter_item_home_banner_view, parent, false);
                holder = new ProductListBannerViewHolder(view);
                break;
            case ITEM_TYPE_PRODUCT:
                view = mInflater.inflate(R.layout.adapter_item_category_product_view, parent, false);
                holder = new CategoryProductItemViewHolder(view);
                break;
            default:
                // An unknown view type gets a bare TextView, so a holder is always returned;
                // onBindViewHolder leaves such rows blank.
                holder = new DefaultViewHolder(new TextView(mContext));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_BANNER:
                // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; under
                // another layout manager the params have another class and the cast throws.
                // setFullSpan makes the banner cover all columns.
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                ((ProductListBannerViewHolder) holder).bindData((List<BannerEntity>) mAdapterDataItemList.get(position).getData());
                break;
            // A product row's data must be a ProductResultEntity, and a banner row's data a List
            // of BannerEntity; neither cast is checked beforehand.
            case ITEM_TYPE_PRODUCT:
                ((CategoryProductItemViewHolder) holder).setData((ProductResultEntity) mAdapterDataItemList.get(position).getData());
                break;
            default:
                break;
        }

    }

    /**
     * Shows one product with its name plus optional sku spec, formatted price, first image and the
     * product's linkCityDesc, and handles clicks on the whole card and on the add view.
     */
    public class CategoryProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_product_item_image)
        ImageView prodImage_IV;

        @BindView(R.id.tv_adapter_Item_product_item_name)
        TextView prodName_TV;

        @BindView(R.id.tv_adapter_item_product_item_recommend)
        TextView recommendReason_TV;

        @BindView(R.id.tv_adapter_item_product_item_price)
        TextView price_TV;

        @BindView(R.id.ll_adapter_item_product_item_add)
        RelativeLayout add_TV;

        @BindView(R.id.ll_adapter_item_product_item_whole_content)
        LinearLayout whole_LL;

        public CategoryProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Text and image change only when the entity and its product are non-null; otherwise the
         * views keep what they last showed. The two click listeners are replaced on every call.
         */
        private void setData(final ProductResultEntity productResultEntity) {
            if (productResultEntity != null && productResultEntity.product != null) {
                // Example: product name "Tea" with skuSpecification "500g" shows "Tea 500g"; an
                // empty spec shows just "Tea".
                String name = TextUtils.isEmpty(productResultEntity.skuSpecification) ? productResultEntity.getProductName()
                        : productResultEntity.getProductName() + " " + productResultEntity.skuSpecification;
                prodName_TV.setText(TextUtils.isEmpty(name) ? "" : name);

                if (!TextUtils.isEmpty("" + productResultEntity.unitPrice)) {
                    price_TV.setText(PriceUtil.getFormatPriceString(productResultEntity.unitPrice, 16, 12));
                }
                // The image comes from imageList's first entry when that list has items, else from
                // the first image PicUrlConvertUtil takes out of the imageUrls string. With
                // neither, the image view is left unchanged.
                if (productResultEntity.imageList != null && productResultEntity.imageList.size() > 0) {
                    BenImageLoader.displayImage(true, productResultEntity.imageList.get(0), prodImage_IV);
                } else if (productResultEntity.imageUrls != null && !TextUtils.isEmpty(productResultEntity.imageUrls)) {
                    BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(productResultEntity.imageUrls), prodImage_IV);
                }
                //其他属性
                if (productResultEntity.product != null) {
                    recommendReason_TV.setText(TextUtils.isEmpty(productResultEntity.product.linkCityDesc) ? "" : productResultEntity.product.linkCityDesc);
                }
            }
            // Detail is opened with getProductSkuId() turned into a string, while the add view
            // passes the productSkuId field itself.
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productResultEntity != null) {
                        ProductUtils.goToProductDetail(mContext, String.valueOf(productResultEntity.getProductSkuId()));
                    }
                }
            });

            add_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's listener is read at click time, so one set after binding still
                    // gets clicks.
                    if (listener != null && productResultEntity != null) {
                        listener.clickAdd(productResultEntity.productSkuId);
                    }
                }
            });
        }


    }

    /**
     * bannerHolder
     */
    class ProductListBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.asvp_home_banner_img)
        AutoScrollViewPager banner_ASVP;

        @BindView(R.id.cpi_home_banner_indicator)
        RectanglePageIndicator mainBanner_CPI;

        /**
         * Created once per holder in initParams and reused by every bindData call.
         */
        HomeBannerAdapter bannerAdapter;

        /**
         * Holds a copy of the last non-empty banner list; bindData swaps its contents rather than
         * the list object.
         */
        List<BannerEntity> homeBannerDatas = new ArrayList<>();

        public ProductListBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initParams();
        }

        private void initParams() {
            bannerAdapter = new HomeBannerAdapter(mContext);
            banner_ASVP.setOffscreenPageLimit(4);
            banner_ASVP.setScrollFactgor(5.0);
            // Auto scroll starts (argument 4000) when the pager is attached and stops when it is
            // detached, so a banner scrolled out of the window stops cycling.
            banner_ASVP.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    banner_ASVP.startAutoScroll(4000);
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
            // A null or empty list leaves the current banners and pager as they are. Otherwise the
            // pager gets the adapter again and keeps as many pages off screen as there are
            // banners, e.g. 6 banners give a limit of 6 in place of the 4 set in initParams. The
            // indicator is then reattached and auto scroll restarts.
            if (bannerDatas != null && bannerDatas.size() > 0) {
                homeBannerDatas.clear();
                homeBannerDatas.addAll(bannerDatas);
                bannerAdapter.setLiveBannerDataItems(homeBannerDatas);
                banner_ASVP.setAdapter(bannerAdapter);
                banner_ASVP.setOffscreenPageLimit(bannerDatas.size());
                mainBanner_CPI.setViewPager(banner_ASVP);
                banner_ASVP.startAutoScroll();
            }
        }


    }

    private class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a product row's add view; it receives the productSkuId field of that row's
     * entity.
     */
    public interface OnProductItemClickListener {
        void clickAdd(int productSkuId);
    }

    /**
     * Can be set before or after binding, since rows read it at click time; null turns add clicks
     * off.
     */
    public void setListener(OnProductItemClickListener listener) {
        this.listener = listener;
    }
}
