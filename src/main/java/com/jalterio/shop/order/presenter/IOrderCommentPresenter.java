/*
 * Contract for uploading one review image by file path and submitting the review fields as a
 * string map.
 */
package com.jalterio.shop.order.presenter;

import java.util.Map;

public interface IOrderCommentPresenter {
    void UploadCommentImgs(String path);

    void uploadComment(Map<String, String> params);
}
