/*
 * Shows the detail of one refund request: the refunded products, refund number, reasons, amount
 * and attached images. The refund id comes from the intent. RefundDetailPresenter reads it back
 * through getRefundId and getContext, loads the data on each resume and returns it through
 * onLoadDataResult. setData then fills the lists and text fields.
 */
package com.jalterio.shop.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.adapter.RefundOrderProductAdapter;
import com.jalterio.shop.order.adapter.RefundProgressItemAdapter;
import com.jalterio.shop.order.model.RefundDetailEntity;
import com.jalterio.shop.order.presenter.RefundDetailPresenter;
import com.jalterio.shop.product.adapter.ProductCommentImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderDetailActivity extends BaseActivity implements IRefundDetailView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.rv_refund_detail_prods)
    RecyclerView prods_RV;
    @BindView(R.id.tv_refund_detail_refund_id)
    TextView refundId_TV;
    @BindView(R.id.tv_refund_detail_refund_reason)
    TextView reason_TV;
    @BindView(R.id.tv_refund_detail_refund_detail_reason)
    TextView detailReason_TV;
    @BindView(R.id.tv_refund_detail_refund_price)
    TextView refundPrice_TV;
    @BindView(R.id.tv_refund_detail_pics)
    RecyclerView pics_RV;
    @BindView(R.id.rv_refund_detail_progress_list)
    RecyclerView progressList_RV;
    @BindView(R.id.ll_refund_detail_progress_container)
    LinearLayout progressContainer_LL;

    private RefundOrderProductAdapter refundOrderProductAdapter;
    private RefundProgressItemAdapter progressItemAdapter;

    private ProductCommentImageAdapter productCommentImageAdapter;
    private RefundDetailPresenter detailPresenter;

    private int refundId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order_detail);
        // Binding comes first because initData and initRv configure the bound views.
        ButterKnife.bind(this);
        initData();
        initRv();
    }

    private void initRv() {
        productCommentImageAdapter = new ProductCommentImageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,false);
        pics_RV.setLayoutManager(layoutManager);
        pics_RV.setAdapter(productCommentImageAdapter);
    }

    private void initData() {
        try{
            // The id is -1 when the intent has no such extra.
            refundId = getIntent().getIntExtra("data_for_refund_detail_activity_refund_id",-1);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        refundOrderProductAdapter = new RefundOrderProductAdapter(this);
        progressItemAdapter = new RefundProgressItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        prods_RV.setLayoutManager(layoutManager);
        prods_RV.setAdapter(refundOrderProductAdapter);

        progressList_RV.setAdapter(progressItemAdapter);

        // The title is set once here and not changed again.
        title_TV.setText("退款申请详情");

        detailPresenter = new RefundDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume; the presenter gets the id through getRefundId.
        detailPresenter.doLoadRefundDetailData();
    }

    private void setData(RefundDetailEntity entity) {
        // The products list is replaced with the entity's items on each load.
        refundOrderProductAdapter.setDatas(entity.orderItems);

        refundId_TV.setText(entity.orderCancelNo);
        // Null or empty reasons are shown as an empty string.
        reason_TV.setText(TextUtils.isEmpty(entity.refundReason)?"":entity.refundReason);
        detailReason_TV.setText(TextUtils.isEmpty(entity.detailReason)?"":entity.detailReason);
        refundPrice_TV.setText(PriceUtil.getFormatPriceString(entity.refundAmount,16,12));
        // The progress section is hidden whatever the data contains.
        progressContainer_LL.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(entity.imgUrl)){
            // The images come as one comma-separated string, for example "a.jpg,b.jpg" gives two
            // items. Java's split drops trailing empty parts, so "a.jpg," gives one item. An empty
            // string skips this block, and the previous images stay.
            String[] pics = entity.imgUrl.split(",");
            List<String> picList = new ArrayList<>();
            for(String pic:pics){
                picList.add(pic);
            }
            productCommentImageAdapter.setDataItems(picList);
        }
    }

    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadDataResult(RefundDetailEntity entity) {
        // A null result is ignored, and whatever was shown before stays.
        if(entity != null){
            setData(entity);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getRefundId() {
        return refundId;
    }
}
