package com.jalterio.shop.mine.talk.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 MimeTypes
 * 根据后缀名字获取mime类型
 */
public class MimeTypes {

    private Map<String, String> mMimeTypes = new HashMap<String, String>();
    private Map<String, Integer> mIcons = new HashMap<String, Integer>();

    /**
     * The icon is stored under the extension exactly as given, while the MIME table stores it
     * lower-cased.
     */
    public void put(String mimeType, String extension, int iconResource) {
        put(mimeType, extension);
        mIcons.put(extension, iconResource);
    }

    public void put(String mimeType, String extension) {
        // Keys are matched against FileUtils.getExtension output, which includes the dot, so
        // entries must be added as ".pdf" rather than "pdf".
        extension = extension.toLowerCase();
        mMimeTypes.put(extension, mimeType);
    }

    /**
     * 得到 MimeType
     *
     * @param filename 文件名字
     */
    public String getMimeType(String filename) {
        String extension = FileUtils.getExtension(filename);
        if (extension.length() > 0) {
            MimeTypeMap map = MimeTypeMap.getSingleton();
            // substring(1) drops the leading dot; the case is left as in the file name.
            String mimetype = map.getMimeTypeFromExtension(extension.substring(1));
            if (mimetype != null) {
                return mimetype;
            }
        }
        // Fallback lookup: ".PDF" becomes ".pdf" to match keys lower-cased by put.
        extension = extension.toLowerCase();
        String mimetype = mMimeTypes.get(extension);
        return mimetype == null ? "*/*" : mimetype;
    }

    /**
     * 根据类别获取icon
     */
    public int getIcon(String mimetype) {
        Integer res = mIcons.get(mimetype);
        // 0 when no icon is registered under that key.
        return res == null ? 0 : res;
    }

}
