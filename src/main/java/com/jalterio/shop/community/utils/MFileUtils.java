package com.jalterio.shop.community.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 名称 描述：存储卡目录工具
 */
public class MFileUtils {

    /**
     * The external storage root when it is mounted, otherwise the app's own files directory.
     * There is no trailing separator; callers append their own path.
     */
    public static String getSDCardRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Creates the directory at relPath under the external storage root (with all missing parents)
     * and returns it. Callers use it only when external storage is mounted.
     */
    public static File creatSDDir(String relPath) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + relPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
