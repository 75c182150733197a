/*
 * Integer status codes for success, network failure, unknown error, empty results and no more
 * data.
 */
package com.jalterio.shop.base.network;

public class HttpConstants {
    public static final int SUCCESS = 0;
    public static final int NETERROR = -1000;
    public static final int UNKONWERROR = -1001;
    public static final int EMPTY = -3;
    public static final int NOMORE = -4;

}
