/*
 * Supplies the pages of a tabbed pager. Position 1 is a web-view fragment showing product detail,
 * and position 0 or any other position is the related-article fragment. Both fragments are created
 * lazily and kept in fields, so getItem and the setters act on the same instances.
 * setArticleEntities copies new articles into the adapter's own list and asks the pager to
 * refresh. setDetailUrl loads the URL straight into the web-view fragment, creating it first if
 * needed.
 */
package com.jalterio.shop.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.product.ui.ProductDetailInfoWebViewFragment;
import com.jalterio.shop.product.ui.ProductRelativeArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductContentFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Owned by the adapter and only cleared and refilled, never reassigned, so a caller's list is
     * copied rather than shared.
     */
    private List<ArticleEntity> articleEntities = new ArrayList<>();

    private String detailUrl;

    private String[] tabTitle;
    ProductRelativeArticleFragment articleFragment;
    ProductDetailInfoWebViewFragment webViewFragment;

    public ProductContentFragmentAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    public void setArticleEntities(List<ArticleEntity> articleEntities) {
        // Null or empty input is ignored, so the previously shown articles stay in place.
        if (articleEntities == null || articleEntities.size() <= 0)
            return;
        this.articleEntities.clear();
        this.articleEntities.addAll(articleEntities);
        this.notifyDataSetChanged();
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        // Creates the fragment here too, so the URL reaches the same instance that getItem later
        // returns for position 1.
        if (null == webViewFragment) {
            webViewFragment = new ProductDetailInfoWebViewFragment();
        }
        webViewFragment.loadUrl(detailUrl);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 yields the web view; position 0 and every other position fall through to
        // the article fragment.
        switch (position) {
            case 0:
                if (null == articleFragment) {
                    articleFragment = new ProductRelativeArticleFragment();
                }
                if (articleEntities != null)
                    articleFragment.setRelativeArticleData(articleEntities);
                return articleFragment;
            case 1:
                //商品详情
                if (null == webViewFragment) {
                    webViewFragment = new ProductDetailInfoWebViewFragment();
                }
                // TextUtils.isEmpty treats null and zero-length strings alike, so nothing loads
                // here until setDetailUrl has supplied a URL.
                if(!TextUtils.isEmpty(detailUrl)){
                    webViewFragment.loadUrl(detailUrl);
                }
                return webViewFragment;
            default:
                if (null == articleFragment) {
                    articleFragment = new ProductRelativeArticleFragment();
                }
                if (articleEntities != null)
                    articleFragment.setRelativeArticleData(articleEntities);
                return articleFragment;
        }
    }

    @Override
    public int getCount() {
        // One page per tab title; a null array gives zero pages.
        return tabTitle != null ? tabTitle.length : 0;
    }
}
