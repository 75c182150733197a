/*
 * Fills three message rows from the result that MyMsgPresenter returns, and opens the matching
 * list screen when a row is tapped. Each time the fragment becomes visible to the user, it creates
 * a presenter and asks for the current message, which comes back through afterLoagMyCurrentMsg.
 * The message's type picks the row whose time, text and new-message badge are filled in. The other
 * IMyMsgView callbacks do nothing here.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.mine.presenter.IMyMsgPresenter;
import com.jalterio.shop.mine.presenter.MyMsgPresenter;

import java.text.ParseException;

public class NoticeFragment extends BaseFragment implements IMyMsgView {
    @BindView(R.id.tv_wuliu_msg)
    TextView wuliu_TV;
    @BindView(R.id.tv_notice_msg)
    TextView notice_TV;
    @BindView(R.id.tv_active_msg)
    TextView active_TV;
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

    IMyMsgPresenter iMyMsgPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false returns the layout root unattached,
        // so the fragment manager adds it to the container itself.
        View view = inflater.inflate(R.layout.fragment_my_notice, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every switch to visible, so each return to this page sends a fresh request
        // through a new presenter; becoming hidden does nothing.
        if (isVisibleToUser) {
            initData();
        }
    }

    @OnClick({R.id.ll_wuliu_msg, R.id.ll_notice_msg, R.id.ll_active_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wuliu_msg://物流通知
                goToActivity(MyWuLiuActivity.class);
                break;
            case R.id.ll_notice_msg://通知通告
                goToActivity(MyTZActivity.class);
                break;
            case R.id.ll_active_msg://活动公告
                goToActivity(MyActiveActivity.class);
                break;
        }
    }

    private void initData() {
        iMyMsgPresenter = new MyMsgPresenter(this);
        iMyMsgPresenter.dogetMyMsgEntity();
    }

    @Override
    public void afterLoagMyCurrentMsg(MyMessageEntity o) {
        // If longToString throws ParseException, the stack trace is printed and time stays null,
        // which the time view shows as empty text.
        String time = null;
        try {
            time = DateTimeUtils.longToString(o.sendTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String msg = o.messageTemplate.message;
        System.out.println(time + "........." + msg);
        // Only types 1, 2 and 3 update a row, and any other type changes nothing on screen.
        if (1 == o.type) {//通知
            notice_time_TV.setVisibility(View.VISIBLE);
            notice_time_TV.setText(time);
            notice_TV.setText(msg);
            setNews(o, new_tz_IV);
        } else if (2 == o.type) {//物流通知
            wl_time_TV.setVisibility(View.VISIBLE);
            wl_time_TV.setText(time);
            wuliu_TV.setText(msg);
            setNews(o, new_wuliu_IV);
        } else if (3 == o.type) {//活动
            active_timen_TV.setVisibility(View.VISIBLE);
            active_timen_TV.setText(time);
            active_TV.setText(msg);
            setNews(o, new_active_IV);
        }
    }

    @Override
    public void afterloadWuliu(WuliuEntity entity) {

    }

    @Override
    public void afterloadMoreWuliu(WuliuEntity entity) {

    }

    @Override
    public void afterloadTZ(TZEntity entity) {

    }

    @Override
    public void afterloadMoreTZ(TZEntity entity) {

    }

    @Override
    public void afterloadActive(ActiveEntity entity) {

    }

    @Override
    public void afterloadMoreActive(ActiveEntity entity) {

    }

    @Override
    public void noData() {

    }

    @Override
    public Context getRealContext() {
        return getActivity();
    }

    /**
     * A status of 0 shows the badge. Any other value hides it with INVISIBLE, which keeps its
     * space in the layout so the row does not shift.
     */
    private void setNews(MyMessageEntity o, ImageView imageView) {
        if (o.status == 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the given activity with an explicit intent built from the host activity.
     */
    private void goToActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }
}
