/*
 * Message centre with three rows, wuliu, notice and active, each showing the latest message text,
 * its send time and a new-message marker. On every onResume a fresh MyMsgPresenter is created and
 * asked for the current messages. afterLoagMyCurrentMsg then fills the one row chosen by the
 * entity's type. Tapping a row opens that row's own list screen, and the title bar's return view
 * closes this one.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.mine.presenter.IMyMsgPresenter;
import com.jalterio.shop.mine.presenter.MyMsgPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 我的消息界面
 */
public class MyMessageActivity extends BaseActivity implements IMyMsgView{

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_btn_TV;
    @BindView(R.id.tv_wuliu_msg)
    TextView wuliu_TV;
    @BindView(R.id.ll_wuliu_msg)
    LinearLayout wuliu_LL;
    @BindView(R.id.tv_notice_msg)
    TextView notice_TV;
    @BindView(R.id.ll_notice_msg)
    LinearLayout notice_LL;
    @BindView(R.id.tv_active_msg)
    TextView active_TV;
    @BindView(R.id.ll_active_msg)
    LinearLayout active_LL;
    @BindView(R.id.activity_my_message)
    LinearLayout message_all_LL;
    @BindView(R.id.tv_wuliu_time)
    TextView wl_time_TV;
    @BindView(R.id.tv_notice_time)
    TextView notice_time_TV;
    @BindView(R.id.tv_active_time)
    TextView active_timen_TV;
    @BindView(R.id.iv_new_wuliu)
    ImageView new_wuliu_IV;
    @BindView(R.id.iv_new_tz)
    ImageView new_tz_IV;
    @BindView(R.id.iv_new_active)
    ImageView new_active_IV;
    /**
     * Replaced by a new presenter on each onResume; the previous instance is simply dropped.
     */
    IMyMsgPresenter iMyMsgPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void init() {
        initTitle();
    }

    private void initData() {
        iMyMsgPresenter =new MyMsgPresenter(this);
        iMyMsgPresenter.dogetMyMsgEntity();

    }

    private void initTitle() {
        title_TV.setText(R.string.message_center);
        // The title bar's right button is disabled so it ignores taps on this screen.
        right_btn_TV.setEnabled(false);
    }

    /**
     * One handler serves four views and dispatches by id; any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.rl_simple_title_bar_return, R.id.ll_wuliu_msg, R.id.ll_notice_msg, R.id.ll_active_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.ll_wuliu_msg:
                goToActivity(MyWuLiuActivity.class);
                break;
            case R.id.ll_notice_msg:
                goToActivity(MyTZActivity.class);
                break;
            case R.id.ll_active_msg:
                goToActivity(MyActiveActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 前往各个Activity
     * @param cls
     */
    private void goToActivity(Class cls) {
        // An explicit intent with no extras, so the opened screen receives no arguments.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);

    }

    @Override
    public void afterloadWuliu(WuliuEntity wuliuEntity) {

    }

    @Override
    public void afterloadMoreWuliu(WuliuEntity wuliuEntity) {

    }

    @Override
    public void afterloadTZ(TZEntity tzEntity) {

    }

    @Override
    public void afterloadMoreTZ(TZEntity tzEntity) {

    }

    @Override
    public void afterloadActive(ActiveEntity activeEntity) {

    }

    @Override
    public void afterloadMoreActive(ActiveEntity activeEntity) {

    }

    @Override
    public void afterLoagMyCurrentMsg(MyMessageEntity entity) {


            // entity and its messageTemplate must be non-null, or the message line below throws
            // NullPointerException.
            String time=longToTime(entity.sendTime);
           String msg=entity.messageTemplate.message;
            System.out.println(time+"........."+msg);
          // Type 1 fills the notice row, 2 the wuliu row and 3 the active row. Any other value
          // leaves every row unchanged. A row's time view is made visible only once a message for
          // it arrives.
          if(1==entity.type){
              notice_time_TV.setVisibility(View.VISIBLE);
              notice_time_TV.setText(time);
              notice_TV.setText(msg);
              setNews(entity,new_tz_IV);
          }else if(2==entity.type){
              wl_time_TV.setVisibility(View.VISIBLE);
              wl_time_TV.setText(time);
              wuliu_TV.setText(msg);
              setNews(entity,new_wuliu_IV);
          }else if(3==entity.type){
              active_timen_TV.setVisibility(View.VISIBLE);
              active_timen_TV.setText(time);
              active_TV.setText(msg);
              setNews(entity,new_active_IV);
          }


    }

    private void setNews(MyMessageEntity entity,ImageView imageView) {
        // Status 0 shows the marker. Any other status hides it with INVISIBLE, which keeps its
        // layout space so the row does not shift.
        if(entity.status==0){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Treats sendTime as milliseconds since the epoch and formats it in the device's default time
     * zone. For example, 0 gives "1970-01-01 00:00:00" when that zone is UTC.
     */
    private String longToTime(long sendTime) {

        Date date=new Date(sendTime);
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void noData() {
    }

    /**
     * Returns the activity itself as the Context.
     */
    @Override
    public Context getRealContext() {
        return this;
    }


}
