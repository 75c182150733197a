package com.jalterio.shop.base.network;

import com.jalterio.shop.base.HttpResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Base of the managers: runs a request on the IO thread and answers on the main thread.
 */
public class BaseManager {

    protected void toSubscribe(Observable o, Subscriber s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Unwraps the envelope: gives its data (null too) when success is set, else an error with the
     * server's message.
     */
    public class HttpResultFunc<T> implements Func1<HttpResponse<T>, T> {
        @Override
        public T call(HttpResponse<T> response) {
            if (!response.isSuccess()) {
                throw new ApiException(response.errCode, response.message);
            }
            return response.data;
        }
    }
}
