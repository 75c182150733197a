/*
 * Shows a success or failure result for a payment, using the flags and ids passed by
 * PayOnlineActivity. onCreate reads the intent extras once, and onResume redraws the icon, tips
 * and order line from them. On success it also sends a local "action_pay_success" broadcast
 * carrying the order id so that order lists can update. On failure, tapping the content area opens
 * the order detail.
 */
package com.jalterio.shop.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.order.utils.OrderUtils;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.iv_pay_result_result_icon)
    ImageView resultIcon_IV;
    @BindView(R.id.tv_pay_result_tips)
    TextView tips_TV;
    @BindView(R.id.tv_pay_result_order_no_or_tips)
    TextView orderNo_TV;

    private boolean isSuccess = true;
    private int orderNo = 0;
    private int orderId = -1;
    private String dealCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        // A missing extra defaults to success.
        isSuccess = getIntent().getBooleanExtra("data_for_pay_result_is_success",true);
        // orderNo holds the deal id extra; its default of 0 stops the detail link in onClick from
        // working.
        orderNo = getIntent().getIntExtra("data_for_pay_result_deal_id",0);
        orderId = getIntent().getIntExtra("data_for_pay_result_order_id",-1);
        dealCode = getIntent().getStringExtra("data_for_pay_online_deal_code");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initViews runs on every resume, a successful result sends its broadcast again
        // each time the screen comes back.
        initViews();
    }


    private void initViews() {
        title_TV.setText(getResources().getString(R.string.pay_result_title));
        resultIcon_IV.setImageDrawable(getResources().
                getDrawable(isSuccess?R.mipmap.ic_pay_result_success_green:R.mipmap.ic_pay_result_fail_red));
        tips_TV.setText(getResources().
                getString(isSuccess?R.string.pay_result_tips_success:R.string.pay_result_tips_fail));
        // On success the order line shows the deal code through a format string; on failure it
        // shows a prompt pointing to the order detail instead.
        orderNo_TV.setText(isSuccess?String.format(getResources().getString(R.string.pay_result_order_no),dealCode):getResources().getString(R.string.pay_result_tips_go_to_order_detail));

        if(isSuccess){
            //发广播，更新订单列表
            Intent intent = new Intent();
            intent.setAction("action_pay_success");
            // The order id is -1 if the launching intent did not supply one.
            intent.putExtra("data_for_order_view_pay_success_order_id",orderId);
            LocalBroadcasts.sendLocalBroadcast(intent);
        }
    }

    @OnClick({R.id.rl_simple_title_bar_return,R.id.ll_pay_result_content})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.ll_pay_result_content:
                // Only a failed payment with a positive id opens the detail screen; taps on a
                // successful result do nothing.
                if(!isSuccess && orderNo > 0){
                    //查看详情
                    OrderUtils.goToOrderDetail(this,orderNo);
                }
                break;
        }
    }
}
