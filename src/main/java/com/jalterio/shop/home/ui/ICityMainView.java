/*
 * Callbacks through which a city presenter hands a tag list and a city's info to its view, which
 * also supplies a Context.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;

import com.jalterio.shop.home.model.TagEntity;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

public interface ICityMainView {
	public void onLoadTagListResult(List<TagEntity> result);
	public void onLoadCityInfo(CitySimpleEntity result);
	public Context getRealContext();
}
