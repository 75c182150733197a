// Stand-in for the ShareSDK WeChat moments platform (cn.sharesdk.wechat.moments.WechatMoments),
// written from the app's callers. It only names the platform and its share parameters;
// authorize/share answer onError as every stand-in Platform does.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
