/*
 * Sends a FlateShareContent to one social platform through ShareSDK, or copies its link to the
 * clipboard. share picks a branch by the integer code and fills that platform's ShareParams from
 * the content's fields. It then attaches a new listener and starts the share, and the listener
 * reports completion, error or cancellation by toast. The content's title field is never read
 * here: content serves as both title and text.
 */
package com.jalterio.shop.community.share;

import android.content.ClipboardManager;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.base.utils.GlobalUtil;

import java.util.HashMap;

public class FlateShareUtil {

    /**
     * Uses the application context rather than an Activity, so it can be called from anywhere in
     * the app; the link is trimmed first, and a null link throws NullPointerException at trim.
     */
    private static void copyLink(String url) {
        ClipboardManager cmb = (ClipboardManager) BenApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(url.trim());
    }


    /**
     * The start toast is shown for every code, unknown ones included, and codes outside the six
     * constants fall through the switch with no share. Each platform branch registers a fresh
     * BenPlatformActionListener before calling share, so the result toasts come from that
     * listener.
     */
    public static void share(FlateShareContent shareContent, int type) {


        GlobalUtil.shortToast("开始分享~");
        switch (type) {
            case FlateShareContent.SHARE_PLATFORM_TYPE_WECHAT_CHAT:
                final Wechat.ShareParams wsp = new Wechat.ShareParams();
                wsp.setShareType(Wechat.SHARE_WEBPAGE);
                // WeChat chat gets content as its title and the link only as the web page URL,
                // because the share type is SHARE_WEBPAGE.
                wsp.setTitle(shareContent.content);//标题
                wsp.setImageUrl(shareContent.sharePicUrl);
                wsp.setUrl(shareContent.link);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new BenPlatformActionListener());
                wechat.share(wsp);
                break;
            case FlateShareContent.SHARE_PLATFORM_TYPE_WECHAT_FRIEND:
                final WechatMoments.ShareParams msp = new WechatMoments.ShareParams();
                // Moments reuses the Wechat web-page share-type constant.
                msp.setShareType(Wechat.SHARE_WEBPAGE);
                // The two strings are joined with no separator, so content "abc" and link "xyz"
                // give the title "abcxyz"; a null field appears as the text "null".
                msp.setTitle(shareContent.content + shareContent.link); //朋友圈标题带URL
                msp.setText(shareContent.content);
                msp.setImageUrl(shareContent.sharePicUrl);
                msp.setUrl(shareContent.link);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(new BenPlatformActionListener());
                wechatMoments.share(msp);
                break;
            case FlateShareContent.SHARE_PLATFORM_TYPE_SINA:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo gets no separate URL here, so the link is appended straight to the text,
                // with no separator, in the same way as the Moments title.
                sp.setText(shareContent.content + shareContent.link);
                sp.setImageUrl(shareContent.sharePicUrl);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(new BenPlatformActionListener());
                // 执行图文分享
                weibo.share(sp);

                break;
            case FlateShareContent.SHARE_PLATFORM_TYPE_QQ:
                // QQ gets content as both title and text, and the link only as the target URL.
                QQ.ShareParams qsp = new QQ.ShareParams();
                qsp.setTitle(shareContent.content); //QQ标题不带URL
                qsp.setText(shareContent.content);
                qsp.setImageUrl(shareContent.sharePicUrl);
                qsp.setUrl(shareContent.link);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new BenPlatformActionListener());
                qq.share(qsp);
                break;
            case FlateShareContent.SHARE_PLATFORM_TYPE_QQ_ROOM:
                QZone.ShareParams zsp = new QZone.ShareParams();
                zsp.setTitle(shareContent.content); //QQ标题不带URL
                zsp.setTitleUrl(shareContent.link);  //QQ空间标题带URL
                zsp.setText(shareContent.content);
                zsp.setImageUrl(shareContent.sharePicUrl);
                // QZone gets the same link three times: as title URL, as site and as URL.
                zsp.setSite(shareContent.link);
                zsp.setUrl(shareContent.link);
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(new BenPlatformActionListener());
                qzone.share(zsp);
                break;
            case FlateShareContent.SHARE_PLATFORM_TYPE_COPY:
                // The success toast is shown before the copy runs, so it appears even if copyLink
                // throws.
                GlobalUtil.shortToast("复制链接成功");
                copyLink(shareContent.link);
                break;
        }
    }

    /**
     * Handles the callbacks ShareSDK makes after a share. Each outcome only shows a toast; the
     * platform, action code and result map are ignored.
     */
    static class BenPlatformActionListener implements PlatformActionListener {

        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            GlobalUtil.shortToast("分享成功");
        }

        public void onError(Platform platform, int i, Throwable throwable) {
            GlobalUtil.shortToast("分享失败");
        }

        public void onCancel(Platform platform, int i) {
            GlobalUtil.shortToast("取消分享");
        }
    }
}
