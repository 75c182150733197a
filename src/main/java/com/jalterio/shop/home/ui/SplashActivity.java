/*
 * Shows the splash layout, initialises ShareSDK and reads the "isFirstIn" preference, then asks
 * SplashPresenter to load city info. When the presenter calls onLoadCityInfo, a two-second delayed
 * task opens WelComeActivity on first launch. Otherwise it opens WebH5Activity when
 * BuildConfig.isH5Version is set, or MainActivity, and then finishes the splash.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.jalterio.shop.R;
import com.jalterio.shop.WebH5Activity;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.BuildConfig;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.home.presenter.ISplashPresenter;
import com.jalterio.shop.home.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements ISplashView {

    private ISplashPresenter splashPresenter;
    private final Handler handler = new Handler();
    public boolean isFirstLogin = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ShareSDK.initSDK(this);
        // Defaults to true when the preference is unset, so a fresh install goes to the welcome
        // screen. This class never writes the flag.
        isFirstLogin = SharedPreferencesUtil.getBoolean("isFirstIn", true);
        Log.i("SplashActivity",""+isFirstLogin);
        splashPresenter = new SplashPresenter(this);
        splashPresenter.doLoadCityInfo();
    }

    /**
     * Touches the PCDTData singleton on a new thread, so whatever work its first access does runs
     * off the main thread.
     */
    private void getProvinceData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PCDTData.getInstance();   //初始化解析省市区信息
            }
        }).start();

    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @Override
    public void onLoadCityInfo() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this,isFirstLogin?WelComeActivity.class:BuildConfig.isH5Version?WebH5Activity.class:MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task stops navigation from starting after the splash has already
        // been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
