/*
 * Generic server response envelope; isNullData is true for any hasData other than 1, such as 0.
 */
package com.jalterio.shop.base;

public class HttpResponse<T> {
    public boolean success;
    public T data;
    public int hasData;
    public String errCode;
    public String message;

    public boolean isSuccess(){
        return success;
    }
    public boolean isNullData(){
        return hasData !=1;
    }
}
