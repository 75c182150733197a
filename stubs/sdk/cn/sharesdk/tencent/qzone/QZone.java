// Stand-in for the ShareSDK QZone platform (cn.sharesdk.tencent.qzone.QZone),
// written from the app's callers. It only names the platform and its share parameters;
// authorize/share answer onError as every stand-in Platform does.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
