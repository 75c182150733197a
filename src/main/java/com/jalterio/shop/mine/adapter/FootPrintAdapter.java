/*
 * Lists browsed products (footprints) in a RecyclerView. Each row shows an image, a name with spec
 * or weight, a price, a swipe-revealed delete area and an add-to-cart button. setDatas replaces
 * the items, addMoreDatas appends them, clear empties them, and each one redraws every row. On
 * bind, each row's clicks are connected: delete sends the footprint id to the foot presenter,
 * add-to-cart sends the SKU id with quantity 1 to the product presenter, and a row tap opens
 * product detail. The shared mPreviousSwipeLayout lets a row that starts opening close the one
 * opened before it.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.presenter.IFootPresenter;
import com.jalterio.shop.mine.views.SwipeLayout;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends RecyclerView.Adapter<FootPrintAdapter.FootPrintItemHolder> {
    /**
     * The adapter owns this list, and callers' lists are copied into it.
     */
    private List<FootPrintResultEntity.PrintProductItemEntity> datas;
    private Context context;
    /**
     * Can be null, because the delete click checks it before calling.
     */
    private IFootPresenter footPresenter;
    /**
     * Called on add-to-cart with no null check, so it must be non-null by then.
     */
    IProductPresenter iProductPresenter;

    public FootPrintAdapter(Context context, IProductPresenter iProductPresenter, IFootPresenter footPresenter) {
        this.context = context;
        datas = new ArrayList<>();
        this.iProductPresenter = iProductPresenter;
        this.footPresenter = footPresenter;
    }

    /**
     * Clears and then copies, so a null argument leaves the list empty when addAll throws.
     */
    public void setDatas(List<FootPrintResultEntity.PrintProductItemEntity> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items. The whole list is rebound, not only the added range.
     */
    public void addMoreDatas(List<FootPrintResultEntity.PrintProductItemEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public FootPrintItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With false, the parent provides layout params and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_my_foot_print_item, parent, false);
        FootPrintItemHolder viewHolder = new FootPrintItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FootPrintItemHolder holder, int position) {
        // The holder blanks the row when the item or its productSku is null.
        holder.refreshDataUI(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // datas is set in the constructor and never reassigned, so this returns its size.
        return datas != null ? datas.size() : 0;
    }

    /**
     * The swipe layout most recently reported open. All holders share it through the outer
     * adapter.
     */
    private SwipeLayout mPreviousSwipeLayout;

    /**
     * It is an inner class so its listeners can use context, both presenters and
     * mPreviousSwipeLayout.
     */
    public class FootPrintItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_foot_print_image)
        ImageView image_IV;
        @BindView(R.id.tv_adapter_item_foot_print_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_foot_print_weight)
        TextView weight_TV;
        @BindView(R.id.tv_adapter_item_foot_print_price)
        TextView price_TV;
        @BindView(R.id.rl_all)
        RelativeLayout all_RL;
        @BindView(R.id.iv_add_cart)
        ImageView addcart_IV;
        @BindView(R.id.holder)
        FrameLayout delete_FL;
        @BindView(R.id.sl_foot_item)
        SwipeLayout swipeLayout;

        public FootPrintItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before refreshDataUI touches them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled. A null entity or null productSku blanks the row and clears its
         * click listeners, so nothing of this holder's previous item is shown or acted on.
         */
        public void refreshDataUI(final FootPrintResultEntity.PrintProductItemEntity entity) {
            if(null==entity || entity.productSku==null){
                name_TV.setText("");
                price_TV.setText("");
                BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, image_IV);
                delete_FL.setOnClickListener(null);
                addcart_IV.setOnClickListener(null);
                all_RL.setOnClickListener(null);
                return;
            }
            // Set again on each bind, so a recycled holder's swipe layout keeps only the latest
            // listener.
            swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    // Remembers the opened row for the next row that starts opening.
                    mPreviousSwipeLayout = layout;
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {
                    //close the previously opened item
                    if (mPreviousSwipeLayout != null && mPreviousSwipeLayout != layout) {
                        // If row A is open and row B starts opening, A is not B, so A closes. B is
                        // recorded once it is open.
                        mPreviousSwipeLayout.close();
                    }
                }
            });

            // Image comes from the first entry of imageList, else from the first image in
            // imageUrls. With neither, the placeholder is shown.
            if (null != entity.productSku.imageList && entity.productSku.imageList.size() > 0) {
                BenImageLoader.displayImage(true, entity.productSku.imageList.get(0), image_IV);
            } else if (!TextUtils.isEmpty(entity.productSku.imageUrls)) {
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.productSku.imageUrls), image_IV);
            } else {
                BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, image_IV);
            }
            // Picks the first non-empty value from skuSpecification, netWeight and packageUnit,
            // else empty. For example, with spec "6 pack" the result is "6 pack", whatever
            // netWeight holds.
            String weight = "";
            if (!TextUtils.isEmpty(entity.productSku.skuSpecification)) {
                weight = entity.productSku.skuSpecification;
            } else {
                weight = entity.productSku.netWeight;
                if (TextUtils.isEmpty(weight)) {
                    weight = TextUtils.isEmpty(entity.productSku.packageUnit) ? "" : entity.productSku.packageUnit;
                }
            }
            // Name "Milk" with weight "1L" gives "Milk 1L". An empty name gives "", and a null
            // product leaves the name view unchanged.
            if(null!= entity.productSku.product){
                String pName = TextUtils.isEmpty(entity.productSku.product.name) ? "" :
                        entity.productSku.product.name + " " + weight;
                name_TV.setText(pName);
            }

            String price = String.valueOf(entity.productSku.unitPrice);
            // When the text is not empty, the price is formatted by PriceUtil from unitPrice with
            // the arguments 16 and 12.
            price_TV.setText(TextUtils.isEmpty(price) ? "暂无售价" : PriceUtil.getFormatPriceString(entity.productSku.unitPrice, 16, 12));

            // The listener keeps the final entity, so a tap deletes the item bound here.
            delete_FL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != footPresenter) {
                        // The footprint id is sent as a String, built by concatenating with "".
                        footPresenter.dodeldeteFoot(entity.id + "");
                    }
                }
            });

            addcart_IV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap adds a quantity of 1 of this SKU.
                    iProductPresenter.doAddToCart(entity.productSku.productSkuId, 1);
                }
            });
            all_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens product detail for this SKU, with its id turned into a String.
                    ProductUtils.goToProductDetail(context,entity.productSku.productSkuId + "");
                }
            });
        }
    }

    /**
     * Empties the list and redraws, leaving getItemCount at 0.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}
