/*
 * Pairs one image address with its caption; HomeProjectEntity.img holds a list of these for the
 * image-and-text project types.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

/**
 * 说明：项目内部图片内容model
 */
public class HomeProjectContentImageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 图片地址
     */
    public String imgUrl;
    /**
     * 文字描述
     */
    public String introduce;
}
