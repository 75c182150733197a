/*
 * Holds one home-page plate entry; the constructor sets only id and name, so icon stays null until
 * assigned.
 */
package com.jalterio.shop.community.model;

import java.io.Serializable;

/**
 * 名称 描述：首页中板块中的项目
 */
public class CommunityPlateListEntity implements Serializable {

    public int id; //编号

    public String name; // 名字

    public String icon; // 灰色图标

    public CommunityPlateListEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
