/*
 * Shows the selected column's name, or a no-column state, and opens ChooseColumnDialogFragment on
 * tap. setData switches which containers are visible and sets hasForum, which gates the
 * container's click. One dialog fragment is made in initViews and shown again on each tap.
 */
package com.jalterio.shop.community.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.BenLinearLayout;

public class ChooseColumnView extends BenLinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_forum_choose_forum_name)
    TextView forumName_TV;
    @BindView(R.id.ll_forum_choose_forum_name_container)
    LinearLayout forumNameContainer_LL;
    @BindView(R.id.ll_forum_choose_forum_no_forum_container)
    LinearLayout noForumContainer_LL;
    @BindView(R.id.ll_forum_choose_forum_right_container)
    LinearLayout rightContainer_LL;
    @BindView(R.id.rl_forum_choose_whole_container)
    RelativeLayout whole_RL;

    /**
     * Starts true, so taps open the dialog until setData gets an empty name.
     */
    boolean hasForum = true;

    private ChooseColumnDialogFragment chooseColumnDialogFragment;

    public ChooseColumnView(Context context) {
        super(context);
    }

    public ChooseColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_community_choose_forum, this);
        ButterKnife.bind(this);

        whole_RL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hasForum)
                    showChooseForumDialog();
            }
        });
        chooseColumnDialogFragment = new ChooseColumnDialogFragment();
    }

    public void setData(String columnName){
        // A null or empty columnName hides the name and right containers, shows the no-column one
        // and blanks the name text.
        hasForum = TextUtils.isEmpty(columnName)?false:true;
        forumNameContainer_LL.setVisibility(hasForum?View.VISIBLE:View.GONE);
        rightContainer_LL.setVisibility(hasForum?View.VISIBLE:View.GONE);
        noForumContainer_LL.setVisibility(!hasForum?View.VISIBLE:View.GONE);
        forumName_TV.setText(!hasForum?"":columnName);
    }

    private void showChooseForumDialog(){
        // Shows only from a BaseActivity and only when not already added; executing pending
        // transactions at once makes isAdded true immediately, so a quick second tap does not add
        // it twice.
        if(null!=chooseColumnDialogFragment && mContext instanceof BaseActivity && !chooseColumnDialogFragment.isAdded()) {
            chooseColumnDialogFragment.show(((Activity) mContext).getFragmentManager(), "choose_column");
            ((Activity) mContext).getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onClick(View view) {
        showChooseForumDialog();
    }
}
