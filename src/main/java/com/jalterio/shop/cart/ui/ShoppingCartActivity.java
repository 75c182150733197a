/*
 * Shows the shopping cart list with a bottom bar that switches between a paying mode and an
 * editing mode, where editing offers delete and add-to-favorite. onCreate binds the views, then
 * initViews builds the empty view and the presenter, then initRV wires the adapter to that
 * presenter and makes pull-to-refresh reload through it. The presenter answers through the view
 * callbacks: onLoadListData fills or empties the list, doUpdateSelectNum shows the selected count
 * and price, and onShowEditingView and onClearResult replace the list contents. The isEditing flag
 * is the shared state, and showEditingView applies it to the bar and passes it to the presenter.
 * Login, logout and order-confirm broadcasts reload or clear the cart.
 */
package com.jalterio.shop.cart.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.adapter.CartAdapter;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.presenter.CartPresenter;
import com.jalterio.shop.cart.presenter.ICartPresenter;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.category.presenter.CartHelpPresenter;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件说明：显示购物车的Activity
 */
public class ShoppingCartActivity extends BaseActivity implements ICartFragmentView,
        EmptyView.OnButtonClickListener, CartAdapter.onSwipeListener {

    // 是否在编辑对应的页面
    private boolean isEditing = false;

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

    /**
     * Built in initViews and handed to the loading layout when a load returns a null or empty
     * list; its button opens the category tab through onButtonClick.
     */
    EmptyView emptyView;

    CartAdapter cartAdapter;

    LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Created in initViews and passed into the adapter in initRV, so initRV must run after
     * initViews or the adapter would get null.
     */
    ICartPresenter cartPresenter;

    /**
     * 初始化控件
     */
    private void initViews() {
        // 空页面
        emptyView = new EmptyView(this);
        emptyView.setEmpty(R.mipmap.no_order_3x, "空空的,为自己添加一款乡味吧!", "去逛逛");
        emptyView.setOnButtonClickListener(this);
        title.setText(getResources().getString(R.string.cart_fragment_title));
        rightBtn.setText(getResources().getString(R.string.cart_fragment_edit));
        rightBtn.setVisibility(View.VISIBLE);
        // The presenter does not exist yet at this point, so showEditingView only sets up the
        // views here and its null check skips the presenter call.
        showEditingView();
        cartPresenter = new CartPresenter(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRV() {
        cartAdapter = new CartAdapter(this, cartPresenter);
        cartAdapter.setOnDelListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, cartAdapter);
        cartList_LRV.setLayoutManager(new LinearLayoutManager(this));
        cartList_LRV.setAdapter(lRecyclerViewAdapter);
        // Only onRefresh does any work: a pull-to-refresh asks the presenter to reload, and the
        // answer arrives in onLoadListData, which ends the refresh with refreshComplete.
        cartList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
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
     * 显示编辑或者取消编辑页面
     */
    private void showEditingView() {
        // Every view here follows one flag: in edit mode pay and the price container are hidden
        // while delete and favorite are shown, and outside edit mode the reverse.
        rightBtn.setText(getResources().getString(isEditing ? R.string.cart_fragment_edit_complete : R.string.cart_fragment_edit));
        pay_TV.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        delete_TV.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        addToFavorite_TV.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        priceContainer_LL.setVisibility(isEditing ? View.GONE : View.VISIBLE);

        // Also guards the first call from initViews, which runs before the presenter is assigned.
        if (cartPresenter != null) {
            cartPresenter.doShowEditingItem(isEditing);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_bucket);
        // Must come before initViews and initRV, which read the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the list is refreshed again even after the first
        // load.
        cartList_LRV.forceToRefresh();
    }

    @Override
    public void onLoadListData(List<CartItemEntity> cartItemEntities) {
        // A null list and an empty list both take the empty branch below.
        if (cartItemEntities != null && cartItemEntities.size() > 0) {
            loadingLayout_BLL.showContentView();
            cartAdapter.setDataItem(cartItemEntities);
            lRecyclerViewAdapter.notifyDataSetChanged();
            cartList_LRV.refreshComplete();
            loadingLayout_BLL.showContentView();
            // Inside this branch the size is always above zero, so the title button and bottom bar
            // both become visible.
            rightBtn.setVisibility(cartItemEntities.size() > 0 ? View.VISIBLE : View.GONE);
            bottomBar_RL.setVisibility(cartItemEntities.size() > 0 ? View.VISIBLE : View.GONE);
            // Applies the current edit mode to the freshly loaded items as well as to the bar.
            showEditingView();
        } else { // 空数据状态
            // Edit mode is dropped because nothing is left to edit; the title button and bottom
            // bar are hidden rather than switched.
            isEditing = false;
            rightBtn.setVisibility(View.GONE);
            bottomBar_RL.setVisibility(View.GONE);
            cartAdapter.setDataItem(new ArrayList<CartItemEntity>());
            lRecyclerViewAdapter.notifyDataSetChanged();
            cartList_LRV.refreshComplete();
            loadingLayout_BLL.setEmptyViewAndShow(emptyView);
        }
        // 更新商品数量
        CartHelpPresenter.notifyCartUpdate(cartItemEntities);
    }

    @Override
    public void onDeleteResult() {
    }

    @Override
    public void onAddToFavorite() {
    }

    @Override
    public void doUpdateSelectNum(int selectNum, float totalPrice) {
        // The selected count fills the placeholder in the cart_select_items_num string, and
        // PriceUtil formats the total price.
        pay_TV.setText(String.format(getResources().getString(R.string.cart_select_items_num), selectNum));
        totalPrice_TV.setText(PriceUtil.getFormatPriceString(totalPrice, 16, 12));
    }

    @Override
    public void onShowEditingView(List<CartItemEntity> currentItemList) {
        // The presenter supplies the list to show after an edit-mode switch, and the adapter is
        // refreshed through its wrapper.
        cartAdapter.setDataItem(currentItemList);
        lRecyclerViewAdapter.notifyDataSetChanged();
        cartList_LRV.refreshComplete();
    }

    @Override
    public void onClearResult(List<CartItemEntity> cartItemEntities) {
        cartAdapter.setDataItem(cartItemEntities);
        lRecyclerViewAdapter.notifyDataSetChanged();
        cartList_LRV.refreshComplete();
        // Edit mode is reset here and showEditingView() updates the button text, bottom bar and
        // presenter mode to match.
        isEditing = false;
        showEditingView();
    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_simple_title_bar_right_btn,
            R.id.tv_cart_fragment_pay, R.id.tv_cart_fragment_add_to_favorite, R.id.tv_cart_fragment_delete})
    public void onClick(View view) {
        // Routes each bound click by view id; the title right button toggles edit mode, and pay,
        // favorite and delete act on the selected items through the presenter.
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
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
        }
    }

    @Override
    public String[] listReceiveActions() {
        // Each action returned here has its own branch in onMessageReceive.
        String[] actionList = new String[]{
                BroadcastConstants.ACTION_LOGOUT_SUCCESS, BroadcastConstants.ACTION_LOGIN_SUCCESS, "action_order_confirm_update_items"
        };
        return actionList;
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // Logout reports an empty cart to CartHelpPresenter first, then clearList empties both the
        // presenter and the adapter.
        if (BroadcastConstants.ACTION_LOGOUT_SUCCESS.equals(action)) { // 清空列表
            CartHelpPresenter.notifyCartUpdate(new ArrayList<CartItemEntity>());
            clearList();
        } else if(BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            if (cartPresenter != null) {
                // Login and order confirmation both reload the whole list from the presenter.
                cartPresenter.doLoadListData();
            }
        } else if("action_order_confirm_update_items".equals(action)) {
            if(cartPresenter != null) {
                cartPresenter.doLoadListData();
            }
        }
    }

    private void clearList() {
        // Unlike the other presenter calls this one has no null check, so it relies on onCreate
        // having already run.
        cartPresenter.doClearItems();
        cartAdapter.clearDataItems();
    }

    @Override
    public void onButtonClick() {
        // Reached from the empty view's button and opens the category tab of the main screen.
        HomeUtils.goToSpecifyTab(this, MainActivity.FRAGMENT_CATEGORY);
    }

    @Override
    public void onDel(CartItemEntity item) {
        // Swipe actions on a single row go to the presenter, which acts on that one item only.
        if (cartPresenter != null) {
            cartPresenter.doDeleteSingleItem(item);
        }
    }

    @Override
    public void onAddFavorite(CartItemEntity item) {
        if (cartPresenter != null) {
            cartPresenter.doAddSingleItemToFavorite(item);
        }
    }
}
