/*
 * Shows one status's group-buy products in a pull-to-refresh list that loads more pages when
 * scrolled to the bottom. The status comes from the fragment arguments. The presenter is created
 * in onCreate, and the first load starts in onViewCreated, once initRv has set up the adapters.
 * Full loads and refreshes replace the items, bottom-of-list loads add to them, and a page with no
 * items puts the list in its no-more state.
 */
package com.jalterio.shop.groupbuy.ui;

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
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.groupbuy.adapter.GroupProductItemAdapter;
import com.jalterio.shop.groupbuy.model.GroupProductListResultEntity;
import com.jalterio.shop.groupbuy.presenter.GroupListPresenter;
import com.jalterio.shop.groupbuy.presenter.IGroupListPresenter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class GroupListFragment extends BaseFragment implements IGroupProductListView {

    /**
     * 本地成员变量
     */
    private IGroupListPresenter groupListPresenter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private GroupProductItemAdapter itemAdapter;
    /**
     * Status sent with every full load; it is 0 when the argument is absent.
     */
    private int status = 0;

    /**
     * View
     */
    @BindView(R.id.lrv_group_fragment_product_list)
    LRecyclerView prodList_LRV;

    /**
     * Fragment生命周期回调
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupListPresenter = new GroupListPresenter(this);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        status = getArguments().getInt("data_for_group_list_fragment_status", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_list, null, false);
        ButterKnife.bind(this, rootView);
        initRv();
        return rootView;
    }

    /**
     * 初始化RV
     */
    private void initRv() {
        itemAdapter = new GroupProductItemAdapter(getActivity());
        // The item adapter is wrapped, so each change is announced on both adapters.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), itemAdapter);
        prodList_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        prodList_LRV.setAdapter(lRecyclerViewAdapter);
        prodList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            // Reaching the end asks the presenter for the next page of the same status.
            @Override
            public void onBottom() {
                if (groupListPresenter != null) {
                    groupListPresenter.doLoadMoreProductList();
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            // Pull-to-refresh runs a full load, which starts again from page 1.
            @Override
            public void onRefresh() {
                if (groupListPresenter != null) {
                    groupListPresenter.doLoadProductList(status);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (groupListPresenter != null) {
            // This runs after onCreateView, so the list and its adapters exist before any result
            // can arrive.
            groupListPresenter.doLoadProductList(status);
        }
    }

    /**
     * 业务逻辑处理
     */
    @Override
    public void onLoadProductList(GroupProductListResultEntity entity) {
        // An empty result keeps the current items instead of clearing the list.
        if (entity != null && entity.result != null && entity.result.size() > 0) {
            itemAdapter.setDatas(entity.result);
            itemAdapter.notifyDataSetChanged();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        // This is called for every result, empty or not, so the refresh indicator always stops.
        prodList_LRV.refreshComplete();
    }

    @Override
    public void onAddToCart(boolean isSuccess) {
        // Only success shows a message; a failure shows nothing.
        if (isSuccess) {
            GlobalUtil.shortToast("添加成功");
        }
    }

    @Override
    public void onLoadMoreProductList(boolean hasMore, GroupProductListResultEntity entity) {
        // hasMore is true only when the page had items; the inner check also covers a null entity.
        if (hasMore) {
            if (entity != null && entity.result != null && entity.result.size() > 0) {
                itemAdapter.addMoreData(entity.result);
                lRecyclerViewAdapter.notifyDataSetChanged();
                prodList_LRV.refreshComplete();
            }
        }else{
            // Puts the list in its no-more state after a page with no items.
            prodList_LRV.setNoMore(true);
        }
    }

}
