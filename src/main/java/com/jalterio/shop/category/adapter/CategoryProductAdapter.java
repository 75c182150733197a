/*
 * RecyclerView adapter for category product rows, built on the item list kept by BenBaseAdapter.
 * The first two positions use a layout with a header and all later positions use a plain layout;
 * both are held by CategoryProViewHolder, which fills the texts and the image from a
 * ProductResultEntity. On each bind the entity is stored as the row's tag, and both click handlers
 * read it back from the tag before reporting through OnItemClickListener. The add button checks
 * login at tap time and opens the login screen instead when the user is signed out.
 */
package com.jalterio.shop.category.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.category.model.ProductResultEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.LoginActivity;

import java.util.List;

/**
 * 商品的适配器
 */
public class CategoryProductAdapter extends BenBaseAdapter
{
    /**
     * getItemViewType returns these view type codes and onCreateViewHolder matches them, and any
     * other code would leave the holder null.
     */
    private static final int HAVING_HEADER_VIEW = 1;
    private static final int NO_HEADER_VIEW = 2;

    public CategoryProductAdapter(Context context)
    {
        super(context);
    }
    public void addMoreDataItem(List<BenAdapterItem> adapterItemList)
    {
        // Appends the new items after the current ones and then refreshes every row, rather than
        // notifying only the inserted range.
        mAdapterDataItemList.addAll(adapterItemList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType)
        {
            case HAVING_HEADER_VIEW:
                view = mInflater.inflate(R.layout.adapter_item_category_product_header, parent, false);
                viewHolder = new CategoryProViewHolder(view);
                break;
            case NO_HEADER_VIEW:
                view = mInflater.inflate(R.layout.adapter_item_category_product_no_header, parent, false);
                viewHolder = new CategoryProViewHolder(view);
                break;
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BenAdapterItem benAdapterItem = mAdapterDataItemList.get(position);

        // The cast assumes each item's data is a ProductResultEntity, and any other type throws
        // ClassCastException. The entity is also stored as the row tag, because the click handlers
        // read it from there.
        ProductResultEntity productResultEntity = (ProductResultEntity)benAdapterItem.getData();
        ((CategoryProViewHolder) holder).setData(productResultEntity);
        ((CategoryProViewHolder) holder).itemView.setTag(productResultEntity);

        ((CategoryProViewHolder) holder).product_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked when the button is tapped, so a row bound while signed out
                // works once the user signs in.
                boolean isLogin = AccountController.getInstance().isLogin();
                if(isLogin)
                {
                    if (onItemClickListener != null)
                    {
                        // The entity is read from the tag, so the click reports whatever entity
                        // was last bound to this reused holder.
                        ProductResultEntity productResultEntity = (ProductResultEntity) holder.itemView.getTag();
                        onItemClickListener.onAddProductClick(productResultEntity);
                    }
                }
                else
                {
                    openLoginActivity();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                {
                    ProductResultEntity productResultEntity = (ProductResultEntity)holder.itemView.getTag();
                    // getLayoutPosition gives the row's current position, which can differ from
                    // the position passed when the row was bound.
                    onItemClickListener.onItemClick(productResultEntity,holder.getLayoutPosition());
                }
            }
        });
    }
    @Override
    public int getItemViewType(int position)
    {
        // Only positions 0 and 1 get the header layout, and position 2 onward gets NO_HEADER_VIEW.
        if(position==0||position==1) return HAVING_HEADER_VIEW;
        return NO_HEADER_VIEW;
    }

    private void openLoginActivity()
    {
        // Unlike the cart utility, which goes through AccountController.goLogin, this starts
        // LoginActivity directly from the adapter's context.
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(loginIntent);
    }
    public class CategoryProViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_adapter_Item_product_item_name)
        TextView product_name;
        @BindView(R.id.tv_adapter_item_product_item_price)
        TextView product_price;
        @BindView(R.id.iv_adapter_item_product_item_image)
        ImageView product_image;
        @BindView(R.id.ll_adapter_item_product_item_add)
        LinearLayout product_add;
        @BindView(R.id.tv_adapter_item_product_item_recommend)
        TextView recommendReason_TV;

        public CategoryProViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(ProductResultEntity productResultEntity)
        {
            // When the entity or its product is missing, the method returns without touching
            // anything, so a reused holder keeps the previous row's text and image.
            if(productResultEntity==null||productResultEntity.product==null) return;
            // The product name and the SKU specification are joined with one space; for example, a
            // name Tea and a specification 500g give Tea 500g.
            String skuName =
                    productResultEntity.product.name + " " + productResultEntity.skuSpecification;
            product_name.setText(TextUtils.isEmpty(skuName) ? "" : skuName);
            if(!TextUtils.isEmpty(productResultEntity.unitPrice+"")) product_price.setText(PriceUtil.getFormatPriceString(productResultEntity.unitPrice,16,12));
            // The image comes from the first entry of imageList when that list has items.
            // Otherwise PicUrlConvertUtil takes the first image from the imageUrls string, and
            // when neither is present the image view keeps what it showed before.
            if(productResultEntity.imageList!=null&&productResultEntity.imageList.size()>0)
                BenImageLoader.displayImage(true,productResultEntity.imageList.get(0), product_image);
            else if(productResultEntity.imageUrls!=null&&!TextUtils.isEmpty(productResultEntity.imageUrls))
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(productResultEntity.imageUrls),product_image);

            // An empty or null linkCityDesc clears the recommendation text, so a reused row does
            // not keep old text.
            if(productResultEntity.product!=null)recommendReason_TV.setText(TextUtils.isEmpty(productResultEntity.product.linkCityDesc)?"":productResultEntity.product.linkCityDesc);
        }
    }
    public interface OnItemClickListener
    {
        void onAddProductClick(ProductResultEntity productResultEntity);
        void onItemClick(ProductResultEntity productResultEntity,int position);
    }
    /**
     * Optional listener, and while it is null, taps on the row and on the add button are ignored
     * once the user is signed in.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
