/*
 * Wraps the tag list from getTagList; CityPresenter passes tagList to the view.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：城市TAG列表
 */
public class TagListResultEntity implements Serializable {
    public List<TagEntity> tagList;
}
