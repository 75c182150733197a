package com.jalterio.shop.base.network;

/**
 * A reply whose success flag is false: carries the server's error code and message.
 */
public class ApiException extends RuntimeException {

    private final String errCode;

    public ApiException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
