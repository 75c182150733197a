package com.jalterio.shop.community.view;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 名称 描述：富文本编辑时产生的临时图片的清理
 * Images picked for the editor are first compressed into the storage root under names like
 * "_20170801_153000compress" and uploaded from there. A copy whose upload failed or never
 * finished stays behind; deleteRichTextImage removes those copies.
 */
public class FileUtils {

    private static final Pattern RICH_TEXT_IMAGE = Pattern.compile("_\\d{8}_\\d{6}compress");

    private Context mContext;

    public FileUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Deletes the leftover compressed copies and returns how many were removed.
     */
    public int deleteRichTextImage() {
        int count = 0;
        File root = Environment.getExternalStorageDirectory();
        File[] files = root != null ? root.listFiles() : null;
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isFile() && RICH_TEXT_IMAGE.matcher(file.getName()).matches() && file.delete()) {
                count++;
            }
        }
        return count;
    }
}
