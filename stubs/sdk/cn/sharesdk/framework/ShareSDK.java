// Stand-in for the ShareSDK entry point (cn.sharesdk.framework.ShareSDK, 2.x call shapes), written from
// the app's callers. No sharing or sign-in service exists on this machine: initSDK only remembers the
// context, and getPlatform always answers a Platform object (never null) whose authorize() and share()
// report onError to the listener on the main thread.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static Context appContext;
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Platform getPlatform(Context context, String name) {
        initSDK(context);
        return getPlatform(name);
    }

    /** One platform object per name; an unknown name still gets a platform carrying that name. */
    public static synchronized Platform getPlatform(String name) {
        String key = name == null ? "" : name;
        Platform platform = platforms.get(key);
        if (platform == null) {
            if (Wechat.NAME.equals(key)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(key)) {
                platform = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(key)) {
                platform = new SinaWeibo();
            } else if (QQ.NAME.equals(key)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(key)) {
                platform = new QZone();
            } else {
                platform = new Platform(key);
            }
            platforms.put(key, platform);
        }
        return platform;
    }
}
