/*
 * Holds the activity notice returned by getActivityInfo: a display flag and its text.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

public class ActivityInfoEntity implements Serializable {
    // 是否显示，0：关闭。1：显示
    public int isActivated;
    //内容
    public String content;
}
