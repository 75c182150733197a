package com.jalterio.shop.community.model;

/**
 * 名称 描述：发帖/回帖时上传的一段内容
 * type "0" 文字, "1" 图片地址, "2" 语音 "url time:秒"。
 * Gson writes the fields in declaration order and leaves out nulls, so a piece with no title is
 * sent as {"text":"...","type":"0"}.
 */
public class FlateUploadBean {

    public String title;
    public String text;
    public String type;

    public FlateUploadBean(String title, String type, String text) {
        this.title = title;
        this.type = type;
        this.text = text;
    }
}
