/*
 * Presenter actions for the refund screen: upload one image, or submit the refund form.
 */
package com.jalterio.shop.refund.presenter;

import java.util.Map;

public interface IRefundCancelPresenter {

    void doUploadImages(String path,int postion);

    void doApplyRefund(Map<String,String> paramsMap);
}
