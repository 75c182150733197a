/*
 * Shows the forum screen by inflating activity_forum, with no other behavior beyond what
 * BaseActivity provides.
 */
package com.jalterio.shop.community.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;

/**
 * 论坛
 */
public class ForumActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
    }

}
