package com.jalterio.shop.search.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.search.listeners.SearchJumper;
import com.jalterio.shop.search.utils.SearchUtils;
import com.jalterio.shop.widget.FlowLayout;

import java.util.ArrayList;

/**
 * Description：搜索条件页面, shows the search history as chips. A chip searches its word again, and
 * the delete row clears the history.
 */
public class SearchConditionFragment extends BaseFragment {

    @BindView(R.id.fl_search_condition)
    FlowLayout historyContainer_FL;
    @BindView(R.id.iv_search_condition_delete)
    ImageView delete_IV;

    private SearchJumper jumper;

    public void setJumper(SearchJumper jumper) {
        this.jumper = jumper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_condition, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshHistory();
    }

    /**
     * The activity only hides and shows this page, and each search writes the history, so the
     * chips are rebuilt whenever the page comes back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHistory();
        }
    }

    private void refreshHistory() {
        if (historyContainer_FL == null) {
            return;
        }
        historyContainer_FL.removeAllViews();
        ArrayList<String> words = SearchUtils.getSearchWordsFromSP(true);
        for (final String word : words) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_select_city_item,
                    historyContainer_FL, false);
            tv.setText(word);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumper != null) {
                        jumper.goToSearchResult(word);
                    }
                }
            });
            historyContainer_FL.addView(tv);
        }
        // The delete icon is shown only when there is something to delete.
        delete_IV.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rl_search_condition_delete)
    public void onClick() {
        SearchUtils.clearHistoryWords();
        refreshHistory();
    }
}
