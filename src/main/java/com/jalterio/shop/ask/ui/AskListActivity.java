/*
 * Shows a product header and its list of buyer questions, and lets a logged-in user post a new
 * question. The product arrives as a serializable intent extra. onResume, pull-to-refresh and a
 * successful post each ask the presenter to load the question list by the product's SKU id, and
 * reaching the bottom asks it for more. Results come back through the IAskListView callbacks:
 * onLoadDataResult replaces the adapter's data and onLoadMoreQuestionList appends to it. Each data
 * change is announced on the LRecyclerViewAdapter wrapper, not on the inner adapter.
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
import com.jalterio.shop.ask.adapter.AskListAdapter;
import com.jalterio.shop.ask.model.QuestionListResultEntity;
import com.jalterio.shop.ask.model.QuestionOperationResultEntity;
import com.jalterio.shop.ask.presenter.AskPresenter;
import com.jalterio.shop.ask.presenter.IAskPresenter;
import com.jalterio.shop.ask.views.AskProductItemView;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 咨询列表界面
 */
public class AskListActivity extends BaseActivity implements IAskListView {

    // 标题文本框
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    // 关联的商品信息item
    @BindView(R.id.apiv_ask_list_product_item)
    AskProductItemView product_APIV;
    // 问题列表
    @BindView(R.id.lrv_ask_list_questions)
    LRecyclerView questionList_LRV;

    // 发布按钮
    @BindView(R.id.tv_ask_list_ask_button)
    TextView ask_TV;
    // 问题输入框
    @BindView(R.id.et_ask_list_question)
    EditText question_ET;

    // 保存着当前的商品信息实体
    private ProductDetailEntity detailEntity;

    // 问题列表适配器
    private AskListAdapter askListAdapter;
    /**
     * Created in initViews and used by onResume, refresh, paging and posting. onResume runs after
     * onCreate, so the presenter exists before the first load.
     */
    private IAskPresenter askPresenter;

    /**
     * Wraps askListAdapter for LRecyclerView; after the inner adapter's data changes, this wrapper
     * is the one notified.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_list);
        // Binding must come after setContentView because it looks up views in the layout just set,
        // and initViews then relies on those bound fields.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // detailEntity is null when the intent carried no extra under the expected key, and then
        // nothing is loaded. Loading here rather than in onCreate reloads the header and list each
        // time the screen comes back to the front.
        if (null != detailEntity) {
            product_APIV.setData(detailEntity);
            // 开始拉取问题列表
            askPresenter.doLoadQuestionList(detailEntity.productSkuId);
        }
    }

    /**
     * Reads the product under a fixed extra key; a missing extra leaves detailEntity null, which
     * onResume, onRefresh and onAskResult check before loading.
     */
    private void initData() {
        // 获取传递过来的商品信息
        detailEntity = (ProductDetailEntity) getIntent()
                .getSerializableExtra("data_for_ask_list_with_product_detail_entity");
    }

    private void initViews() {
        title_TV.setText(getResources().getString(R.string.ask_list_ask_button_text));
        askListAdapter = new AskListAdapter(this);
        askPresenter = new AskPresenter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, askListAdapter);
        questionList_LRV.setLayoutManager(new LinearLayoutManager(this));
        questionList_LRV.setAdapter(lRecyclerViewAdapter);
        // Only onRefresh (pull-down) and onBottom (end of list reached) do work; the other
        // callbacks are required by the listener interface and are left empty.
        questionList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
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
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                if (null != detailEntity) {
                    askPresenter.doLoadQuestionList(detailEntity.productSkuId);
                }
            }

            @Override
            public void onBottom() {
                askPresenter.doLoadMoreQuestion();
            }
        });
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_ask_list_ask_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_ask_list_ask_button:
                // Login is checked before the text, so a logged-out user is sent to log in even
                // with an empty box, and whatever was typed is left in place.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(this, false);
                    return;
                }
                // Whitespace-only input counts as empty: "   " trims to "" and only shows a toast.
                // The trimmed text is what gets posted.
                if (TextUtils.isEmpty(question_ET.getText().toString().trim())) {
                    GlobalUtil.shortToast("亲，还没输入任何内容哦~");
                    return;
                }
                askPresenter.doAskQuestion(question_ET.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadProductInfoResult(ProductDetailEntity entity) {

    }

    @Override
    public void onLoadDataResult(QuestionListResultEntity questionListResultEntity) {
        // Only a non-empty page replaces the list. A null or empty result leaves the current
        // items in place; the refresh always completes.
        if (null != questionListResultEntity && questionListResultEntity.result.size() > 0) {
            askListAdapter.setData(questionListResultEntity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        questionList_LRV.refreshComplete();
    }

    @Override
    public void onAskResult(QuestionOperationResultEntity questionOperationResultEntity) {
        // A null result or a missing product does nothing, so the typed question stays in the box.
        if (null != questionOperationResultEntity && null != detailEntity) {
            GlobalUtil.shortToast("发布成功");
            question_ET.setText("");
            GlobalUtil.hideKeyboard(question_ET);
            // Reloads the whole list by SKU id, the same request that onResume and pull-to-refresh
            // make.
            askPresenter.doLoadQuestionList(detailEntity.productSkuId);
        }
    }

    @Override
    public void onLoadMoreQuestionList(QuestionListResultEntity listResultEntity) {
        // A non-empty page is appended to what is already shown; a null or empty page marks the
        // list as having no more items.
        if (null != listResultEntity && listResultEntity.result.size() > 0) {
            askListAdapter.addMoreData(listResultEntity.result);
            lRecyclerViewAdapter.notifyDataSetChanged();
            questionList_LRV.refreshComplete();
        } else {
            questionList_LRV.setNoMore(true);
        }
    }
}
