package com.jalterio.shop.order.ui;

/**
 * Callbacks after a comment upload; the String overload receives the path of an uploaded picture.
 */
public interface IOrderCommentView {

    void afterUploadComment();
    
    void afterUploadCommentView(String path);

}
