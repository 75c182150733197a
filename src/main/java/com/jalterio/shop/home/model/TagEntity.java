/*
 * One article tag: id, name and a client-side selected flag.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

/**
 * 说明：文章TAG实体
 */
public class TagEntity implements Serializable {
    public int tagId;
    public String tagName;
    public boolean isSelected;
}
