/*
 * Builds share-picture URLs by filling a picture id into URL templates from UrlConstants, and
 * picks the first URL out of a comma-separated list.
 */
package com.jalterio.shop.base.utils;

import android.text.TextUtils;

import com.jalterio.shop.constants.UrlConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PicUrlConvertUtil {
    private static PicUrlConvertUtil picUrlConvertUtil ;
    private final String PATTERN_FORMAT = "(.*)(\\.)(.*)";
    private Pattern picPattern = Pattern.compile(PATTERN_FORMAT);
    private Matcher picMatcher ;
    public static String WEBP = ".webp";
    public static String WEBP_FORMAT = "_w_";
    private PicUrlConvertUtil(){

    }

    /**
     * Lazily created shared instance; only getWebpUrl needs it, because the other helpers are
     * static.
     */
    public static PicUrlConvertUtil getInstance(){
        if(picUrlConvertUtil == null){
            picUrlConvertUtil = new PicUrlConvertUtil();
        }
        return  picUrlConvertUtil;
    }

    /**
     * 未做转换,始终返回null
     * @param curPicUrl
     * @return
     */
    public String getWebpUrl(String curPicUrl){
        return null ;
    }



    //=====================多平台图片====================

    /**
     * 获取微信或者微博或者选择保存时的图片
     * @param picId
     * @return
     */
    public static String getSharePicUrl(String picId){
        // String.format puts picId into the template's format specifier; the template is fetched
        // from UrlConstants on every call.
        return String.format(UrlConstants.getSharePicUrl(),picId);
    }
    public static String getWeiXinSharePicUrl(String picId){
        return String.format(
            UrlConstants.getWeiXinSharePicUrl(),
            picId);
    }

    public static String getWeiBoSharePicUrl(String picId) {
        return String.format(
            UrlConstants.getWeiBoSharePicUrl(),
            picId);
    }

    //======================取逗号分隔的图片地址中的第一个=====

    public static String getFirstImage(String imageUrls) {
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(imageUrls)) {
            return "";
        }
        if (imageUrls.indexOf(",") == -1) {
            return imageUrls;
        } else {
            // Returns the text before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg" and
            // ",b.jpg" gives an empty string.
            return imageUrls.substring(0, imageUrls.indexOf(","));
        }
    }

}
