package com.jalterio.shop.base.utils;

import java.io.File;

public class FileUtils {
    /**
     * Reports whether a file or directory exists at the given path.
     */
    public static boolean checkFileExist(String path) {
        File file = new File(path);
        return file.exists();
    }
}
