package com.jalterio.shop.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.product.views.ProductInfoView;

/**
 * 商品详情的H5页. loadUrl may be called before the view exists; the URL is kept and loaded once
 * the view is created.
 */
public class ProductDetailInfoWebViewFragment extends BaseFragment {

    @BindView(R.id.wv_fragment_product_detail_info)
    ProductInfoView detailInfo_WV;

    private String curUrl = "";

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_info_web_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(curUrl)) {
            detailInfo_WV.setInfoUrl(curUrl);
        }
    }

    public void loadUrl(String url) {
        // An empty URL keeps the current page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        curUrl = url;
        if (detailInfo_WV != null) {
            detailInfo_WV.setInfoUrl(url);
        }
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{"action_product_info_load_complete"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_product_info_load_complete".equals(action) && getView() != null) {
            // The page has its full height now, so the pager around it is measured again.
            getView().requestLayout();
        }
    }
}
