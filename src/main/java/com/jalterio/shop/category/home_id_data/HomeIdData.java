/*
 * Singleton that remembers the currently chosen city's id and name. CategoryPresenter reads the id
 * here when it requests the product list.
 */
package com.jalterio.shop.category.home_id_data;

/**
 * 市id数据
 */
public class HomeIdData {

    private static HomeIdData homeIdData;

    /**
     * Reads return 10000 until setHomeId is called.
     */
    private int cityId = 10000;//市id

    private String cityName="";//市name

    private HomeIdData() {
    }


    public void setHomeId(int id) {
        cityId = id;
    }


    public static synchronized HomeIdData getInstance() {
        if (homeIdData == null) {
            homeIdData = new HomeIdData();
        }
        return homeIdData;
    }

    public int getHomeId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
