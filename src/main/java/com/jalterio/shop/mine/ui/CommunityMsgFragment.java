/*
 * Fragment that shows the user's community messages in a pull-to-refresh list. The presenter
 * fetches the data and reports back through the IListView callbacks, which fill the adapter and
 * end the refresh indicator. A pull-down refresh asks the presenter for the first page, and
 * reaching the bottom asks for more. Each onResume forces a refresh, so the list reloads every
 * time the fragment becomes visible.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.mine.adapter.CommunityMessageAdapter;
import com.jalterio.shop.mine.presenter.CommunityMessagePresenter;
import com.jalterio.shop.mine.presenter.ICommunityMessagePresenter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 我的 - 社区消息
 */
public class CommunityMsgFragment extends BaseFragment implements IListView {
    @BindView(R.id.lrv_my_community_message_list)
    LRecyclerView msgList_LRV;
    private CommunityMessageAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ICommunityMessagePresenter communityMessagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root and without attaching; the fragment system adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_my_community_message, null, false);
        ButterKnife.bind(this, view);
        // Set up after binding, because initRv uses msgList_LRV.
        initRv();
        return view;
    }

    private void initRv() {
        // The presenter is created before the scroll listener is attached, since that listener
        // calls it.
        communityMessagePresenter = new CommunityMessagePresenter(this);
        adapter = new CommunityMessageAdapter(getActivity());
        // LRecyclerView needs this wrapper adapter; the message adapter holds the data, and
        // changes are signalled on the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        msgList_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        msgList_LRV.setAdapter(lRecyclerViewAdapter);

        msgList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
                                           @Override
                                           public void onRefresh() {
                                               // A pull-down refresh reloads the list from the
                                               // start, and the result arrives in onLoadListResult.
                                               communityMessagePresenter.doLoadListResult();
                                           }

                                           @Override
                                           public void onScrollUp() {

                                           }

                                           @Override
                                           public void onScrollDown() {

                                           }

                                           @Override
                                           public void onScrolled(int distanceX, int distanceY) {

                                           }

                                           @Override
                                           public void onBottom() {
                                               // Reaching the bottom requests the next page, which
                                               // onLoadMoreResult appends.
                                               communityMessagePresenter.doLoadMore();
                                           }

                                           @Override
                                           public void onScrollStateChanged(RecyclerView recyclerView, int state) {

                                           }
                                       }

        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the same refresh as a pull-down, so every resume triggers onRefresh and a fresh
        // load.
        msgList_LRV.forceToRefresh();
    }

    @Override
    public void onLoadListResult(Object data) {
        // Replaces the adapter's items, then ends the refresh indicator and redraws through the
        // wrapper.
        adapter.setDataItems((List) data);
        msgList_LRV.refreshComplete();
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreResult(Object data) {
        // Null data is ignored, so in that case refreshComplete is not called here.
        if (data != null) {
            adapter.setMoreDataItems((List) data);
            msgList_LRV.refreshComplete();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadNoResult() {
        // With no data, it only ends the refresh indicator and redraws what is already shown.
        msgList_LRV.refreshComplete();
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getRealContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
