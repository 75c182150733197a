package elsarex;

/**
 * 响应状态: sent to JS as "status" (code) and "msg" with every answer.
 */
public enum ResponseStatus {
    OK(1, "成功"),
    FAILED(0, "失败"),
    FAILED_METHOD_NOT_DEFINED(-1, "接口不存在"),
    FAILED_PARAM_ERROR(-2, "参数错误");

    private final int status;
    private final String msg;

    ResponseStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
