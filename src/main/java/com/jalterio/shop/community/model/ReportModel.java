/*
 * Carries a report request: a status string and the id of the target, both passed to the
 * constructor.
 */
package com.jalterio.shop.community.model;

import java.io.Serializable;

/**
 * 名称 描述：举报功能model
 */
public class ReportModel implements Serializable{

    public String status;
    //总评论Id
    public String targetId;


    public ReportModel(String status, String targetId) {
        this.status = status;
        this.targetId = targetId;
    }
}
