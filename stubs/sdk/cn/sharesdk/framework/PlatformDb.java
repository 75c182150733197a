// Stand-in for ShareSDK's stored platform data (cn.sharesdk.framework.PlatformDb), written from the
// app's callers. No sign-in ever succeeds on this machine, so it answers an empty token and user id.
package cn.sharesdk.framework;

public class PlatformDb {

    private String token = "";
    private String userId = "";

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
