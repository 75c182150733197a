// Stand-in for the ShareSDK Sina Weibo platform (cn.sharesdk.sina.weibo.SinaWeibo),
// written from the app's callers. It only names the platform and its share parameters;
// authorize/share answer onError as every stand-in Platform does.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
