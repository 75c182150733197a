/*
 * Callbacks for a splash view: it supplies a Context and is told when city info has loaded.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;

public interface ISplashView {
    Context getRealContext();
    public void onLoadCityInfo();
}
