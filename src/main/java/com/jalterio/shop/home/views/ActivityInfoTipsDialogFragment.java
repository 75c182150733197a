/*
 * Shows a title-less dialog with a transparent window background that displays a text passed in
 * through the fragment arguments. A close icon dismisses it. The text is read in onCreate, the
 * layout is inflated and bound with ButterKnife in onCreateView, and the text is put on screen in
 * onViewCreated, once the bound fields exist.
 */
package com.jalterio.shop.home.views;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;

/**
 * 活动说明弹框
 */
public class ActivityInfoTipsDialogFragment extends DialogFragment {

    @BindView(R.id.iv_activity_info_dialog_close)
    ImageView close_IV;

    @BindView(R.id.tv_activity_info_dialog_content)
    TextView content_TV;

    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null unless the caller set a Bundle before showing the dialog, so a
        // missing Bundle throws here; a missing key only leaves content null.
        content = getArguments().getString("data_for_activity_info_dialog_tips");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before the layout is inflated and returned as the dialog
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //使背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_fragment_activity_info_tips, container, false);
        // Binding fills content_TV and close_IV and wires the close icon, which onViewCreated and
        // onClick rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化数据
        content_TV.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @OnClick(R.id.iv_activity_info_dialog_close)
    public void onClick() {
        //关闭弹框
        dismiss();
    }
}
