/*
 * Two report calls, each taking its request parameters as a string map.
 */
package com.jalterio.shop.community.presenter;

import java.util.Map;

public interface IReportPresenter {
    public void reportHost(Map<String,String> params);
    public void reportRevert(Map<String,String> params);
}
