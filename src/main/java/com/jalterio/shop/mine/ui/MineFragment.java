/*
 * The "mine" page. It refreshes user info and the logout button each time it is resumed while
 * visible or shown again. Only a logged-in user also triggers the presenter's order-count and
 * message-count loads, whose results arrive through the IMineView callbacks. A quit click asks the
 * presenter to log out, then clears the local account at once, resets the views and quits the
 * customer-service IM SDK if its flag is set. A logout broadcast resets the views without clearing
 * the account again.
 */
package com.jalterio.shop.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.mine.model.OrderStatusEntity;
import com.jalterio.shop.mine.presenter.IMinePresenter;
import com.jalterio.shop.mine.presenter.MinePresenterImpl;
import com.jalterio.shop.mine.views.MineFunctionItemView;
import com.jalterio.shop.mine.views.MineOrderCenterView;
import com.jalterio.shop.mine.views.MineUserInfoView;
import com.moor.imkf.IMChatManager;

import java.util.List;

/**
 * 我的页面
 */

public class MineFragment extends BaseFragment implements IMineView {

    @BindView(R.id.muiv_mine_fragment_user_info)
    MineUserInfoView userInfo_MUIV;

    @BindView(R.id.mocv_mine_fragment_order_center)
    MineOrderCenterView orderCenter_MOCV;

    @BindView(R.id.mfiv_mine_fragment_cs)
    MineFunctionItemView cs_MFIV;

    @BindView(R.id.mfiv_mine_fragment_my_favorite)
    MineFunctionItemView favorite_MFIV;

    @BindView(R.id.mfiv_mine_fragment_my_foot_print)
    MineFunctionItemView footPrint_MFIV;

    @BindView(R.id.mfiv_mine_fragment_my_t)
    MineFunctionItemView myT_MFIV;

    @BindView(R.id.mfiv_mine_fragment_my_question)
    MineFunctionItemView question_MFIV;

    @BindView(R.id.mfiv_mine_fragment_my_address)
    MineFunctionItemView address_MFIV;

    @BindView(R.id.mfiv_mine_fragment_about_ver)
    MineFunctionItemView aboutVersion_MFIV;

    @BindView(R.id.tv_mine_logout)
    TextView logout_TV;

    @BindView(R.id.sv_mine_fragment_content)
    ScrollView content_SV;

    /**
     * Created in onCreate, before any view exists, so it is already set by the time the views and
     * callbacks use it.
     */
    IMinePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MinePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied
        // against a container.
        View contentView = inflater.inflate(R.layout.fragment_main_mine, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this fragment is not the visible page it skips the refresh; onHiddenChanged covers
        // pages that are shown or hidden through fragment transactions.
        if(getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
        // Logged-out users skip the network loads, but the user info view is still filled from
        // whatever AccountController holds.
        if(AccountController.getInstance().isLogin()) {
            presenter.doLoadOrderStatusNum();
            presenter.doLoadMsgCount();
        }

        userInfo_MUIV.setData(AccountController.getInstance().getAvatarUrl(), AccountController.getInstance().getGender(), AccountController.getInstance().getNickname());

        logout_TV.setVisibility(AccountController.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_mine_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_quit:
                // Local logout runs straight away and does not wait for the presenter's logout
                // call to finish.
                if (presenter != null) {
                    presenter.doLogout(); //退出登录接口
                }
                logOutResult();
                // The flag is reset before quitting, so the IM SDK quit runs at most once for each
                // time the flag is set.
                if (BenApplication.isKFSDK)
                {
                    BenApplication.isKFSDK = false;
                    IMChatManager.getInstance().quit(); //退出客服SDK
                }
                break;
        }
    }

    @Override
    public void logOutResult() {
        AccountController.getInstance().logout();
        logoutRefresh();
    }

    /**
     * Shared by local logout and the logout broadcast. setData(null) clears the order counts, and
     * the scroll jumps back to the top.
     */
    public void logoutRefresh() {
        userInfo_MUIV.logout();
        logout_TV.setVisibility(View.GONE);
        orderCenter_MOCV.setData(null);
        content_SV.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onLoadOrderStatusNumResult(List<OrderStatusEntity> orderStatusEntityList) {
        // A null or empty list leaves the counts already shown in place.
        if(orderStatusEntityList != null && orderStatusEntityList.size() > 0) {
            orderCenter_MOCV.setData(orderStatusEntityList);
        }
    }

    @Override
    public void loadMsgCount(int count) {
        userInfo_MUIV.setNews(count);
    }

    @Override
    public String[] listReceiveActions() {
        // Logout is the only listed action, and onMessageReceive reacts only to that action.
        return new String[] {BroadcastConstants.ACTION_LOGOUT_SUCCESS};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);

        if(BroadcastConstants.ACTION_LOGOUT_SUCCESS.equals(action)) {
            logoutRefresh();
        }
    }
}
