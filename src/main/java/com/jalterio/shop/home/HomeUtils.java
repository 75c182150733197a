/*
 * Static navigation helpers for the Home module. Each one builds an explicit Intent, attaches a
 * single extra under a fixed key and starts the target activity from the given context.
 */
package com.jalterio.shop.home;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.city.ui.CityMainActivity;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.home.ui.TownSelectActivity;
import com.jalterio.shop.search.model.CitySimpleEntity;

/**
 * Home模块页面跳转工具类
 */

public class HomeUtils {

    /** 跳转到指定index的page */
    public static void goToSpecifyTab(final Context context, int tabIndexToShow) {
        Intent intent = new Intent();
        // The key and the int type must match what the receiving activity reads to pick the tab.
        intent.putExtra("data_for_main_activity_tab_index", tabIndexToShow);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到指定城市的CityMainActivity */
    public static void goToCityMainActivity(final Context context, final CitySimpleEntity entity) {
        Intent intent = new Intent(context, CityMainActivity.class);
        // The entity is attached as an extra, so CitySimpleEntity has to be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("data_for_city_main_page_entity", entity);
        context.startActivity(intent);
    }

    public static void goToSelectTownActivity(final Context context, final int currentCityId) {
        Intent intent = new Intent(context, TownSelectActivity.class);
        // The receiving side must read the city id as an int under this exact key.
        intent.putExtra("data_for_select_town_cur_city_id", currentCityId);
        context.startActivity(intent);
    }
}
