/*
 * Supplies four tab pages for a product: position 0 is the detail container, 1 the product
 * parameters, 2 the package H5 page and 3 the comments, and any other position gives the detail
 * container again. Each fragment is built once on first request and cached in a field. The detail,
 * package and comment fragments all receive the one Bundle made in the constructor, which carries
 * the whole ProductDetailEntity. The parameters fragment gets its own Bundle holding only the sku
 * id.
 */
package com.jalterio.shop.product.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.ui.ProductCommentFragment;
import com.jalterio.shop.product.ui.ProductDetailContainerFragment;
import com.jalterio.shop.product.ui.ProductInfoFragment;
import com.jalterio.shop.product.ui.ProductSkuH5Fragment;

public class ProductFragmentAdapter extends FragmentPagerAdapter {
    private String[] tabTitle;
    private ProductCommentFragment commentFragment;

    private ProductDetailEntity productDetailEntity;
    /**
     * This same instance becomes the arguments of the detail, package and comment fragments.
     */
    private Bundle bundle;


    public ProductFragmentAdapter(FragmentManager fm, String[] tabTitle, ProductDetailEntity productDetailEntity) {
        super(fm);
        this.tabTitle = tabTitle;
        this.productDetailEntity = productDetailEntity;

        bundle = new Bundle();
        // putSerializable only accepts Serializable values, so ProductDetailEntity must implement
        // Serializable for this to compile.
        bundle.putSerializable("data_for_product_detail_fragment_detail_entity", productDetailEntity);

    }

    private ProductDetailContainerFragment detailFragment;
    private ProductInfoFragment infoFragment;
    private ProductSkuH5Fragment skuH5Fragment;

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                //商品详情
                return getProductDetailFragment();

            case 1:
                //商品参数
                return getProductInfoFragment();

            case 2:
                //套餐搭配
                return getProductSkuH5Fragment();

            case 3:
                //商品评价
                return getProductCommentFragment();

            default:
                return getProductDetailFragment();
        }
    }

    private Fragment getProductCommentFragment() {
        if (null == commentFragment) {
            // Arguments are attached only when the fragment is first created; later calls return
            // the cached instance unchanged.
            commentFragment = new ProductCommentFragment();
            commentFragment.setArguments(bundle);
        }
        return commentFragment;
    }

    private Fragment getProductSkuH5Fragment() {
        if (null == skuH5Fragment) {
            skuH5Fragment = new ProductSkuH5Fragment();
            skuH5Fragment.setArguments(bundle);
        }

        return skuH5Fragment;
    }

    private Fragment getProductInfoFragment() {
        if (null == infoFragment) {
            infoFragment = new ProductInfoFragment();
            // This local Bundle shadows the shared field. productDetailEntity is dereferenced on
            // the next line, so it must be non-null when page 1 is first requested.
            Bundle bundle = new Bundle();
            bundle.putInt("data_for_product_info_fragment_sku_id",
                    productDetailEntity.productSkuId);
            infoFragment.setArguments(bundle);
        }
        return infoFragment;
    }


    private Fragment getProductDetailFragment() {
        if (null == detailFragment) {
            detailFragment = new ProductDetailContainerFragment();
            detailFragment.setArguments(bundle);
        }
        return detailFragment;
    }

    @Override
    public int getCount() {
        return tabTitle != null ? tabTitle.length : 0;
    }
}
