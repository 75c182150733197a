/*
 * Shows a product's comments in a pull-to-refresh list. The first page is loaded through the
 * presenter, and more pages are appended when the list reaches its bottom. The product comes from
 * the fragment arguments in onCreate, where the presenter and both adapters are also built, so
 * initRV can attach the wrapping adapter as soon as the view is inflated. The first page is
 * requested when the view is created, on each resume and on refresh. Results come back through the
 * view callbacks, which redraw through the wrapper adapter and end the refresh indicator.
 */
package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalterio.shop.R;
import com.jalterio.shop.product.adapter.ProductCommentAdapter;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.presenter.IProductCommentPresenter;
import com.jalterio.shop.product.presenter.ProductCommentPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class ProductCommentFragment extends Fragment implements IProductCommentView {


    @BindView(R.id.lrv_fragment_product_comment_list)
    LRecyclerView commentList_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;


    private ProductCommentAdapter commentAdapter;
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Read from the arguments in onCreate. Its productId keys every load, so the arguments have to
     * carry it under this key.
     */
    private ProductDetailEntity entity;
    private IProductCommentPresenter commentPresenter;
    private Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
        initParams();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_comment_view, null, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        initRV();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //request comment list data
        if (commentPresenter != null)
            commentPresenter.doLoadCommentList(entity.productId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty view is hidden before each reload, and onNoData shows it again when there are
        // no comments.
        empty_EV.setVisibility(View.GONE);
        if (commentPresenter != null)
            commentPresenter.doLoadCommentList(entity.productId);
        else
            empty_EV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. The first-page and no-data callbacks check for
        // this, so a late response does not touch a destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initParams() {
        commentPresenter = new ProductCommentPresenter(this);

        commentAdapter = new ProductCommentAdapter(getActivity());
        recyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), commentAdapter);
    }

    private void initRV() {
        commentList_LRV.setAdapter(recyclerViewAdapter);
        commentList_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // No paging position is kept here; the presenter receives only the productId.
                commentPresenter.doLoadMoreList(entity.productId);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onRefresh() {
                if (commentPresenter != null) {
                    commentPresenter.doLoadCommentList(entity.productId);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
    }

    @Override
    public void onLoadCommentListResult(ProductCommentListResultEntity result) {
        // Replaces the shown comments. The list redraws only when the wrapper is notified, not
        // commentAdapter, because the RecyclerView holds the wrapper. refreshComplete ends the
        // refresh state even when the load did not start from a pull.
        if (result != null && commentList_LRV != null) {
            commentAdapter.setDatas(result.result);
            recyclerViewAdapter.notifyDataSetChanged();
            commentList_LRV.refreshComplete();
        }
    }

    @Override
    public void onNoData() {
        if (commentList_LRV == null) return;
        // Clears any rows left from an earlier load before the empty view is shown.
        commentAdapter.setDatas(new ArrayList<>());
        recyclerViewAdapter.notifyDataSetChanged();
        commentList_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreCommentListResult(ProductCommentListResultEntity result) {
        if (result != null) {
            // Appends to the current rows and leaves the refresh state as it is.
            commentAdapter.addMore(result.result);
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }
}
