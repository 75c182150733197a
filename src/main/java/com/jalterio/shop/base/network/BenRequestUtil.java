/*
 * Shares one Retrofit instance among all services and rebuilds it only when the resolved base URL
 * changes. build reads the URL on each call. When a rebuild is needed, it makes a fresh OkHttp
 * client with timeouts and a token-adding interceptor. It then creates the requested service proxy
 * from the cached Retrofit.
 */
package com.jalterio.shop.base.network;

import android.text.TextUtils;

import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.UrlConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every request carries the account's token in the "token" header.
 * The base URL is the system property shop.baseUrl when set, else UrlConstants.getBaseUrl().
 */
public class BenRequestUtil {

    public static final String HEADER_TOKEN = "token";

    /**
     * This field and retrofitBaseUrl form a pair. Both are touched only inside the synchronized
     * build, so concurrent callers never see one updated without the other.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized <T> T build(Class<T> service) {
        String baseUrl = System.getProperty("shop.baseUrl", UrlConstants.getBaseUrl());
        // Rebuilds on first use or when the resolved URL differs from the cached one, for example
        // after shop.baseUrl is set. Otherwise the existing client is reused.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            // The token is read for each request, not when the client is built. A
                            // sign-in or sign-out therefore applies to the next request without a
                            // rebuild. A null or empty token sends no header.
                            String token = AccountController.getInstance().getAccessToken();
                            if (!TextUtils.isEmpty(token)) {
                                request.header(HEADER_TOKEN, token);
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            // Retrofit rejects a base URL that does not end in "/", so both sources of baseUrl
            // must end that way.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }
}
