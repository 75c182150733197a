// Stand-in for the ShareSDK WeChat friends platform (cn.sharesdk.wechat.friends.Wechat),
// written from the app's callers. It only names the platform and its share parameters;
// authorize/share answer onError as every stand-in Platform does.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
