package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.verticalslideview.VerticalSlide;

/**
 * 商品tab: the product detail on the first page, and, pulled up from under it, the description
 * page. Both pages get this fragment's arguments, which hold the detail entity.
 */
public class ProductDetailContainerFragment extends Fragment {

    @BindView(R.id.fl_product_detail_container_first)
    FrameLayout topPage_FL;
    @BindView(R.id.fl_product_detail_container_second)
    FrameLayout bottomPage_FL;
    @BindView(R.id.vs_fragment_product_detail_container)
    VerticalSlide verticalSlider;

    private ProductDetailFragment detailFragment;
    private ProductInfoSecondFragment infoFragment;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_container, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the child fragment manager brings both pages back by itself.
        if (savedInstanceState == null) {
            detailFragment = new ProductDetailFragment();
            detailFragment.setArguments(getArguments());
            infoFragment = new ProductInfoSecondFragment();
            infoFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_product_detail_container_first, detailFragment)
                    .replace(R.id.fl_product_detail_container_second, infoFragment)
                    .commit();
        }
    }
}
