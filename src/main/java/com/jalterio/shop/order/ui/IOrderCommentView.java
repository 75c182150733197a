package com.jalterio.shop.order.ui;

/**
 * Callbacks after a comment upload; the String overload receives an error message.
 */
public interface IOrderCommentView {

    void afterUploadComment();
    
    void afterUploadCommentView(String errorMsg);

}
