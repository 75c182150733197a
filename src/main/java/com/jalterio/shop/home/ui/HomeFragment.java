/*
 * Shows the home feed in a pull-to-refresh list with search and message entry points. The adapter,
 * its wrapper and the presenter are created in onCreate; onViewCreated wires the list and the
 * login-dependent message icon. Refresh, retry and hiding call homePresenter.doLoadData. Its
 * results return through onLoadHomeListResult or onLoadHomeListResultError, and both end the
 * refresh. Login and logout broadcasts re-run initViews so the message icon follows the account
 * state.
 */
package com.jalterio.shop.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.adapter.HomeAdapter;
import com.jalterio.shop.home.presenter.HomePresenter;
import com.jalterio.shop.mine.ui.MyMessageActivity;
import com.jalterio.shop.search.utils.SearchUtils;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView{
    /**
     * Wraps homeAdapter; data goes into homeAdapter but change notices go to this wrapper.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;
    HomeAdapter homeAdapter;
    HomePresenter homePresenter;
    RetryView retryView;

    @BindView(R.id.lrv_home_fragment_new_content)LRecyclerView content_LRV;
    @BindView(R.id.iv_home_fragment_message)ImageView message_IV;
    @BindView(R.id.bll_home_loading)BenLoadingLayout loadingLayout_BLL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeAdapter = new HomeAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(),homeAdapter);
        homePresenter = new HomePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_home_new,null,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLRV();
        initViews();
    }

    /**
     * Runs on view creation and on each login or logout broadcast, building a new RetryView each
     * time; the message icon shows only while logged in.
     */
    private void initViews() {
        //  是否登录的判断
        message_IV.setVisibility(AccountController.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        retryView = new RetryView(getActivity());
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                // homePresenter is set in onCreate, before any view exists to click.
                if(homePresenter != null)
                    homePresenter.doLoadData();
            }
        });
    }

    private void initLRV(){
        content_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        content_LRV.setAdapter(lRecyclerViewAdapter);
        content_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole feed; onBottom is empty, so reaching the end
                // loads nothing more.
                homePresenter.doLoadData();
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
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload and the video release run only when the fragment becomes hidden; becoming
        // visible again does nothing here.
        if(homeAdapter != null){
            if(hidden){
                homePresenter.doLoadData();
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true by default, so videos are released on resume unless a parent
        // marked this fragment not visible.
        if(getUserVisibleHint())
            JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
       JCVideoPlayer.releaseAllVideos();
    }

    //添加消息和搜索的监听
    @OnClick({R.id.rl_home_fragment_search,R.id.rl_home_fragment_message})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_home_fragment_search:
                SearchUtils.goToSearch(getActivity());
                break;
            case R.id.rl_home_fragment_message:
                // Logged out leads to login; goToMessageActivity repeats the check, so it does not
                // depend on its caller.
                if(!AccountController.getInstance().isLogin())
                    AccountController.getInstance().goLogin(getActivity(),false);
                else
                    goToMessageActivity();
                break;
            default:
                break;
        }
    }

    //首页返回的数据 
    @Override
    public void onLoadHomeListResult(List<BenAdapterItem> list) {
        loadingLayout_BLL.showContentView();
        // A null or empty list keeps the items already shown, and the refresh ends in every case.
        // The loading layout switches to content either way.
        if(list != null && list.size() > 0){
            homeAdapter.setmAdapterDataItemList(list);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        content_LRV.refreshComplete();
    }
    // 失败 重试
    @Override
    public void onLoadHomeListResultError() {
        // The retry view's listener calls doLoadData again, restarting the cycle.
        loadingLayout_BLL.setRetryViewAndShow(retryView);
        content_LRV.refreshComplete();
    }


    private void goToMessageActivity() {
        if(AccountController.getInstance().isLogin()){
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyMessageActivity.class);
            startActivity(intent);
        }else
            AccountController.getInstance().goLogin(getActivity(),false);
    }

    @Override
    public String[] listReceiveActions() {
        // Both actions are handled the same way in onMessageReceive.
        String[] result ={BroadcastConstants.ACTION_LOGIN_SUCCESS,BroadcastConstants.ACTION_LOGOUT_SUCCESS};
        return result;
    }

    @Override
    protected void onMessageReceive(String action, Intent data) {
        super.onMessageReceive(action, data);
        if(BroadcastConstants.ACTION_LOGIN_SUCCESS.equals(action) || BroadcastConstants.ACTION_LOGOUT_SUCCESS.equals(action)){
            //显示 message
            initViews();
        }
    }
}
