/*
 * Lists related articles in a two-column staggered grid. setData wraps each ArticleEntity in a
 * BenAdapterItem tagged with the article view type. It then hands the list to the
 * CityArticleAdapter that initRv attached to the RecyclerView.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.home.adapter.CityArticleAdapter;
import com.jalterio.shop.home.model.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

public class RelativeArticleView extends BenLinearLayout {

    @BindView(R.id.rv_relative_article_list) RecyclerView articleList_RV;
    /**
     * One list reused across calls: each setData clears and refills it, and this same list object
     * is passed to the adapter.
     */
    private List<BenAdapterItem> tmpData = new ArrayList<>();
    private CityArticleAdapter adapter;

    public RelativeArticleView(Context context) {
        super(context);
    }

    public RelativeArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_relative_article, this);
        ButterKnife.bind(this, contentView);
        initRv();
    }

    private void initRv()
    {
        adapter = new CityArticleAdapter(mContext);
        // Two spans, with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so articles
        // fill two columns that scroll vertically.
        articleList_RV.setLayoutManager(new StaggeredGridLayoutManager(2,1));
        articleList_RV.setAdapter(adapter);
    }

    public void setData(List<ArticleEntity> list)
    {
      // A null or empty list leaves the current items on screen instead of clearing the grid.
      // Example: three articles produce three article-typed items.
      if (list != null && list.size() > 0){
          tmpData.clear();
          for (ArticleEntity articleEntity : list){
              BenAdapterItem item = new BenAdapterItem();
              item.setViewType(CityArticleAdapter.DATA_TYPE_ARTICLE);
              item.setData(articleEntity);
              tmpData.add(item);
          }
          adapter.setmAdapterDataItemList(tmpData);
      }
    }
}
