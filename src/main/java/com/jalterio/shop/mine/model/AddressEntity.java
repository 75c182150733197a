/*
 * A user's saved delivery address: receiver contact, province, city and region ids, detail text,
 * and the int flags isDefault and isDelete. Times are longs.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : 地址实体
 */

public class AddressEntity implements Serializable {

    public int userAddressId;
    public int userId;
    public String receiveAddress;
    public String receiverName;
    public String telephone;
    public String mobile;
    public int cityId;
    public int provinceId;
    public int regionId;
    public String detailAddress;
    public int isDefault;
    public long createTime;
    public long updateTime;
    public int isDelete;
}
