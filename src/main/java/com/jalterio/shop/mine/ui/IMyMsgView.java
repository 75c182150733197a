/*
 * Callbacks for a message page with three lists, grouped as wuliu, TZ and active. Each list has a
 * first-page callback and a load-more callback. There is also one callback for the current-message
 * summary, one no-data callback shared by the lists, and a Context getter.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;

import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;

/**
 * 我的消息页面
 */

public interface IMyMsgView {

    Context getRealContext();

    //wuliu
    void afterloadWuliu(WuliuEntity wuliuEntity);
    void afterloadMoreWuliu(WuliuEntity wuliuEntity);

    //TZ
    void afterloadTZ(TZEntity tzEntity);
    void afterloadMoreTZ(TZEntity tzEntity);

    //active
    void afterloadActive(ActiveEntity activeEntity);
    void afterloadMoreActive(ActiveEntity activeEntity);
    void afterLoagMyCurrentMsg(MyMessageEntity myMessageEntity);

    void noData();
}
