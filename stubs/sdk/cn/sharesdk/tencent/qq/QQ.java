// Stand-in for the ShareSDK QQ platform (cn.sharesdk.tencent.qq.QQ),
// written from the app's callers. It only names the platform and its share parameters;
// authorize/share answer onError as every stand-in Platform does.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
