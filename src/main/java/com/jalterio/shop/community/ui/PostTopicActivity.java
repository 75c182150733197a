/*
 * Screen for writing a new topic: it binds the title, column chooser, content editor and
 * picture/voice selector, and links the selector to the editor. When a result comes back for
 * request code 2, each path in its "result" list is appended to the editor through the selector.
 * The return button closes the screen.
 */
package com.jalterio.shop.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.community.view.ChooseColumnView;
import com.jalterio.shop.community.view.SelectPicAndVoidView;

import java.util.List;

/**
 * Describe:发表主题界面
 */
public class PostTopicActivity extends BaseActivity {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.ccv_community_choose_column)
    ChooseColumnView chooseColumn_CCV;

    @BindView(R.id.et_post_topic_content)
    EditText content_ET;

    @BindView(R.id.spavv_post_topic_record)
    SelectPicAndVoidView select_SPVV;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_post_topic);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_TV.setText("发表主题");
        // Gives the selector the editor that picked items are appended into.
        select_SPVV.setEditText(content_ET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 2 with RESULT_OK and non-null data; every other result goes
        // straight to super.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path :
                    pathList) {
                // Paths are appended one by one in list order, so two picks give two entries in
                // the order they were returned.
                select_SPVV.appendETNew(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }
}
