/*
 * Stores search history or hot words in shared preferences as one comma-joined string, and opens
 * the search screen. sync writes up to MAX_HISTORY_NUM words newest-first, and
 * getSearchWordsFromSP reverses them again, so a list comes back in its original order.
 * clearHistoryWords calls sync with an empty list.
 */
package com.jalterio.shop.search.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.search.ui.SearchActivity;

import java.util.ArrayList;

public class SearchUtils {
    private static String SP_NODE_NAME_SEARCH_WORDS="history_str";
    private static String SP_KEY_SEARCH_HISTORY_WORDS="history";
    private static String SP_KEY_SEARCH_HOT_SEARCH_WORDS="hotwords";
    public static int MAX_HISTORY_NUM=20;

    /**
     * 清除历史记录
     */
    public static void clearHistoryWords(){
        // An empty list makes sync store "" under the history key, and that reads back as an empty
        // list.
        sync(new ArrayList<String>(),",",true);
    }

    /**
     * 获取搜索历史记录或者热词
     * @param isHistory 参数为真时，则获取历史记录，否则获取热词
     * @return 搜索历史记录（热词）
     */
    public static ArrayList<String> getSearchWordsFromSP(boolean isHistory){
        ArrayList<String> keyWords=new ArrayList<>();
        String words= SharedPreferencesUtil.getString(SP_NODE_NAME_SEARCH_WORDS,
                isHistory?SP_KEY_SEARCH_HISTORY_WORDS:SP_KEY_SEARCH_HOT_SEARCH_WORDS,"");
        if(!TextUtils.isEmpty(words)){
            String temp[]=words.split(",");
            if(temp.length>0){
                // Walks back from the last stored token, reading at most MAX_HISTORY_NUM tokens,
                // which undoes the reversal in sync. For example, the stored "c,b,a," splits to
                // [c,b,a] and comes back as [a,b,c]; split drops the trailing empty token.
                for(int i=temp.length-1;i>=0 && i>=temp.length-MAX_HISTORY_NUM;i--){

                    // Skips empty tokens left by doubled separators.
                    if(!temp[i].equals("")){
                        keyWords.add(temp[i]);
                    }
                }
            }
        }
        return keyWords;
    }

    /**
     * 同步搜索历史记录（热词）
     * @param words 要保存的词
     * @param splitSymbol 分割字符
     * @param isHistory 是否是搜索历史词 否则是热搜词
     */
    public static void sync(ArrayList<String> words, String splitSymbol, boolean isHistory){
        String targetString = "";
        StringBuilder sb = new StringBuilder(targetString);
        if(words.size()==0){
            SharedPreferencesUtil.saveString(SP_NODE_NAME_SEARCH_WORDS, isHistory ? SP_KEY_SEARCH_HISTORY_WORDS : SP_KEY_SEARCH_HOT_SEARCH_WORDS, "");
        }else{
            // Writes the last MAX_HISTORY_NUM words, starting from the end, each followed by
            // splitSymbol. With 25 words, only indices 24 down to 5 are written. The reader splits
            // only on ",".
            for (int i = words.size() - 1; i >= words.size() - MAX_HISTORY_NUM && i >= 0; i--) {
                sb.append(words.get(i) + splitSymbol);
            }
            SharedPreferencesUtil.saveString(SP_NODE_NAME_SEARCH_WORDS, isHistory ? SP_KEY_SEARCH_HISTORY_WORDS : SP_KEY_SEARCH_HOT_SEARCH_WORDS, sb.toString());
        }

    }

    /**
     * 跳转到搜索界面,使用默认搜索类型
     * @param context
     */
    public static void goToSearch(Context context){
        goToSearch(context,SearchActivity.SEARCH_TYPE_PRODUCT);
    }
    /**
     * 跳转到搜索界面
     * @param context
     */
    public static void goToSearch(Context context,int searchType){
        Intent intent=new Intent();
        intent.putExtra("data_for_search_view_search_type",searchType);
        intent.setClass(context,SearchActivity.class);
        context.startActivity(intent);
    }
}
