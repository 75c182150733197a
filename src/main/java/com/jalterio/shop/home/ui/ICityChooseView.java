/*
 * Callbacks for a city chooser: it supplies a Context and receives the loaded list of
 * CitySimpleEntity cities.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;

import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

public interface ICityChooseView {
	public Context getRealContext();
	public void onLoadCityList(List<CitySimpleEntity> city);
}
