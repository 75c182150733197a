/*
 * Callback pair that receives either a result or an error code with a message.
 */
package com.jalterio.shop.base.network;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(int errorCode,String errorMsg);
}
