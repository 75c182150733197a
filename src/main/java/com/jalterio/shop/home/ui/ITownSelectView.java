/*
 * Callbacks for a town selector: it supplies a Context and receives the loaded towns as
 * CitySimpleEntity items.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;

import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

public interface ITownSelectView {
	public Context getRealContext();
	public void onLoadTownListResult(List<CitySimpleEntity> result);
}
