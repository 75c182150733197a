/*
 * Exposes Java methods to page scripts in a BenRefreshWebView, using elsarex annotations to name
 * each method and its parameters. showPostDetail reports a FAILED status back through the script
 * callback and then shows a short toast.
 */
package com.jalterio.shop.widget;

import com.jalterio.shop.base.utils.GlobalUtil;

import elsarex.ResponseStatus;
import elsarex.annotation.JavaInterface4JS;
import elsarex.annotation.Param;
import elsarex.annotation.ParamCallback;
import elsarex.annotation.ParamResponseStatus;

public class JavaInterfaces4JS {
    private BenRefreshWebView webView;

    public JavaInterfaces4JS(BenRefreshWebView refreshWebView) {
        webView = refreshWebView;
    }

    @JavaInterface4JS("showPostDetail")
    public void showPostDetail(@Param("msg") String type, @ParamCallback ITestJSCallback jsCallback) {
        jsCallback.callbackResponse(ResponseStatus.FAILED);
        GlobalUtil.shortToast("打开发布详情页");
    }

    public interface IResponseStatusCallback {
        void callbackResponse(@ParamResponseStatus ResponseStatus status);
    }

    /**
     * Callback passed in by the script bridge; it can report a status alone or a status together
     * with a text value.
     */
    public interface ITestJSCallback extends IResponseStatusCallback {
        void callback(@ParamResponseStatus ResponseStatus status, @Param("text") String str);
    }
}
