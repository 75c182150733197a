/*
 * Shows one question with its paged answer list and a box for posting a reply. The question
 * arrives through one of three intent extras. When it comes from a message or from the user's own
 * question, only an id is known, so the full question is fetched first; otherwise a complete
 * QuestionEntity is passed in. Once the question is known, getData wires up the list and its
 * refresh and bottom-scroll hooks, initViews fills the header, and answer pages are loaded through
 * the presenter, whose callbacks arrive in the IAskDetailView methods here.
 */
package com.jalterio.shop.ask.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.adapter.ReplyListAdapter;
import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.ask.model.ReplyEntity;
import com.jalterio.shop.ask.model.ReplyListResultEntity;
import com.jalterio.shop.ask.presenter.AskDetailPresenter;
import com.jalterio.shop.ask.presenter.IAskDetailPresenter;
import com.jalterio.shop.ask.views.AskItemView;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.MyQuestionEntity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class AskDetailActivity extends BaseActivity implements IAskDetailView {
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.aiv_ask_detail_target_question)
    AskItemView question_AIV;
    @BindView(R.id.lrv_ask_detail_answer_list)
    LRecyclerView answerList_LRV;
    @BindView(R.id.et_ask_detail_question)
    EditText question_ET;
    @BindView(R.id.tv_ask_detail_ask_button)
    TextView ask_BT;

    private ReplyListAdapter listAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private IAskDetailPresenter askDetailPresenter;

    /**
     * Question being shown; null until it comes from the intent or from afterQuestionInfo, and
     * every answer reload checks it first.
     */
    private QuestionEntity questionEntity;
    /**
     * Set only when the screen is opened from the user's own question; initViews uses it to choose
     * the title.
     */
    MyQuestionEntity myQuestionEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail);
        ButterKnife.bind(this);
        // Created before initData, which calls into it straight away.
        askDetailPresenter = new AskDetailPresenter(this);
        initData();
    }

    private void initData() {
        //从消息点进来
        MyMessageEntity myMessageEntity = (MyMessageEntity) getIntent().getSerializableExtra("data_for_ask_answer_id");
        // Extras are checked in order and the first one present wins; the two id-only paths put
        // off list setup until afterQuestionInfo delivers the question.
        if (myMessageEntity != null) {
            askDetailPresenter.doQuestionDetailInfo(myMessageEntity.productQuestion.id);
        } else {
            myQuestionEntity = (MyQuestionEntity) getIntent().getSerializableExtra("data_for_ask_with_ques");
            if (myQuestionEntity != null) {
                // On the own-question path the post button is relabelled before the question is
                // fetched.
                ask_BT.setText("回答");
                askDetailPresenter.doQuestionDetailInfo(myQuestionEntity.id);

            } else {
                // With no extra at all this stays null: the list and header are still set up, but
                // refresh and resume never load answers.
                questionEntity = (QuestionEntity) getIntent().getSerializableExtra("data_for_ask_detail_with_question_entity");
                getData();
                initViews();
            }
        }

    }


    private void getData() {
        listAdapter = new ReplyListAdapter(this);
        // The list adapter is wrapped by LRecyclerViewAdapter, so later data changes are announced
        // on the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, listAdapter);
        answerList_LRV.setLayoutManager(new LinearLayoutManager(this));
        answerList_LRV.setAdapter(lRecyclerViewAdapter);
        answerList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh restarts from page 1, but only once the question is known.
                if (questionEntity != null) {
                    askDetailPresenter.doLoadAnswerList(questionEntity.id);
                }


            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
                // Reaching the bottom asks for the next page; the presenter picks the page number
                // from its own counter.
                askDetailPresenter.doLoadMoreAnswerList();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });

    }

    private void initViews() {
        // The own-question entry gets a fixed title; every other path uses the string resource.
        if (myQuestionEntity != null) {
            title_TV.setText("回答详情");

        } else {
            title_TV.setText(getResources().getString(R.string.ask_detail_title_tips));
        }
        if (questionEntity != null) {
            question_AIV.setData(questionEntity);

        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate, so on the direct-entity path this is the first answer load; each
        // later return to the screen reloads from page 1.
        if (questionEntity != null) {
            askDetailPresenter.doLoadAnswerList(questionEntity.id);

        }


    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_ask_detail_ask_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_ask_detail_ask_button:
                // Posting needs a signed-in user; otherwise the login screen opens and nothing is
                // sent.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(this,false);
                    break;
                }
                // Only an empty box is rejected; text made only of spaces is still posted.
                if (!TextUtils.isEmpty(question_ET.getText().toString())) {
                    askDetailPresenter.doPostQuestion(question_ET.getText().toString());
                } else
                    GlobalUtil.shortToast(getResources().getString(R.string.ask_list_question_content));

                break;
        }
    }


    @Override
    public void onLoadAnswerListResult(ReplyListResultEntity listResultEntity) {
        // A null page leaves the previous items on screen; the refresh always completes.
        if (listResultEntity != null && listResultEntity.result != null) {
            // Replaces the shown items rather than appending, because this callback always carries
            // a first page.
            listAdapter.setData(listResultEntity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        answerList_LRV.refreshComplete();
    }

    @Override
    public void onPostQuestionResult(ReplyEntity replyEntity) {
        // A reload needs questionEntity. After the box is cleared and the keyboard hidden, the
        // list is fetched again from page 1 so the new reply appears.
        if (replyEntity != null && questionEntity != null) {
            GlobalUtil.shortToast("发布成功");
            question_ET.setText("");
            GlobalUtil.hideKeyboard(question_ET);
            askDetailPresenter.doLoadAnswerList(questionEntity.id);
        }
    }


    @Override
    public void onLoadMoreAnswerListResult(ReplyListResultEntity listResultEntity) {
        // The refresh indicator is finished only when new items arrived; the presenter already
        // drops empty pages.
        if (listResultEntity != null && listResultEntity.result != null && listResultEntity.result.size() > 0) {
            listAdapter.addMoreData(listResultEntity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
            answerList_LRV.refreshComplete();
        }

    }

    /**
     * 根据问题ID加载的问题内容
     */
    @Override
    public void afterQuestionInfo(QuestionEntity o) {
        // Order matters: questionEntity must be set before getData and initViews read it, and the
        // list adapter must exist before the first page comes back.
        questionEntity = o;
        getData();
        initViews();
        askDetailPresenter.doLoadAnswerList(questionEntity.id);
    }
}
