/*
 * Shows the shipping-tracking page for one order in a WebView. onCreate binds the views, hides and
 * disables the unused right title button, then initData reads the order id from the intent and
 * loads the tracking URL. The return button closes the screen.
 */
package com.jalterio.shop.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.constants.UrlConstants;

public class WuliuDetailActivity extends BaseActivity {
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;
    @BindView(R.id.wv_wuliu_detail)
    WebView detail_WV;
    /**
     * Read from the intent extra wuliu_detail_order_id.
     */
    private String orderId;
    private String wuliu_url ="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu_detail);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        title_TV.setText("物流详情");
        right_TV.setEnabled(false);
        right_TV.setVisibility(View.GONE);
    }

    private void initData() {
        orderId = getIntent().getStringExtra("wuliu_detail_order_id");
        WebSettings setting= detail_WV.getSettings();
        // The page is loaded with JavaScript and DOM storage enabled and the app cache turned off.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAppCacheEnabled(false);
        // With a null or empty id nothing is loaded, so the WebView stays blank and wuliu_url
        // remains empty.
        if(orderId != null && !"".equals(orderId)) {
             wuliu_url = UrlConstants.getLogisticsDetailUrl() + orderId ;
            detail_WV.loadUrl(wuliu_url);
        }
    }
    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }


}
