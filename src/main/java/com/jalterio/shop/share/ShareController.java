/*
 * Lazily creates one shared ShareController that holds the share targets shown to the user. There
 * are six entries: Weibo, WeChat chat, WeChat Moments, QQ, Qzone and copy link. Each entry has an
 * icon, a label and a platform-type constant from ShareContent. getInstance is synchronized, so
 * concurrent first calls still create only one instance.
 */
package com.jalterio.shop.share;

import com.jalterio.shop.R;
import com.jalterio.shop.share.model.ShareContent;
import com.jalterio.shop.share.model.ShareItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享逻辑
 */
public class ShareController {
    private static ShareController mShareController;
    private List<ShareItemEntity> shareItems;

    private ShareController(){
        shareItems=new ArrayList<>();
        // The list must exist before genSharePlatforms appends to it. Each later call of that
        // public method adds six more entries without clearing the list.
        genSharePlatforms();
    }
    public static synchronized ShareController getInstance(){
        if(mShareController ==null)
            mShareController=new ShareController();
        return mShareController;
    }

    /**
     * The order of these adds is the order the adapter shows the entries in. A tapped entry's
     * platformType is the value reported back to the click listener.
     */
    public void genSharePlatforms(){
        ShareItemEntity sina=new ShareItemEntity();
        sina.iconId= R.drawable.share_logo_sinaweibo;
        sina.platFormName="微博";
        sina.platformType=ShareContent.SHARE_PLATFORM_TYPE_SINA;
        shareItems.add(sina);

        ShareItemEntity wechat=new ShareItemEntity();
        wechat.iconId=R.drawable.share_logo_wechat;
        wechat.platFormName="微信";
        wechat.platformType=ShareContent.SHARE_PLATFORM_TYPE_WECHAT_CHAT;
        shareItems.add(wechat);

        ShareItemEntity wechatmoments=new ShareItemEntity();
        wechatmoments.iconId=R.drawable.share_logo_wechatmoments;
        wechatmoments.platFormName="朋友圈";
        wechatmoments.platformType=ShareContent.SHARE_PLATFORM_TYPE_WECHAT_FRIEND;
        shareItems.add(wechatmoments);

        ShareItemEntity qq=new ShareItemEntity();
        qq.iconId=R.drawable.share_logo_qq;
        qq.platFormName="QQ";
        qq.platformType=ShareContent.SHARE_PLATFORM_TYPE_QQ;
        shareItems.add(qq);

        ShareItemEntity qzone=new ShareItemEntity();
        qzone.iconId=R.drawable.share_logo_qzone;
        qzone.platFormName="QQ空间";
        qzone.platformType=ShareContent.SHARE_PLATFORM_TYPE_QQ_ROOM;
        shareItems.add(qzone);

        ShareItemEntity copy=new ShareItemEntity();
        copy.iconId=R.drawable.share_logo_copy;
        copy.platFormName="拷贝链接";
        copy.platformType=ShareContent.SHARE_PLATFORM_TYPE_COPY;
        shareItems.add(copy);
    }

    /**
     * Returns the live list, not a copy; ShareItemAdapter copies it into its own list.
     */
    public List<ShareItemEntity> getShareItems(){
        if(shareItems ==null){
            genSharePlatforms();
        }
        return shareItems;
    }
}
