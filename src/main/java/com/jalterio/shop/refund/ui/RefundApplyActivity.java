/*
 * Runs the refund application screen. It reads an order from the launching Intent and lists the
 * first order's products. The user picks a reason, types a description and attaches images, then
 * submits everything through IRefundCancelPresenter. Picked images arrive as an
 * "action_select_pic" message and are uploaded one by one, and each URL reported back is appended
 * to hasUploadPaths, which also feeds the image strip. hasUploadPaths starts with an empty
 * placeholder at index 0; the image limit counts it, and the submitted URL list leaves it out.
 */
package com.jalterio.shop.refund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.adapter.PicSelectAdapter;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.refund.adapter.RefundApplyProductAdapter;
import com.jalterio.shop.refund.presenter.IRefundCancelPresenter;
import com.jalterio.shop.refund.presenter.RefundCancelPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundApplyActivity extends BaseActivity implements PicSelectAdapter.OnItemClickListener, IRefundView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.rv_refund_apply_prods)
    RecyclerView prods_RV;

    @BindView(R.id.s_refund_apply_reason)
    Spinner reason_SP;

    @BindView(R.id.tv_refund_apply_amount)
    TextView amount_TV;

    @BindView(R.id.tv_refund_apply_description)
    EditText description_ET;

    @BindView(R.id.rv_refund_apply_image)
    RecyclerView images_RV;

    @BindView(R.id.tv_refund_post)
    TextView submit_TV;

    private RefundApplyProductAdapter refundOrderProductAdapter;

    private OrderItemEntity orderItemEntity;
    /**
     * Is "" while the placeholder is selected; submit is refused while it is empty.
     */
    private String refundReason = "";

    List<String> localPicPaths = new ArrayList<>();
    /**
     * Uploaded image URLs after the placeholder added in init. Entries are added only when an
     * upload succeeds, and the same list instance is handed to picSelectAdapter each time it
     * changes.
     */
    List<String> hasUploadPaths = new ArrayList<>();
    IRefundCancelPresenter iRefundCancelPresenter;
    PicSelectAdapter picSelectAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        iRefundCancelPresenter = new RefundCancelPresenter(this);
        // init runs after bind and after the presenter exists, because initTitle and initRv use
        // the bound views.
        init();
    }


    private void init(){
        // The placeholder goes in first so every uploaded URL sits at index 1 or later, matching
        // the skip in the submit loop and the limit in onMessageReceive.
        hasUploadPaths.add("");
        // initBundle must precede initTitle and initRv, since both dereference orderItemEntity.
        initBundle();
        initTitle();
        initSpinner();
        initRv();
    }

    private void initSpinner(){
        final String[] mItems = getResources().getStringArray(R.array.refundReasons);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item );
        reason_SP.setAdapter(adapter);
        reason_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 of refundReasons maps to "". Any other position stores the chosen
                // string itself, which is sent as the reason.
                if (i!=0){
                    refundReason = mItems[i];
                } else {
                    refundReason = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initRv() {
        refundOrderProductAdapter = new RefundApplyProductAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        prods_RV.setLayoutManager(layoutManager);
        prods_RV.setAdapter(refundOrderProductAdapter);

        picSelectAdapter = new PicSelectAdapter(this);
        picSelectAdapter.setOnItemClickListener(this);
        // Horizontal with reverseLayout true, so item 0 is laid out at the end edge and later
        // items extend toward the start.
        LinearLayoutManager lm = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, true);
        images_RV.setLayoutManager(lm);
        images_RV.setAdapter(picSelectAdapter);
        picSelectAdapter.setDataItems(hasUploadPaths);
        // Only the items of the first order in getOrders() are listed. An empty order list makes
        // get(0) throw IndexOutOfBoundsException.
        refundOrderProductAdapter.setDatas(orderItemEntity.getOrders().get(0).items);
    }

    private void initBundle(){
        // The Intent must carry an OrderItemEntity under "data_for_refund_cancel". Without it,
        // orderItemEntity is null and initTitle throws NullPointerException.
        orderItemEntity = (OrderItemEntity) getIntent().getSerializableExtra("data_for_refund_cancel");
    }


    private void initTitle(){
        title_TV.setText("退款申请");
        amount_TV.setText(PriceUtil.getFormatPriceString(orderItemEntity.paymentAmount, 15, 12));
    }

    @OnClick({R.id.tv_refund_post,R.id.rl_simple_title_bar_return})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_simple_title_bar_return:
                finish();
                break;

            case R.id.tv_refund_post:
                if (TextUtils.isEmpty(refundReason)){
                    GlobalUtil.shortToast("请选择退款原因");
                    break;
                }
                // index 0 is the placeholder entry and is skipped
                String pathStr = "";
                // Joins the URLs after index 0 with commas and no trailing comma. For ["", "a",
                // "b"], step 1 gives "a," and step 2 gives "a,b"; with only the placeholder, the
                // result stays "".
                for (int i=0; i< hasUploadPaths.size(); i++){
                    if (i>0){
                        pathStr = pathStr.trim() + hasUploadPaths.get(i)+(i==hasUploadPaths.size()-1 && hasUploadPaths.size()>1?"":",");
                    }
                }
                Log.i("PicUrls",pathStr);
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("orderId", String.valueOf(orderItemEntity.getOrderId()));
                paramsMap.put("refundReason", refundReason);
                paramsMap.put("detailReason", description_ET.getText().toString());
                // The placeholder makes the size test pass, so imgURL is sent as "" when nothing
                // was uploaded.
                if (hasUploadPaths!=null && hasUploadPaths.size()>0){
                    paramsMap.put ("imgURL",pathStr);
                }
                iRefundCancelPresenter.doApplyRefund(paramsMap);
                break;
        }
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void onItemDelete(int position) {
        // position indexes hasUploadPaths directly, placeholder included. The list is then pushed
        // to the adapter again to redraw the strip.
        hasUploadPaths.remove(position);
        picSelectAdapter.setDataItems(hasUploadPaths);
    }

    @Override
    public void onUploadImagesResult(String url) {
        // Appends the URL as each upload reports back, then pushes the list to the adapter again.
        hasUploadPaths.add(url);
        picSelectAdapter.setDataItems(hasUploadPaths);
        // Scrolls the strip 400 ms later. size() is read when the runnable runs, so uploads that
        // finish in between are included.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                images_RV.smoothScrollToPosition(hasUploadPaths.size());
            }
        },400);
    }

    @Override
    public void onApplyRefundResult() {
        GlobalUtil.shortToast("申请成功");
        finish();
    }

    @Override
    protected String[] listReceiveActions() {
        // The only message action this screen lists, and onMessageReceive compares against the
        // same string.
        return new String[]{"action_select_pic"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if (action.equals("action_select_pic")){
            List<String> pics = (List<String>) intent.getSerializableExtra("data_pics_for_select_view");
            // The count includes the placeholder, so at most three real images fit. With one
            // uploaded (size 2), picking 2 gives 4 and is accepted, while picking 3 gives 5 and
            // the whole batch is refused. Uploads still in flight are not counted, since URLs are
            // added only on success.
            if (hasUploadPaths.size()+pics.size()>4){
                GlobalUtil.shortToast("最多只能选择3张图片");
            }else {
                showSelectedPics(pics);
            }
        }
    }

    private void showSelectedPics(List<String> picPaths){
        Log.i("UpLoadImage","这次上传了"+picPaths.size()+"张图片");
        // Starts one upload per picked path, and each success arrives separately through
        // onUploadImagesResult.
        for (int i=0; i<picPaths.size(); i++){
            iRefundCancelPresenter.doUploadImages(picPaths.get(i),i);
        }
    }

}
