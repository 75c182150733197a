/*
 * Runs the online payment screen for one deal: it lets the user pick Alipay or WeChat Pay, shows
 * the amount due and a countdown, and opens the payment result screen once a result arrives. The
 * deal id, deal code and order id come from the launching intent, and onResume asks
 * PayOnlinePresenter for the amount each time. The presenter calls back into loadAmountInfoResult,
 * which shows the price and starts the countdown. Payment results arrive through onPayResult or as
 * WeChat broadcast actions, and both paths go to goToPayResultActivity, which passes the ids on
 * and finishes this screen.
 */
package com.jalterio.shop.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.product.model.PayAmountEntity;
import com.jalterio.shop.product.presenter.IPayOnlinePresenter;
import com.jalterio.shop.product.presenter.PayOnlinePresenter;
import com.jalterio.shop.product.ui.IPayOnlineView;
import com.jalterio.shop.product.views.PayCountDownView;

public class PayOnlineActivity extends BaseActivity implements IPayOnlineView {

    /**
     * Pay type codes kept in cur_pay_type; its initial value 0 matches neither, so doPayRequest
     * does nothing until updatePayType has run.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final String TAG = "PayOnlineActivity";
    /**
     * Payment window in milliseconds: 1000 * 60 * 15 = 900000, which is 15 minutes counted from
     * the order's create time.
     */
    public static final long COUNT_DOWN_TIME = 1000 * 60 * 15;

    @BindView(R.id.rb_pay_online_alipay_checked)
    RadioButton alipay_RB;
    @BindView(R.id.rb_pay_online_weichat_checked)
    RadioButton wechat_RB;
    @BindView(R.id.tv_pay_online_price)
    TextView price_TV;
    @BindView(R.id.pcdv_pay_online_count_down)
    PayCountDownView cd_PCDV;
    @BindView(R.id.tv_pay_online_confirm)
    TextView confirm_TV;

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    private IPayOnlinePresenter payOnlinePresenter;
    public int cur_pay_type = 0;
    /**
     * These are filled from intent extras in initData, with defaults 0, null if the code is
     * absent, and -1. They are forwarded unchanged to PayResultActivity.
     */
    public int cur_deal_id = 0;
    public int cur_order_id = -1;
    public String cur_deal_code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_online);
        // Binding must come before initView, because performClick there only selects Alipay once
        // the bound click handler is attached.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        cur_deal_id = getIntent().getIntExtra("data_for_pay_online_deal_id",0);
        cur_deal_code = getIntent().getStringExtra("data_for_pay_online_deal_code");
        cur_order_id = getIntent().getIntExtra("data_for_pay_online_order_id",-1);
        payOnlinePresenter = new PayOnlinePresenter(this);
    }

    private void initView() {
        title_TV.setText(getResources().getString(R.string.pay_online_title));
        // Goes through onClick to updatePayType(PAY_TYPE_ALIPAY), so Alipay is checked and
        // selected by default.
        alipay_RB.performClick();
        cd_PCDV.setListener(listener);
    }

    /**
     * When the countdown ends the confirm button is disabled; nothing in this class enables it
     * again.
     */
    PayCountDownView.TimeOverListener listener = new PayCountDownView.TimeOverListener() {
        @Override
        public void timeUp() {
            confirm_TV.setEnabled(false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after onPause has stopped the timer, the countdown restarts
        // from a freshly computed remaining time.
        payOnlinePresenter.doLoadPayAmountInfo(cur_deal_id);
    }

    @OnClick({R.id.rl_simple_title_bar_return,R.id.rl_pay_online_alipay_item,R.id.rb_pay_online_alipay_checked,
    R.id.rl_pay_online_weichat_item,R.id.rb_pay_online_weichat_checked,R.id.tv_pay_online_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
                // The whole row and its radio button map to the same pay type, so a tap anywhere
                // on the row selects it.
                case R.id.rl_pay_online_alipay_item:
                case R.id.rb_pay_online_alipay_checked:
                    updatePayType(PAY_TYPE_ALIPAY);
                break;
                case R.id.rl_pay_online_weichat_item:
                case R.id.rb_pay_online_weichat_checked:
                    updatePayType(PAY_TYPE_WECHAT);
                break;
            case R.id.tv_pay_online_confirm:
                doPayRequest();
                break;
        }
    }

    private void doPayRequest() {
        if(cur_pay_type == PAY_TYPE_ALIPAY){
            payOnlinePresenter.doAlipayPay();
        }else if(cur_pay_type == PAY_TYPE_WECHAT){
            payOnlinePresenter.doWechatPay();
        }
    }

    private void updatePayType(int payType) {
        switch (payType){
            case PAY_TYPE_ALIPAY:
                // Both buttons are set explicitly so that exactly one of them stays checked,
                // matching cur_pay_type.
                wechat_RB.setChecked(false);
                alipay_RB.setChecked(true);
                this.cur_pay_type = PAY_TYPE_ALIPAY;
                break;
            case PAY_TYPE_WECHAT:
                alipay_RB.setChecked(false);
                wechat_RB.setChecked(true);
                this.cur_pay_type = PAY_TYPE_WECHAT;
                break;
        }
    }

    @Override
    protected void onPause() {
        // Stops the timer before the activity leaves the foreground; onResume starts it again
        // through a new amount load.
        cd_PCDV.stopCountDown();
        super.onPause();
    }


    @Override
    public void loadAmountInfoResult(PayAmountEntity entity) {
        price_TV.setText(PriceUtil.getFormatPriceString(entity.dealAmount,20,14));
        startCountDownTimer(entity);
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        //知道支付结果后到支付结果界面
        goToPayResultActivity(isSuccess);
    }

    private void goToPayResultActivity(boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra("data_for_pay_result_is_success",isSuccess);
        // The deal code travels under the pay-online key, the same key PayResultActivity reads it
        // from.
        intent.putExtra("data_for_pay_online_deal_code",cur_deal_code);
        intent.putExtra("data_for_pay_result_deal_id",cur_deal_id);
        intent.putExtra("data_for_pay_result_order_id",cur_order_id);
        intent.setClass(this,PayResultActivity.class);
        startActivity(intent);
        // Finishing removes the payment screen, so backing out of the result screen does not
        // return here.
        finish();
    }

    private void startCountDownTimer(PayAmountEntity entity) {
        if(entity != null){
            // A negative create time leaves no countdown to run, so payment is blocked straight
            // away.
            if(entity.createTime < 0){
                confirm_TV.setEnabled(false);
                return;
            }
            // createTime is compared with System.currentTimeMillis, so both use the same unit. For
            // an order created 5 minutes ago, timeLeft = -300000 + 900000 = 600000 ms. An order
            // older than 15 minutes gives a negative value, which is passed on as is.
            long timeLeft = entity.createTime - System.currentTimeMillis()+COUNT_DOWN_TIME;
            Log.i(TAG,String.valueOf(timeLeft));
            cd_PCDV.starCountDown(timeLeft);
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // These two action names are the ones onMessageReceive maps to a successful or failed
        // result.
        return new String[]{"action_wechat_pay_success","action_wechat_pay_failed"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // Any other action is ignored here after the base class has handled it.
        if("action_wechat_pay_success".equals(action)){
            onPayResult(true);
        }else if("action_wechat_pay_failed".equals(action)){
            onPayResult(false);
        }
    }
}
