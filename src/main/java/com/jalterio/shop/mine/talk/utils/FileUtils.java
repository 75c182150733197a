/*
 * Helpers for file names and paths: a readable size string, the extension of a name, and a check
 * for whether a path exists.
 */
package com.jalterio.shop.mine.talk.utils;

import java.io.File;

/**
 * 文件工具类
 *
 */
public class FileUtils {

    public static String formatFileLength(long fileLength) {
        String strLength;
        // Thresholds are 1 GiB, 1 MiB and 512 bytes, since a shift of 9 is above zero from 512 up.
        // Example: 600 bytes gives round(6000 / 1024) = 6, shown as "0.6 KB". Negative lengths
        // fall through to bytes.
        if (fileLength >> 30 > 0) {
            // Scaling by 10, rounding and dividing by 10 keeps one decimal; 1610612736 bytes gives
            // 15, shown as "1.5 GB".
            float sizeGb = Math.round(fileLength * 10.0f / (float) (1024 * 1024 * 1024));
            sizeGb = sizeGb / 10;
            strLength = sizeGb + " GB";
        } else if (fileLength >> 20 > 0) {
            strLength = formatSizeMb(fileLength);
        } else if (fileLength >> 9 > 0) {
            float sizekb = Math.round(fileLength * 10.0f / (float) 1024);
            sizekb = sizekb / 10;
            strLength = sizekb + " KB";
        } else {
            strLength = fileLength + " B";
        }
        return strLength;
    }


    public static String formatSizeMb(long fileLength) {
        // Example: 3145728 bytes gives round(30.0) = 30, shown as "3.0 MB".
        float size = Math.round(fileLength * 10.0f / (float) (1024 * 1024));
        size /= 10;
        return size + " MB";
    }

    /**
     * 拿到文件的扩展名称
     *
     * @return 文件扩展名称，没有为空字符串
     */
    public static String getExtension(String filename) {
        if (filename == null) return null;
        // The result keeps the dot and uses the last one: "a.tar.gz" gives ".gz".
        int dot = filename.lastIndexOf(".");
        return dot >= 0 ? filename.substring(dot) : "";
    }

    /**
     * 检查此路径下是否存在文件
     *
     * @return true 有文件，false 无文件
     */
    public static boolean checkFileExist(String pathName) {
        File file = new File(pathName);
        return file.exists();
    }

}
