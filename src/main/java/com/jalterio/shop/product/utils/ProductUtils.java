/*
 * Opens product screens. Each method puts one or two extras on an explicit Intent for a fixed
 * activity and starts it from the given context, with no result expected.
 */
package com.jalterio.shop.product.utils;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.category.ui.AddOnItemListActivity;
import com.jalterio.shop.groupbuy.ui.GroupProductDetailActivity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;

import java.io.Serializable;
import java.util.List;

public class ProductUtils {

    public static void goToProductDetail(Context context, String productSkuId) {
        Intent intent = new Intent();
        // The detail screen finds the SKU id only under this exact extra key. A null id is still
        // put.
        intent.putExtra("data_for_product_detail_product_sku_id", productSkuId);
        intent.setClass(context, ProductDetailNewActivity.class);
        context.startActivity(intent);
    }

    public static void goToGroupProductDetail(Context context, int groupId) {
        Intent intent = new Intent();
        intent.putExtra("data_for_group_product_detail_group_id", groupId);
        intent.setClass(context, GroupProductDetailActivity.class);
        context.startActivity(intent);
    }

    public static void goToAddOnItemActivity(Context context, List<ConfirmSkuSimpleItem> skuItems, int storageId) {
        Intent intent = new Intent();
        intent.putExtra("data_for_add_on_item_list_storage_id", storageId);
        // The cast needs a Serializable list implementation such as ArrayList; otherwise it throws
        // ClassCastException before the activity starts.
        intent.putExtra("data_for_add_on_item_list_sku_items", (Serializable) skuItems);
        intent.setClass(context, AddOnItemListActivity.class);
        context.startActivity(intent);
    }
}
