/*
 * Category tab of the main screen: a city label, a search bar, a cart button with a count badge,
 * and a ViewPager of per-kind product pages under a MagicIndicator tab strip. On every onResume,
 * and on login, logout or city broadcasts, refreshData asks CategoryPresenter for the kinds list
 * and the product list. The kinds rebuild the pager and tabs, and a product result triggers a city
 * lookup whose name fills the label. The cart badge is updated straight from the count broadcast,
 * and re-queried through CartHelpPresenter after an add-to-cart broadcast or a hidden-state change
 * while logged in.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.util.CartUtil;
import com.jalterio.shop.category.adapter.CategoryPagerAdapter;
import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.category.presenter.CartHelpPresenter;
import com.jalterio.shop.category.presenter.CategoryPresenter;
import com.jalterio.shop.category.presenter.ICartHelpPresenter;
import com.jalterio.shop.category.presenter.ICategoryPresenter;
import com.jalterio.shop.city.utils.CitySelectUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.views.MainNavigationItemView;
import com.jalterio.shop.search.model.CitySimpleEntity;
import com.jalterio.shop.search.ui.SearchActivity;
import com.jalterio.shop.search.utils.SearchUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CategoryFragment extends BaseFragment implements ICartHelpView, ICategoryView {

    @BindView(R.id.mniv_category_product_cart)
    MainNavigationItemView bucket_MAIV;
    @BindView(R.id.vp_category_product_list_fragments)
    ViewPager category_VP;

    @BindView(R.id.magic_indicator)
    MagicIndicator indicator;

    @BindView(R.id.rl_search_category_bar)
    RelativeLayout search_RL;
    @BindView(R.id.tv_category_product_city_name)
    TextView cityName_TV;

    /**
     * Created in onViewCreated, after categoryPresenter, which is created in onCreateView.
     */
    ICartHelpPresenter iCartHelpPresenter;

    ICategoryPresenter categoryPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_main_category, null, false);
        ButterKnife.bind(this, view);
        categoryPresenter = new CategoryPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iCartHelpPresenter = new CartHelpPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cart count is re-queried only when an account is logged in, and this happens on both
        // hiding and showing.
        if (AccountController.getInstance().isLogin())
            iCartHelpPresenter.getCurrentCartCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Runs each time kinds arrive, so every refresh builds a new pager adapter and navigator. It
     * inserts an entry with id 0 at the front of the caller's own list, so both the adapter and
     * the tab count include it; for example, 3 kinds from the presenter give 4 tabs, with the
     * added one at index 0. A null or empty list leaves the current pager as it was.
     */
    private void initViewPager(List<KindPropProductEntity> kinds) {
        if (kinds != null && kinds.size() > 0) {
            // leading "all" tab
            kinds.add(0, new KindPropProductEntity(0, "全部"));
            CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), kinds);
            category_VP.setAdapter(categoryPagerAdapter);

            indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
            final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Uses the same list that was given to the pager adapter, so the tab count
                    // matches the page count, including the inserted first entry.
                    return kinds.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(getActivity());
                    simplePagerTitleView.setText(kinds.get(index).propName);

                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_c16));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_c7));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tab tap moves the pager, and the pager's listener then moves the
                            // indicator.
                            category_VP.setCurrentItem(index);
                        }
                    });

                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                    // The underline is drawn 39dp down from the top of the tab strip and is 3dp
                    // thick.
                    indicator.setYOffset(UIUtil.dip2px(context, 39));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setColors(Color.parseColor("#c74140"));
                    return indicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            // Each rebuild adds a new listener, so old ones are cleared first. Otherwise, after N
            // refreshes the indicator would receive every page event N times.
            category_VP.clearOnPageChangeListeners();

            category_VP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            });

            // Every rebuild starts on the inserted first tab.
            category_VP.setCurrentItem(0);
        }
    }

    @OnClick({R.id.rl_city_fragment_city_name, R.id.mniv_category_product_cart, R.id.rl_search_category_bar})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_city_fragment_city_name:
                goToCitySelectActivity();
                break;
            case R.id.mniv_category_product_cart:
                CartUtil.goToShoppingCart(getActivity());
                break;
            case R.id.rl_search_category_bar:
                SearchUtils.goToSearch(getActivity(), SearchActivity.SEARCH_TYPE_PRODUCT);
                break;
        }
    }

    private void goToCitySelectActivity(){
        CitySelectUtil.goToCitySelect(getActivity(), 1);
    }

    /**
     * Both requests are sent on each refresh; the kinds rebuild the tabs and the product result
     * sets the city label.
     */
    private void refreshData(){
        categoryPresenter.doLoadKindsList();
        categoryPresenter.doLoadProductList();
    }

    @Override
    public void onLoadListData(List<CartItemEntity> data) {
        // Sums buyNum over all cart items; for example, items with 2 and 3 give 5.
        int totalNum = 0;
        for (CartItemEntity cartItemEntity : data){
            totalNum += cartItemEntity.buyNum;
        }
    }

    @Override
    public String[] listReceiveActions() {
        // Every action listed here has a branch in onMessageReceive.
        return new String[]{
                BroadcastConstants.ACTION_LOGIN_SUCCESS,
                BroadcastConstants.ACTION_LOGOUT_SUCCESS,
                "action_hometown_is_change",
                "action_cart_item_count_update",
                "action_product_category_add_to_cart_success",
                "action_city_selected_for_category",
                "action_city_selected_for_article_list"};
    }

    @Override
    protected void onMessageReceive(String action, Intent data) {
        super.onMessageReceive(action, data);
        // Account and city changes reload both the kinds and the products, which also rebuilds the
        // pager.
        if(BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)
                || BroadcastConstants.ACTION_LOGOUT_SUCCESS.equals(action)
                || "action_hometown_is_change".equals(action)
                || "action_city_selected_for_category".equals(action)
                || "action_city_selected_for_article_list".equals(action)) {
            refreshData();
        }else if("action_cart_item_count_update".equals(action)){
            // The count defaults to 0 when the extra is missing, which sets the badge to 0.
            int cartCount = data.getIntExtra("data_for_main_activity_cart_items", 0);
            bucket_MAIV.setNewMessageCount(cartCount);
        }else if("action_product_category_add_to_cart_success".equals(action)){
            // This is the action ProductListPresenter broadcasts after an add to cart. The count
            // is re-queried rather than incremented locally.
            iCartHelpPresenter.getCurrentCartCount();
        }
    }

    @Override
    public void onLoadKindsList(List<KindPropProductEntity> kinds) {
        initViewPager(kinds);
    }

    @Override
    public Context getRealContext() {
        return getActivity();
    }

    @Override
    public void onLoadCityInfo(CitySimpleEntity citySimpleEntity) {
        // A null entity and a city whose name equals the fixed literal both get the same default
        // label, which onLoadProductResult also uses when it has no result.
        if(citySimpleEntity != null){
            if("中国".equals(citySimpleEntity.cityName)){
                cityName_TV.setText("全国");
            }else {
                cityName_TV.setText(citySimpleEntity.cityName);
            }
        }else {
            cityName_TV.setText("全国");
        }
    }

    @Override
    public void onLoadProductResult(ProductListEntity productListEntity) {
        if(productListEntity != null){
            // The city is looked up by the product result's propId, and its name arrives later
            // through onLoadCityInfo.
            categoryPresenter.doLoadCityInfo(productListEntity.propId);
        }else {
            cityName_TV.setText("全国");
        }
    }

}
