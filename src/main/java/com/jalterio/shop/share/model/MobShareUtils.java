/*
 * Builds ShareContent for products, group-buy items, group orders, posts and the app download
 * page, and passes it to ShareWindowDialogFragment as a serializable argument. share then sends
 * that content to the chosen platform through ShareSDK, or copies the link. Every ShareSDK call
 * registers the same BenPlatformActionListener. That listener turns complete, error and cancel
 * into message codes 1, 2 and 3, which MyHandler shows as toasts. The static builders need no
 * instance; share and the callback path go through the single instance from getInstance.
 */
package com.jalterio.shop.share.model;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.share.ui.ShareWindowDialogFragment;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 基于ShareSDK的分享工具
 */
public class MobShareUtils {
    private static MobShareUtils instance;
    private MobShareUtils(){

    }

    /**
     * Lazily creates the single instance. Its handler field uses the no-argument Handler
     * constructor, so the first call must come from a thread with a Looper. That thread then shows
     * every result toast.
     */
    public static MobShareUtils getInstance(){
        if(instance==null){
            instance=new MobShareUtils();
        }
        return instance;
    }

    /** 分享产品 */
    public static void shareProduct(ProductDetailEntity productDetailEntity, Activity activity) {
        ShareWindowDialogFragment shareDialog = new ShareWindowDialogFragment();
        // The dialog is shown only for a non-null entity; null input shows nothing.
        if (productDetailEntity != null) {
            ShareContent shareContent = new ShareContent();
            // The title fills the product's name into the share_product_content format string, and
            // the content reuses the title.
            shareContent.title =String.format(BenApplication.getInstance().getResources().getString(R.string.share_product_content),productDetailEntity.product.name);
            shareContent.content = shareContent.title;
            // The image URL is the image host plus the first image that PicUrlConvertUtil takes
            // from imageUrls.
            shareContent.sharePicUrl = UrlConstants.getImageHost() + PicUrlConvertUtil.getFirstImage(productDetailEntity.product.imageUrls);
            shareContent.link=UrlConstants.getProductShareUrlHost()+productDetailEntity.productSkuId;
            Bundle bundle = new Bundle();
            // Every builder passes the content under this same argument key. This works because
            // ShareContent is Serializable.
            bundle.putSerializable("data_for_share_dialog_share_content", shareContent);
            shareDialog.setArguments(bundle);
            shareDialog.show(activity.getFragmentManager(), "share");
        }
    }

    /** 分享团购产品*/
    public static void shareGroupProduct(GroupProductDetailEntity groupProductDetailEntity, Activity activity) {
        ShareWindowDialogFragment shareDialog = new ShareWindowDialogFragment();
        if (groupProductDetailEntity != null) {
            ShareContent shareContent = new ShareContent();
            // Group products use the share_group_product_content format with their title. The
            // image and link are built from imgUrl and id.
            shareContent.title =String.format(BenApplication.getInstance().getResources().getString(R.string.share_group_product_content),groupProductDetailEntity.title);
            shareContent.content = shareContent.title;
            shareContent.sharePicUrl = UrlConstants.getImageHost() +groupProductDetailEntity.imgUrl;
            shareContent.link=UrlConstants.getGroupShareUrlHost()+groupProductDetailEntity.id;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_for_share_dialog_share_content", shareContent);
            shareDialog.setArguments(bundle);
            shareDialog.show(activity.getFragmentManager(), "share");
        }
    }

    /** 分享团购活动*/
    public static void shareGroupActivity(GroupOrderInfoEntity groupOrderInfoEntity, Activity activity) {
        ShareWindowDialogFragment shareDialog = new ShareWindowDialogFragment();
        if (groupOrderInfoEntity != null) {
            ShareContent shareContent = new ShareContent();
            // Reuses share_group_product_content with the homeGroupBuy title, so the text matches
            // shareGroupProduct.
            shareContent.title = String.format(BenApplication.getInstance().getResources().getString(R.string.share_group_product_content), groupOrderInfoEntity.homeGroupBuy.title);
            shareContent.content = shareContent.title;
            shareContent.sharePicUrl = UrlConstants.getImageHost() + groupOrderInfoEntity.homeGroupBuy.imgUrl;
            // The link uses the first deal's dealId, so orderDealList must be non-null and
            // non-empty or this line throws.
            shareContent.link = UrlConstants.getGroupActivityUrlHost() + groupOrderInfoEntity.orderDealList.get(0).dealId;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_for_share_dialog_share_content", shareContent);
            shareDialog.setArguments(bundle);
            shareDialog.show(activity.getFragmentManager(), "share");
        }
    }

    /** 分享帖子*/
    public static void sharePost(FlateDetailBean.ArticleAndContent post, Activity activity) {
        ShareWindowDialogFragment shareDialog = new ShareWindowDialogFragment();
        if (post != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = post.title;
            /** 设置分享内容和分享图片*/
            if(post.articleContents!=null && post.articleContents.size()>0){
                 for(FlateDetailBean.ArticleAndContent.ArticleContentsBean b : post.articleContents){
                     if("0".equals(b.type)){
                         shareContent.content=b.content;
                         break;
                     }
                 }
                for(FlateDetailBean.ArticleAndContent.ArticleContentsBean b : post.articleContents){
                    if("1".equals(b.type)){
                        String tmp=b.content;
                        // Cuts everything after the last ".jpg", so "pic/a.jpg?w=200" becomes
                        // "pic/a.jpg". A path without ".jpg" is kept whole.
                        int index=b.content.lastIndexOf(".jpg");
                        if(index>-1){
                            tmp=b.content.substring(0,index+4);
                        }
                        // A URL that starts with "http" is used as is; any other path gets the
                        // image host in front.
                        shareContent.sharePicUrl = tmp.startsWith("http") ? tmp : UrlConstants.getImageHost() + tmp;
                        break;
                    }
                }
            }

            // The post link is the community host followed by the post id.
            shareContent.link = UrlConstants.getCommunityHost() + post.id;

            Bundle bundle = new Bundle();
            bundle.putSerializable("data_for_share_dialog_share_content", shareContent);
            shareDialog.setArguments(bundle);
            shareDialog.show(activity.getFragmentManager(), "share");
        }
    }

    /**
     * Shares fixed app-download content that does not depend on any entity, so it always shows the
     * dialog.
     */
    public static void shareDownload(Activity activity) {
        ShareWindowDialogFragment shareDialog = new ShareWindowDialogFragment();
        ShareContent shareContent = new ShareContent();
        shareContent.title ="乡味小铺-来自家乡的味道";
        shareContent.content ="让每一位远漂游子重温本乡之味";
        shareContent.sharePicUrl="http://img.shop.example/product/adaef6ec-d8a9-4596-8be1-84c6d31a5f24QQ20170320113615.png";
        shareContent.link="http://act.shop.example/recommendApp/index.html";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_for_share_dialog_share_content", shareContent);
        shareDialog.setArguments(bundle);
        shareDialog.show(activity.getFragmentManager(), "share");
    }


    /**
     * 拷贝url
     * @param url
     */
    private static void copyLink(String url){
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) BenApplication.getInstance().getSystemService(BenApplication.getInstance().CLIPBOARD_SERVICE);
        // Trims surrounding whitespace before putting the link on the clipboard; a null link would
        // throw here.
        cmb.setText(url.trim());
    }

    /**
     * One listener and one handler serve every platform, so every share result ends up in the same
     * toast path.
     */
    private BenPlatformActionListener shareCallback = new BenPlatformActionListener();
    /** 收到回调 */
    private MyHandler handler = new MyHandler();

    public void share(ShareContent shareContent, int platformtype) {
        // This toast appears before the switch, even for copy-link. A type outside the six
        // constants does nothing more.
        GlobalUtil.shortToast("开始分享~");
        switch (platformtype) {
            case ShareContent.SHARE_PLATFORM_TYPE_WECHAT_CHAT:
                /** 微信好友 */
                Wechat.ShareParams wsp = new Wechat.ShareParams();
                // 网页类型分享
                wsp.setShareType(4);
                wsp.setTitle(shareContent.title);
                wsp.setText(shareContent.content);
                wsp.setImageUrl(shareContent.sharePicUrl);
                wsp.setUrl(shareContent.link);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // The listener is attached before share() so that the platform's results reach
                // notifyResult.
                wechat.setPlatformActionListener(shareCallback);
                wechat.share(wsp);
                break;
            case ShareContent.SHARE_PLATFORM_TYPE_WECHAT_FRIEND:
                /** 微信朋友圈*/
                WechatMoments.ShareParams msp = new WechatMoments.ShareParams();
                // 网页类型分享
                msp.setShareType(4);
                msp.setTitle(shareContent.title);
                msp.setText(shareContent.content);
                msp.setImageUrl(shareContent.sharePicUrl);
                msp.setUrl(shareContent.link);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(shareCallback);
                wechatMoments.share(msp);
                break;
            case ShareContent.SHARE_PLATFORM_TYPE_SINA:
                /** 新浪微博*/
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo takes a single text field: at most the first 30 characters of the content,
                // with the link appended. For example, 45 characters of content become 30
                // characters plus the link. Empty content sends a single space and no link.
                if(!TextUtils.isEmpty(shareContent.content))
                     sp.setText((shareContent.content.length()>30? shareContent.content.substring(0,30) : shareContent.content)+ shareContent.link);
                else
                    sp.setText(" ");
                sp.setImageUrl(shareContent.sharePicUrl);
                Platform weibo = ShareSDK.getPlatform (SinaWeibo.NAME);
                weibo.setPlatformActionListener(shareCallback);
                weibo.share(sp);
                break;
            case ShareContent.SHARE_PLATFORM_TYPE_QQ:
                /** qq好友*/
                QQ.ShareParams qsp = new QQ.ShareParams();
                /** 设置分享参数*/
                qsp.setTitle(shareContent.title);
                qsp.setText(shareContent.content);
                qsp.setImageUrl(shareContent.sharePicUrl);
                qsp.setUrl(shareContent.link);
                // QQ receives the link as both the URL and the title URL.
                qsp.setTitleUrl(shareContent.link);
                Platform qq = ShareSDK.getPlatform (QQ.NAME);
                qq.setPlatformActionListener(shareCallback);
                qq.share(qsp);
                break;
            case ShareContent.SHARE_PLATFORM_TYPE_QQ_ROOM:
                /** qzone*/
                QZone.ShareParams zsp = new QZone.ShareParams();
                zsp.setTitle(shareContent.title);
                zsp.setTitleUrl(shareContent.link); // 标题的超链接
                zsp.setText(shareContent.content);
                zsp.setImageUrl(shareContent.sharePicUrl);
                // Qzone receives the link as the title link, the site and the URL.
                zsp.setSite(shareContent.link);
                zsp.setUrl(shareContent.link);
                Platform qzone = ShareSDK.getPlatform (QZone.NAME);
                qzone.setPlatformActionListener(shareCallback);
                qzone.share(zsp);
                break;
            case ShareContent.SHARE_PLATFORM_TYPE_COPY:
                // The success toast is shown before copyLink runs.
                GlobalUtil.shortToast("复制链接成功");
                copyLink(shareContent.link);
                break;
        }
    }

    /**
     * Maps the three ShareSDK outcomes to codes 1 to 3 and ignores the platform, action and data
     * arguments.
     */
    class BenPlatformActionListener implements PlatformActionListener{
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            notifyResult(1);
        }
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            notifyResult(2);
        }
        @Override
        public void onCancel(Platform platform, int i) {
            notifyResult(3);
        }
    }

    /**
     * Posting through the handler moves the toast onto the handler's thread, whatever thread the
     * callback arrives on.
     */
    private void notifyResult(int status) {
        Message msg = Message.obtain();
        msg.what = status;
        handler.sendMessage(msg);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code other than 1 to 3 shows nothing.
            switch (msg.what) {
                case 1:
                    Toast.makeText(BenApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(BenApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(BenApplication.getInstance(), "取消分享", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
