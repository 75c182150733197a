/*
 * Opens the city selection screen and passes the requested selection type to it as an int extra.
 */
package com.jalterio.shop.city.utils;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.category.ui.CitySelectActivity;

/**
 * @Description 跳转到城市选择页工具类
 */

public class CitySelectUtil {

    /**
     * 进入城市选择页
     *
     * @param context
     * @param selectType 城市选择类型
     */
    public static void goToCitySelect(Context context, int selectType) {
        Intent intent = new Intent();
        // The value travels under this exact key string, unchanged and with no range check.
        intent.putExtra("data_for_city_select_type", selectType);
        intent.setClass(context, CitySelectActivity.class);
        context.startActivity(intent);
    }

}
