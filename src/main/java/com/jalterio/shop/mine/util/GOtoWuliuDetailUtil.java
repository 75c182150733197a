/*
 * Opens WuliuDetailActivity for one order, passing orderId under the extra key
 * "wuliu_detail_order_id" with the caller's context.
 */
package com.jalterio.shop.mine.util;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.mine.ui.WuliuDetailActivity;

public class GOtoWuliuDetailUtil {
    public static void gotoWuliuDetail(Context context,String orderId) {
        Intent intent = new Intent();
        intent.putExtra("wuliu_detail_order_id", orderId);
        intent.setClass(context, WuliuDetailActivity.class);
        context.startActivity(intent);
    }
}
