package com.jalterio.shop.community.model;

import java.io.Serializable;

/**
 * 名称 描述：栏目中的简单模型
 */
public class ColumnSimpleEntity implements Serializable {
    public String forumName; // 名字
    public int columnId; // ID

    /**
     * Defaults to false until set.
     */
    public boolean isSelected; //是否是选中状态


}
