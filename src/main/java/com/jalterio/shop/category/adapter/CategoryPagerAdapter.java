/*
 * Fragment pager that gives each category entry its own ProductCategoryFragment and passes the
 * entry as a serializable argument under category_for_product_id. The entries are copied once in
 * the constructor and the list is not changed afterwards, so the page count stays fixed for the
 * adapter's life.
 */
package com.jalterio.shop.category.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.ui.ProductCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的适配器
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter
{
    private List<KindPropProductEntity> mDatas = new ArrayList<>();
    public CategoryPagerAdapter(FragmentManager fm,List<KindPropProductEntity> mDatas)
    {
        super(fm);
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
    }
    @Override
    public Fragment getItem(int position)
    {
        // A fresh fragment is built on each call, and the state pager adapter calls this when it
        // needs a fragment for the position.
        return getSpecifyFragment(mDatas.get(position));
    }
    @Override
    public int getCount()
    {
        return mDatas!=null?mDatas.size():0;
    }
    public Fragment getSpecifyFragment(KindPropProductEntity kindPropProductEntity)
    {
        ProductCategoryFragment listFragment = new ProductCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_for_product_id",kindPropProductEntity);
        listFragment.setArguments(bundle);
        return listFragment;
    }
}
