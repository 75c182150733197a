/*
 * Dialog listing columns in a vertical RecyclerView. The adapter is made in onCreate, and the
 * layout is inflated and its views bound in onCreateView. onViewCreated then fills the list.
 * initDatas needs both the adapter and the bound view, so it relies on this lifecycle order.
 */
package com.jalterio.shop.community.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.community.adapter.ColumnListAdapter;
import com.jalterio.shop.community.model.ColumnSimpleEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseColumnDialogFragment extends DialogFragment {
    @BindView(R.id.rv_community_forums_list)
    RecyclerView forums_RV;

    private ColumnListAdapter columnListAdapter;
    private int columnId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnListAdapter = new ColumnListAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout parameters are not applied.
        View contentView = inflater.inflate(R.layout.dialog_community_choose_forum,null,false);
        ButterKnife.bind(this,contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initDatas();
    }

    /**
     * Builds ten placeholder entries with ids 0 to 9, one shared name and none selected. They go
     * to the adapter before it is attached with a linear layout manager.
     */
    private void initDatas(){
        List<ColumnSimpleEntity> columns = new ArrayList<>();
        for(int i=0;i<10;i++){
            ColumnSimpleEntity columnEntity = new ColumnSimpleEntity();
            columnEntity.columnId = i;
            columnEntity.forumName = "本乡同城1";
            columnEntity.isSelected = false;
            columns.add(columnEntity);
        }
        columnListAdapter.setDataItems(columns);
        forums_RV.setLayoutManager(new LinearLayoutManager(getActivity()));
        forums_RV.setAdapter(columnListAdapter);
    }
}
