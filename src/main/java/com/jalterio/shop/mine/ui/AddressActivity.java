/*
 * Lists the user's delivery addresses and lets them pick one, add one or refresh the list. Data is
 * requested from AddressPresenter on every onResume, on pull-to-refresh and after a delete or
 * default change. It comes back through the IAddressListView callbacks, which update both the
 * local addressItem copy and the adapter. A chosen address leaves this screen as a local broadcast
 * with action action_select_address, not as an activity result.
 */
package com.jalterio.shop.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.mine.adapter.AddressAdapter;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.AddressListResultEntity;
import com.jalterio.shop.mine.presenter.AddressPresenter;
import com.jalterio.shop.mine.presenter.IAddressPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收货地址列表界面
 */
public class AddressActivity extends BaseActivity implements IAddressListView, AddressAdapter.OnAddressClickListener {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView rightBtn_TV;
    @BindView(R.id.lrv_my_address_list)
    LRecyclerView addressList_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;

    IAddressPresenter addressPresenter;
    AddressAdapter addressAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<AddressEntity> addressItem;

    /**
     * Non-null only when the caller passed a SELECT_ADDRESS extra; its presence switches the title
     * to the selection wording, and it is handed to the adapter.
     */
    String select_address = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initIntent();
        initViews();
        initRV();
    }

    /**
     * 功能：初始化Intent数据
     */
    private void initIntent() {
        select_address = getIntent().getStringExtra("SELECT_ADDRESS");
        if (select_address != null) {
            title_TV.setText("选择地址");
        } else {
            title_TV.setText(getResources().getString(R.string.my_address_title));
        }
        // Mirror of the adapter's rows, kept so returnDefaultAddress can search for the default
        // entry.
        addressItem = new ArrayList<>();
    }

    /**
     * 功能：初始化Views
     */
    private void initViews() {
        rightBtn_TV.setVisibility(View.VISIBLE);
        rightBtn_TV.setText("新增");
        rightBtn_TV.setTextColor(getResources().getColor(R.color.color_c7));
        addressPresenter = new AddressPresenter(this);
    }

    /**
     * 功能：初始化RecyclerView列表
     */
    private void initRV() {
        // Must run after initViews, because the adapter receives addressPresenter, which initViews
        // creates.
        addressAdapter = new AddressAdapter(this, addressPresenter, select_address);
        addressAdapter.setOnAddressClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, addressAdapter);
        addressList_LRV.setLayoutManager(new LinearLayoutManager(this));
        addressList_LRV.setAdapter(lRecyclerViewAdapter);
        addressList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter for the first page again; refreshComplete is
                // called in onLoadData and onNoData.
                addressPresenter.doLoadData();
            }

            @Override
            public void onBottom() {
                // Reaching the bottom requests more data, which is appended in onLoadMoreData.
                addressPresenter.doLoadMoreData();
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
    protected void onResume() {
        // The empty view is hidden before each reload and only reappears if onNoData is called
        // again.
        empty_EV.setVisibility(View.GONE);
        addressPresenter.doLoadData();
        super.onResume();
    }

    @Override
    public void onLoadData(AddressListResultEntity entity) {
        // A full load replaces the list, and the mirror is cleared first so entries from earlier
        // pages do not remain.
        addressItem.clear();
        addressItem.addAll(entity.result);
        addressAdapter.setDataItems(entity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
        addressList_LRV.refreshComplete();
    }

    @Override
    public void onLoadMoreData(AddressListResultEntity entity) {
        // Appends instead of replacing, and refreshComplete is not called here.
        addressItem.addAll(entity.result);
        addressAdapter.addMoreDataItem(entity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteAddressItem() {
        // After a delete, the whole list is reloaded rather than patched locally.
        addressPresenter.doLoadData();
    }

    @Override
    public void onSetDefaultResult() {
        addressPresenter.doLoadData();
    }

    @Override
    public void onNoData() {
        // With no data the list and its mirror are emptied, so a later back press takes the
        // empty-list branch of returnDefaultAddress.
        addressItem.clear();
        addressAdapter.setDataItems(new ArrayList<AddressEntity>());
        lRecyclerViewAdapter.notifyDataSetChanged();
        addressList_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
        // The empty view's button leads to the same add screen as the title bar's right button.
        empty_EV.setOnButtonClickListener(new EmptyView.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                goToAddEdit();
            }
        });
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_simple_title_bar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                // Back does not just finish: it first reports the current default address to
                // listeners.
                returnDefaultAddress();
                break;
            case R.id.tv_simple_title_bar_right_btn:
                goToAddEdit();
                break;
        }
    }

    /**
     * 功能：带回选择的默认地址
     */
    private void returnDefaultAddress() {
        // Example: with three addresses where the second has isDefault 1, the loop broadcasts the
        // second and returns at once.
        if (addressItem != null && addressItem.size() > 0) {
            for (AddressEntity addressEntity : addressItem) {
                if (addressEntity.isDefault == 1) {
                    updateAddressItemForOrderConfirm(addressEntity);
                    finish();
                    return;
                }
            }
            // 没有默认地址时直接关闭，不发送广播
            finish();
        } else {
            // An empty or null list sends the broadcast with a null extra, unlike the no-default
            // case above.
            updateAddressItemForOrderConfirm(null);
            finish();
        }
    }

    /**
     * 功能：将选择的地址信息返回到订单确认界面
     */
    private void updateAddressItemForOrderConfirm(AddressEntity addressEntity) {
        Intent intent = new Intent();
        intent.setAction("action_select_address");
        // A null entity is allowed here and leaves the extra null.
        intent.putExtra("data_select_address", addressEntity);
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    /**
     * 功能：到添加／编辑收货地址的页面
     */
    private void goToAddEdit() {
        Intent intent = new Intent();
        intent.setClass(AddressActivity.this, AddressEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void addressClick(AddressEntity addressEntity) {
        // A tapped row is broadcast and the page closes whether or not select_address was set.
        updateAddressItemForOrderConfirm(addressEntity);
        finish();
    }
}
