/*
 * Callbacks the refund presenter uses to report a finished image upload and a finished refund
 * submission.
 */
package com.jalterio.shop.refund.ui;

public interface IRefundView {
    void onUploadImagesResult(String url);

    void onApplyRefundResult();
}
