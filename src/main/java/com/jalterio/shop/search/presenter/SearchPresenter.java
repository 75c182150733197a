/*
 * Keeps the recent-keyword history for the search screen and forwards searches to the view. Each
 * search first reorders and trims the stored history, then asks the view to show results for that
 * keyword. The other interface actions do nothing here.
 */
package com.jalterio.shop.search.presenter;

import android.text.TextUtils;

import com.jalterio.shop.search.ui.ISearchView;
import com.jalterio.shop.search.utils.SearchUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements ISearchPresenter {
    private ISearchView searchView;

    private ArrayList<String> historyKeyWords;

    public SearchPresenter(ISearchView searchView) {
        this.searchView = searchView;
        historyKeyWords = new ArrayList<>();
    }

    /**
     * Rebuilds the history from SearchUtils.getSearchWordsFromSP(true) and moves the keyword to
     * the front, removing its first earlier copy. It then keeps at most
     * SearchUtils.MAX_HISTORY_NUM entries and hands the list to SearchUtils.sync with ',' as the
     * separator. For example, history [a,b,c] with keyword b becomes [b,a,c].
     */
    public void updateHistoryWords(String mKeyWord) {
        historyKeyWords.clear();
        historyKeyWords.addAll(SearchUtils.getSearchWordsFromSP(true));

        // An empty or null keyword leaves the order as it is, but the list is still trimmed and
        // synced.
        if (!TextUtils.isEmpty(mKeyWord)) {
            for (int i = 0; i < historyKeyWords.size(); i++) {
                if (historyKeyWords.get(i).equals(mKeyWord)) {
                    historyKeyWords.remove(i);
                    break;
                }
            }
            historyKeyWords.add(0, mKeyWord);
        }

        List<String> tempHistoryKeyWords = new ArrayList<String>();
        // With a limit of 3, [d,a,b,c] becomes [d,a,b]; a list within the limit leaves
        // tempHistoryKeyWords empty and is kept whole.
        if (historyKeyWords.size() > SearchUtils.MAX_HISTORY_NUM) {
            int i = 0;
            while (i < historyKeyWords.size() && i <= SearchUtils.MAX_HISTORY_NUM - 1) {
                tempHistoryKeyWords.add(historyKeyWords.get(i));
                i++;
            }
        }

        if (!tempHistoryKeyWords.isEmpty()) {
            historyKeyWords.clear();
            for (String keyWord : tempHistoryKeyWords) {
                historyKeyWords.add(keyWord);
            }
        }
        SearchUtils.sync(historyKeyWords, ",", true);

    }

    @Override
    public void doRequestSearchResult(String keyword) {
        updateHistoryWords(keyword);
        if (searchView != null){
            searchView.showSearchResult(keyword);
        }
    }

    @Override
    public void doSaveHistoryItem(String keyword) {
    }

    @Override
    public void doAddToCart(int prodId) {

    }

    @Override
    public void doLoadMoreSearchResult(String keyword){
    }

    @Override
    public void doLoadArticleSearch(String keyword) {

    }

    @Override
    public void doLoadMoreArticleSearch() {

    }
}
