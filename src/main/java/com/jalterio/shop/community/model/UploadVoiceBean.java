/*
 * Holds the result of a voice upload: the original file name and its url.
 */
package com.jalterio.shop.community.model;

/**
 * 名称 描述：上传语音成功后的model
 */
public class UploadVoiceBean {

    public String originalFilename;
    public String url;


}
