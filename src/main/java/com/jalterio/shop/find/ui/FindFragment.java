/*
 * Shows the find feed in a pull-to-refresh, load-more list and drives it through FindPresenter.
 * onCreate builds the adapter chain and the presenter, onCreateView inflates and binds the views,
 * and onViewCreated wires the list listener, requests the first page and prepares the retry view.
 * The presenter calls back through IFindView: onload fills the list with the first page,
 * onloadMore appends to it, and noData and onError switch the loading layout to its empty or retry
 * state. The lifecycle callbacks forward pause, resume and destroy to the adapter's video view.
 */
package com.jalterio.shop.find.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.find.adapter.FindAdapter;
import com.jalterio.shop.find.model.FindListBean;
import com.jalterio.shop.find.presenter.FindPresenter;
import com.jalterio.shop.find.presenter.IFindPresenter;
import com.jalterio.shop.mine.ui.MyMessageNewActivity;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class FindFragment extends BaseFragment implements IFindView {
    @BindView( R.id.lrv_find)
    LRecyclerView find_LRV;
    @BindView(R.id.bll_find_loading)
    BenLoadingLayout ben_loading;
    private IFindPresenter iFindPresenter;
    private FindAdapter findAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private RetryView retryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FindAdapter also receives this fragment; LRecyclerViewAdapter wraps it, and the list is
        // given the wrapper, not the inner adapter.
        findAdapter = new FindAdapter(getActivity(),this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(),findAdapter);
        // Created in onCreate, after the fragment is attached, because the presenter's constructor
        // reads the activity from this fragment.
        iFindPresenter = new FindPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from a container are not applied to the root
        // view.
        View view  = inflater.inflate(R.layout.fragment_main_find, null, false);
        // Assigns the bound fields, which initLRV then uses in onViewCreated.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLRV();
        iFindPresenter.getFindList();
        initView();
    }



    private void initView() {
        retryView = new RetryView(getActivity());
        retryView.setListener(new RetryView.OnRetryListener(){

            @Override
            public void onClickRetry() {
                // Retry reloads from page 1, which resets the presenter's page counter.
                if(iFindPresenter != null)
                    iFindPresenter.getFindList();
            }
        });
    }

    private void initLRV() {
        find_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        find_LRV.setAdapter(lRecyclerViewAdapter);
        find_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and onload then installs that page as the
                // list data.
                iFindPresenter.getFindList();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the end asks for the page held in the presenter's counter; an empty
                // reply adds nothing.
                iFindPresenter.getMoreFindList();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }


    @OnClick(R.id.rl_home_fragment_message)
    public void onClick() {
        // The message screen requires login; without it, the login flow opens instead.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(getActivity(), false);
        }else{
            startActivity(new Intent(getActivity(), MyMessageNewActivity.class));
        }
    }

    @Override
    public void onload(FindListBean findListBean) {
        ben_loading.showContentView();
        ArrayList<BenAdapterItem> mData = new ArrayList<>();
        for (FindListBean.FindBean findBean:findListBean.result ) {
            // Each entry's type goes into its adapter item along with the bean itself.
            BenAdapterItem benAdapterItem = new BenAdapterItem(findBean.type,findBean);
            mData.add(benAdapterItem);
        }

        // The first page goes to setmAdapterDataItemList, while later pages go to addMoreData in
        // onloadMore.
        findAdapter.setmAdapterDataItemList(mData);
        // Ends the pull-to-refresh indicator; onloadMore does not call it.
        find_LRV.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        // Any failure, on the first page or a later one, swaps in the retry view, whose click
        // reloads page 1.
        ben_loading.setRetryViewAndShow(retryView);
    }

    @Override
    public void onloadMore(FindListBean findListBean) {
        ArrayList<BenAdapterItem> mData = new ArrayList<>();
        for (FindListBean.FindBean findBean:findListBean.result ) {
            BenAdapterItem benAdapterItem = new BenAdapterItem(findBean.type,findBean);
            mData.add(benAdapterItem);
        }
        findAdapter.addMoreData(mData);
    }

    @Override
    public void noData() {
        find_LRV.refreshComplete();
        ben_loading.showEmptyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses the video; becoming visible again does not resume it here.
        if (hidden) {
            if(findAdapter!=null && findAdapter.findVideoView != null){
                findAdapter.findVideoView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null checks guard the adapter's video view, which may not be set.
        if(findAdapter!=null && findAdapter.findVideoView != null){
            findAdapter.findVideoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(findAdapter!=null && findAdapter.findVideoView != null){
            findAdapter.findVideoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(findAdapter!=null && findAdapter.findVideoView != null){
            findAdapter.findVideoView.onDestroy();
        }
    }
}
