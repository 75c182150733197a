package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.product.views.RelativeArticleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页的关联文章. The articles may be set before the view exists; they are kept and shown
 * once it is created.
 */
public class ProductRelativeArticleFragment extends Fragment {

    @BindView(R.id.rav_product_relative_article_list)
    RelativeArticleView product_RAV;

    private List<ArticleEntity> articleEntities = new ArrayList<>();

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_relative_article, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product_RAV.setData(articleEntities);
    }

    public void setRelativeArticleData(List<ArticleEntity> list) {
        if (list == null) {
            return;
        }
        // A copy is kept, because the caller may clear and refill its own list later.
        List<ArticleEntity> tmp = new ArrayList<>(list);
        articleEntities.clear();
        articleEntities.addAll(tmp);
        if (product_RAV != null) {
            product_RAV.setData(articleEntities);
        }
    }
}
