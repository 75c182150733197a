/*
 * Holds the reply to SystemManager.checkVersion, which sends the current version name and a client
 * type.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

public class VersionCheckResultEntity implements Serializable {
    public String version;//版本
    public int clientType;//客户端类型
    public int isUpdate;//是否有更新，1-有更新；2-没有更新
    public int isForceUpdate;//是否强制更新，1-强制更新，2-不强制更新
    public String updateContent;//更新内容提示
}
