/*
 * Shows the shopping cart as a pull-to-refresh list with a bottom bar that switches between a pay
 * and total-price mode and an edit mode offering delete and add-to-favorite. The fragment is the
 * view half of a CartPresenter: clicks, swipes and refreshes are forwarded to the presenter, which
 * answers through the ICartFragmentView callbacks such as onLoadListData, doUpdateSelectNum and
 * onClearResult. The isEditing flag is the shared state, and showEditingView applies it to the
 * title button, the bottom bar and the presenter. Data is reloaded when the fragment is shown,
 * resumed while visible, or on login and order-update broadcasts, while a logout broadcast empties
 * the list.
 */
package com.jalterio.shop.cart.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.adapter.CartAdapter;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.presenter.CartPresenter;
import com.jalterio.shop.cart.presenter.ICartPresenter;
import com.jalterio.shop.category.presenter.CartHelpPresenter;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 采购的fragment
 */

public class CartFragment extends BaseFragment implements ICartFragmentView,EmptyView.OnButtonClickListener,CartAdapter.onSwipeListener {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title;

    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView rightBtn;

    @BindView(R.id.lrv_cart_list)
    LRecyclerView cartList_LRV;

    @BindView(R.id.tv_cart_head_tips)
    TextView headTips_TV;

    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout return_RL;

    @BindView(R.id.tv_cart_fragment_pay)
    TextView pay_TV;

    @BindView(R.id.tv_cart_fragment_total_price)
    TextView totalPrice_TV;

    @BindView(R.id.tv_cart_fragment_add_to_favorite)
    TextView addToFavorite_TV;

    @BindView(R.id.ll_cart_fragment_price_container)
    LinearLayout priceContainer_LL;

    @BindView(R.id.bll_cart_fragment_loading)
    BenLoadingLayout loadingLayout_BLL;

    @BindView(R.id.rl_cart_fragment_bottom_bar)
    RelativeLayout bottomBar_RL;

    @BindView(R.id.tv_cart_fragment_delete)
    TextView delete_TV;

    CartAdapter cartAdapter;

    LRecyclerViewAdapter lRecyclerViewAdapter;

    ICartPresenter cartPresenter;

    /**
     * rightBtn是否正在编辑模式
     * * false：不是编辑模式，显示编辑
     * * true：是编辑模式，显示完成
     * *
     */
    private boolean isEditing = false;

    /**
     * 占位页
     */
    EmptyView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_bucket, null, false);
        // Fills every @BindView field and wires onClick through CartFragment_ViewBinding, so it
        // must run before onViewCreated touches any of those fields.
        ButterKnife.bind(this, view);
        emptyView = new EmptyView(getActivity());
        // The placeholder is only built here; onLoadListData shows it when it receives no items.
        emptyView.setEmpty(R.mipmap.no_order_3x,"空空的,为自己添加一款乡味吧!","去逛逛");
        emptyView.setOnButtonClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates cartPresenter, which initRV hands to the
        // CartAdapter constructor; swapping the two would give the adapter a null presenter.
        initViews();
        initRV();
    }

    private void initViews() {
        title.setText(getResources().getString(R.string.cart_fragment_title));
        return_RL.setVisibility(View.GONE);
        rightBtn.setText(getResources().getString(R.string.cart_fragment_edit));
        rightBtn.setVisibility(View.VISIBLE);
        // On the first call cartPresenter is still null, so showEditingView only sets texts and
        // visibilities and skips the presenter call.
        showEditingView();
        cartPresenter = new CartPresenter(this);
    }

    /**
     * Fires when a transaction shows or hides this fragment; only the transition to visible
     * triggers a reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 如果是登陆的酒会刷新
         */
        if(getUserVisibleHint()){
            initData();
        }
    }

    /**
     * Loads only when the presenter exists and the account is logged in; otherwise the list keeps
     * what it last showed. The edit views are then reapplied with the current flag.
     */
    private void initData() {
        if(cartPresenter != null){
            if(AccountController.getInstance().isLogin()){
                cartPresenter.doLoadListData();
                showEditingView();
            }
        }
    }

    private void initRV() {
        cartAdapter = new CartAdapter(getActivity(), cartPresenter);
        cartAdapter.setOnDelListener(this);
        // LRecyclerView takes the wrapping LRecyclerViewAdapter, so every data change in this
        // class is notified through the wrapper, not through cartAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), cartAdapter);
        cartList_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartList_LRV.setAdapter(lRecyclerViewAdapter);
        // Only pull-to-refresh does work; it reloads the list, and the other scroll callbacks are
        // left empty.
        cartList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                /**
                 * 下拉刷新
                 */
                cartPresenter.doLoadListData();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }


    /**
     * For a non-empty list the content is shown, the adapter refilled, the refresh spinner stopped
     * and the edit views reapplied with the current flag. For null or an empty list, edit mode is
     * forced off, the title button and bottom bar are hidden, the adapter gets an empty list and
     * the placeholder is shown. For example, 3 items leave both bars visible, and 0 items hide
     * both and set isEditing to false.
     */
    @Override
    public void onLoadListData(List<CartItemEntity> entities) {
        if (entities != null && entities.size() > 0) {
            loadingLayout_BLL.showContentView();
            cartAdapter.setDataItem(entities);
            lRecyclerViewAdapter.notifyDataSetChanged();
            cartList_LRV.refreshComplete();
            loadingLayout_BLL.showContentView();
            rightBtn.setVisibility(entities.size() > 0 ? View.VISIBLE : View.GONE);
            bottomBar_RL.setVisibility(entities.size() > 0 ? View.VISIBLE : View.GONE);
            showEditingView();
        }else{
            /**
             * 数据为空
             */
            isEditing = false;
            rightBtn.setVisibility(View.GONE);
            bottomBar_RL.setVisibility(View.GONE);
            cartAdapter.setDataItem(new ArrayList<CartItemEntity>());
            lRecyclerViewAdapter.notifyDataSetChanged();
            cartList_LRV.refreshComplete();
            loadingLayout_BLL.setEmptyViewAndShow(emptyView);
        }
        /**
         * 通知更新Tab的状态
         */
        CartHelpPresenter.notifyCartUpdate(entities);
    }

    @Override
    public void onDeleteResult() {

    }

    @Override
    public void onAddToFavorite() {

    }

    @Override
    public void doUpdateSelectNum(int num, float totalPrice) {
        // The count is inserted into the cart_select_items_num format string, and the price is
        // formatted by PriceUtil with the two size arguments 16 and 12.
        pay_TV.setText(String.format(getResources().getString(R.string.cart_select_items_num), num));
        totalPrice_TV.setText(PriceUtil.getFormatPriceString(totalPrice, 16, 12));
    }

    @Override
    public void onShowEditingView(List<CartItemEntity> currentItemList) {
        // Replaces the adapter's data with the list the presenter returns after a mode switch; the
        // redraw goes through the wrapper.
        cartAdapter.setDataItem(currentItemList);
        lRecyclerViewAdapter.notifyDataSetChanged();
        cartList_LRV.refreshComplete();
    }

    @Override
    public void onClearResult(List<CartItemEntity> entities) {
        // Refills the list like onShowEditingView, then also leaves edit mode.
        cartAdapter.setDataItem(entities);
        lRecyclerViewAdapter.notifyDataSetChanged();
        cartList_LRV.refreshComplete();
        // The edit flag is cleared and showEditingView refreshes the button text, bottom bar and
        // presenter mode to match.
        isEditing = false;
        showEditingView();
    }


    @Override
    public Context getRealContext() {
        // getActivity returns null while the fragment is detached, so presenter calls made then
        // get no Context.
        return getActivity();
    }

    @OnClick({R.id.tv_simple_title_bar_right_btn,R.id.tv_cart_fragment_delete,R.id.tv_cart_fragment_add_to_favorite,R.id.tv_cart_fragment_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_simple_title_bar_right_btn:
                isEditing = !isEditing;
                showEditingView();
                break;
            case R.id.tv_cart_fragment_pay:
                cartPresenter.doPaySelectItems();
                break;
            case R.id.tv_cart_fragment_add_to_favorite:
                cartPresenter.doAddFavorite();
                break;
            case R.id.tv_cart_fragment_delete:
                cartPresenter.doDeleteItem();
                break;
            default:break;
        }
    }


    /**
     * 显示编辑View，删除和加入收藏
     */
    private void showEditingView() {
        /**
         * 设置右上角按钮
         */
        rightBtn.setText(getResources().getString(isEditing ? R.string.cart_fragment_edit_complete : R.string.cart_fragment_edit));
        /**
         * 显示操作栏
         */
        pay_TV.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        // Edit mode hides the pay button and price container and shows delete and favorite; normal
        // mode does the reverse, so the two sets are never visible together.
        delete_TV.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        addToFavorite_TV.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        priceContainer_LL.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        // Null only during the first call from initViews, before the presenter exists.
        if(cartPresenter != null){
            cartPresenter.doShowEditingItem(isEditing);
        }
    }

    @Override
    public String[] listReceiveActions() {
        // BaseFragment subscribes to these actions and passes each received one to
        // onMessageReceive.
        return new String[]{
                BroadcastConstants.ACTION_LOGOUT_SUCCESS,
                BroadcastConstants.ACTION_LOGIN_SUCCESS,
                "action_order_confirm_update_items"};
    }

    @Override
    protected void onMessageReceive(String action, Intent data) {
        super.onMessageReceive(action, data);
        if (BroadcastConstants.ACTION_LOGOUT_SUCCESS.equals(action)) {
            //如果是退出登录, 清空缓存数据
            CartHelpPresenter.notifyCartUpdate(new ArrayList<CartItemEntity>());
            clearList();
        } else if (BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            //如果是登录
            if (cartPresenter != null) {
                cartPresenter.doLoadListData();
            }
        } else if ("action_order_confirm_update_items".equals(action)) {
            // Reloads the list the same way a login does.
            if (cartPresenter != null) {
                cartPresenter.doLoadListData();
            }
        }
    }

    /**
     * Clears both the presenter's items and the adapter's items. Unlike the other callers it does
     * not check cartPresenter for null, so it relies on initViews having run.
     */
    private void clearList() {
        cartPresenter.doClearItems();
        cartAdapter.clearDataItems();
    }

    @Override
    public void onButtonClick() {
        /**
         * 切换到首页的指定Tab
         */
        HomeUtils.goToSpecifyTab(getActivity(), MainActivity.FRAGMENT_CATEGORY);
    }

    /**
     * Swipe callback from CartAdapter, registered in initRV; the argument is the cart item itself,
     * not an index.
     */
    @Override
    public void onDel(CartItemEntity pos) {
        if (cartPresenter != null) {
            cartPresenter.doDeleteSingleItem(pos);
        }
    }

    @Override
    public void onAddFavorite(CartItemEntity pos) {
        if (cartPresenter != null) {
            cartPresenter.doAddSingleItemToFavorite(pos);
        }
    }
}
