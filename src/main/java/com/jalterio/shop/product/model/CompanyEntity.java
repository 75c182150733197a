/*
 * Serializable data holder for a company record: identity, soft-delete flag, timestamps, contact
 * details, and the shipping, company and receiving regions and addresses, all as public mutable
 * fields.
 */
package com.jalterio.shop.product.model;

import java.io.Serializable;

public class CompanyEntity implements Serializable {
    public String companyId;
    public int isDelete;
    public long createTime;
    public long updateTime;
    public String companyName;
    public String companyNo;
    public String companyType;
    public String companyAddress;
    public String contactName;
    public String tel;
    public String fax;
    public String xkCode;
    public String supplierType;
    public String shiperAddress;
    public int shiperRegionId;
    public String companyRegionId;
    public int receiverRegionId;
    public String receiverAddress;

}
