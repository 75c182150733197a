/*
 * Keeps a recent-area history as one string in shared preferences. saveHistory writes each entity
 * as "name#id" followed by the separator, walking the list from its end, and getAreaKeyWords
 * splits the string back into entities, also walking from its end. Both sides cap the count at
 * MAX_HISTORY_NUM, and both rely on "," between entries and "#" inside an entry.
 */
package com.jalterio.shop.category.util;

import android.text.TextUtils;

import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.category.model.SelectAreaEntity;

import java.util.ArrayList;

public class SelectCityUtils {
    /**
     * Preference key under which the whole history string is stored.
     */
    private static String SELECT_AREA_KEYWORDS = "select_area_keywords";
    /**
     * Cap on stored and returned entries; it is public and not final, so a change affects both
     * saving and reading.
     */
    public static int MAX_HISTORY_NUM = 20;

    /**
     * 清除历史数据
     */
    public static void clearHistoryArea() {
        // An empty list takes saveHistory's size-zero branch and stores "", so the separator
        // passed here is never used.
        saveHistory(new ArrayList<SelectAreaEntity>(), ",");
    }

    /**
     * 查询搜索关键字
     */
    public static ArrayList<SelectAreaEntity> getAreaKeyWords() {

        ArrayList<SelectAreaEntity> keyWords = new ArrayList<>();
        // With no saved value the default "" is returned, and the method returns an empty list.
        String areaKeyWord = SharedPreferencesUtil.getString(SELECT_AREA_KEYWORDS, "");
        if (!TextUtils.isEmpty(areaKeyWord)) {
            String[] temp = areaKeyWord.split(",");
            if (temp.length > 0) {
                // Walks the pieces from last to first. saveHistory also writes in reverse, so a
                // round trip restores list order: [a,b,c] is stored as "c#..,b#..,a#..," and read
                // back as a, b, c.
                for (int i = (temp.length - 1); i >= 0 && i >= (temp.length - MAX_HISTORY_NUM); i--) {
                    // Empty pieces, such as those left by doubled separators, are skipped.
                    if (!temp[i].equals("")) {
                        String[] item = temp[i].split("#");
                        // Each piece must be "name#number": a piece without "#" makes item[1]
                        // throw, and a non-numeric id makes parseInt throw.
                        SelectAreaEntity selectAreaEntity = new SelectAreaEntity(item[0],Integer.parseInt(item[1]));
                        keyWords.add(selectAreaEntity);
                    }
                }
            }
        }
        return keyWords;
    }

    /**
     * 存储搜索记录
     *
     * @param list 传入搜索关键字数组
     */
    public static void saveHistory(ArrayList<SelectAreaEntity> list, String splitSymbol) {
        String targetString = "";
        StringBuilder sb = new StringBuilder(targetString);

        if (list.size() == 0) {
            SharedPreferencesUtil.saveString(SELECT_AREA_KEYWORDS, "");
        } else {
            // Keeps only the last MAX_HISTORY_NUM entries. With 25 entries and a cap of 20, i runs
            // from 24 down to 5, and entries 0 to 4 are dropped.
            for (int i = (list.size() - 1); i >= (list.size() - MAX_HISTORY_NUM) && i >= 0; i--) {
                // Every entry ends with the separator, including the last one. String.split drops
                // the trailing empty piece when the history is read.
                sb.append(list.get(i).propName + "#" + list.get(i).propId + splitSymbol);
            }
            SharedPreferencesUtil.saveString(SELECT_AREA_KEYWORDS, sb.toString());
        }
    }

}
