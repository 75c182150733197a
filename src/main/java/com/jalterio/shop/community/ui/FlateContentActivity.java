/*
 * Shows one forum thread (the article plus its replies) in a pull-to-refresh list and acts as the
 * view for a FlateContentPresenter. On creation it binds views, builds the presenter and the list,
 * then reads the article id. The id comes either from a notice bundle or from a plain extra, and
 * only the plain-extra path records browsing history, and only when logged in. current_status
 * decides whether refresh, load-more and the update broadcast ask for every post or only the
 * host's posts. onload replaces the list, onloadmore appends to it, and the two insert callbacks
 * add items and step pageNo down toward zero. Replying, quoting, reporting and sharing do nothing
 * until articleAndContent has been delivered.
 */
package com.jalterio.shop.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.adapter.FlateContentAdapter;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.model.ReportModel;
import com.jalterio.shop.community.presenter.FlateContentPresenter;
import com.jalterio.shop.community.presenter.IFlateContentPresenter;
import com.jalterio.shop.share.model.MobShareUtils;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 所有帖子信息由这个页面控制和显示
 * 第一次访问，根据用户是否登录和跳转是否“非通知”访问（没有Bundle），拼写浏览历史
 * 第一次访问，根据跳转是“通知”访问（有Bundle），仅仅访问即可
 * <p>
 * 看回复时，滑动到底部，从尾部拼接评论
 */

public class FlateContentActivity extends BaseActivity implements IFlateContentView {

	/**
	 * Values of current_status that choose between the presenter's getAllFlate/getMoreAllFlate
	 * calls and its getLordFlate/getMoreLordFlate calls.
	 */
	public final static int ALL_FLATE = 1;
	public final static int LORD_FLATE = 2;

	@BindView(R.id.tv_title_bar_title)
	TextView title_TV;
	@BindView(R.id.tv_simple_title_bar_right_btn)
	ImageView right_IV;

	@BindView(R.id.tv_host)
	TextView host_TV;

	@BindView(R.id.ll_menu)
	LinearLayout menu_LL;

	@BindView(R.id.lrv_community_content)
	LRecyclerView content_LRV;

	@BindView(R.id.bll_content)
	BenLoadingLayout content_BLL;

	private FlateContentAdapter flateContentAdapter;
	private LRecyclerViewAdapter lRecyclerViewAdapter;

	@BindView(R.id.tv_host_comment_num)
	TextView num_comment_TV;

	private IFlateContentPresenter iFlateContentPresenter;
	/**
	 * Starts as ALL_FLATE and is changed only by tapping tv_host, so refresh, load-more and the
	 * broadcast reload all follow the last toggle.
	 */
	private int current_status = ALL_FLATE;

	/**
	 * Null until onload or onloadAbsoluteData delivers it, which is why share, report and reply
	 * check it before use.
	 */
	private FlateDetailBean.ArticleAndContent articleAndContent;
	/**
	 * May be set to null in initEvents when the extra is absent; every use that requests data
	 * first goes through TextUtils.isEmpty, which treats null and "" alike.
	 */
	private String articleId = "";
	/**
	 * Page number sent to insertForWardData as a string; the insert callbacks decrement it and
	 * clamp it at 0, so with a start of 1 one insert brings it to 0 and the next one stops further
	 * loading.
	 */
	private int pageNo = 1;
	/**
	 * Boxed flag that switches pull-to-refresh from reloading the thread to inserting an earlier
	 * page; onload clears it, and so does an insert that finds pageNo already at 0.
	 */
	private Boolean isNotice = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_content_flate);
		ButterKnife.bind(this);
		// Created before initLRV and initEvents because both use it, and initLRV runs before
		// initEvents so the adapter exists before the first request can deliver results.
		iFlateContentPresenter = new FlateContentPresenter(this);
		initRight();
		initLRV();
		initEvents();
	}

	private void initRight() {
		// The right title button stays hidden and disabled, so the menu toggle case in onClick is
		// not reached through it here.
		right_IV.setVisibility(View.INVISIBLE);
		right_IV.setEnabled(false);
	}


	@Override
	protected String[] listReceiveActions() {
		// The only action this screen listens for; onMessageReceive compares against the same
		// string.
		return new String[]{"action_update_flate_content"};
	}

	@Override
	protected void onMessageReceive(String action, Intent intent) {
		super.onMessageReceive(action, intent);
		// On the update broadcast, the thread is reloaded only once an article id is known, in
		// whichever mode the host toggle currently shows.
		if ("action_update_flate_content".equals(action)) {
			//更新当前的内容
			if (!TextUtils.isEmpty(articleId)) {
				if (current_status == ALL_FLATE) {
					iFlateContentPresenter.getAllFlate(articleId);
				} else if (current_status == LORD_FLATE) {
					iFlateContentPresenter.getLordFlate(articleId);
				}
			}
		}
	}

	private void initEvents() {
		// A notice bundle takes priority; when it is present, the plain extra is not read and no
		// history is added.
		Bundle notice_subject_bundle = getIntent().getBundleExtra("data_notice_for_flate");//来自通知
		if (notice_subject_bundle != null) {
			articleId = notice_subject_bundle.getString("articleId");
			if (!TextUtils.isEmpty(articleId)) {
				iFlateContentPresenter.getAllFlate(articleId);
			}
		} else { //不是来自通知
			// Non-notice entry: load the thread, then record history only for a logged-in user so
			// that anonymous visits are not sent to addHistory.
			articleId = getIntent().getStringExtra("data_to_flate_articleid");
			if (!TextUtils.isEmpty(articleId)) {
				iFlateContentPresenter.getAllFlate(articleId);
				//当文章ID不为空的时候 加入浏览历史
				if (AccountController.getInstance().isLogin()) { //保证已经登录
					iFlateContentPresenter.addHistory(articleId);
				}
			}
		}
	}


	private void initLRV() {
		flateContentAdapter = new FlateContentAdapter(this);
		lRecyclerViewAdapter = new LRecyclerViewAdapter(this, flateContentAdapter);
		content_LRV.setLayoutManager(new LinearLayoutManager(this));
		content_LRV.setAdapter(lRecyclerViewAdapter);
		// Pull-to-refresh and reaching the bottom both go to the presenter; the other scroll
		// callbacks are left empty.
		content_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
			@Override
			public void onRefresh() {
				// In notice mode, a pull asks for the earlier page pageNo (for example 1 becomes
				// "1"); onloadInsertData then inserts it and lowers pageNo.
				if (isNotice == true) {
					content_LRV.closeArrow();
					//需要加载某条帖子的某页（计算pageNo）数据
					iFlateContentPresenter.insertForWardData(articleId, pageNo + "");
				} else {
					//下拉刷新更新所有数据（当前状态全部数据或者仅仅楼主数据）
					if (current_status == ALL_FLATE) {
						// Normal pull reloads from the start in the current mode, and onload
						// replaces the whole list.
						iFlateContentPresenter.getAllFlate(articleId);
					} else if (current_status == LORD_FLATE) {
						iFlateContentPresenter.getLordFlate(articleId);
					}
				}
			}

			@Override
			public void onScrollUp() {

			}

			@Override
			public void onScrollDown() {

			}

			// Reaching the bottom requests the next chunk in the current mode, and onloadmore
			// appends it without clearing.
			@Override
			public void onBottom() {
				//加载更多内容
				//还要进行是否加载“全部”还是“楼主”的判断
				if (current_status == ALL_FLATE) {
					iFlateContentPresenter.getMoreAllFlate(articleId);
				} else if (current_status == LORD_FLATE) {
					iFlateContentPresenter.getMoreLordFlate(articleId);
				}
			}

			@Override
			public void onScrolled(int distanceX, int distanceY) {

			}

			@Override
			public void onScrollStateChanged(RecyclerView view, int newState) {

			}
		});
	}


	/**
	 * Dereferences articleAndContent without a check, so callers assign it first; it reveals the
	 * host toggle and shows the reply count as text.
	 */
	private void initParams() {
		host_TV.setVisibility(View.VISIBLE);
		title_TV.setText("主题");
		num_comment_TV.setText(articleAndContent.revertCount + "");
	}

	//all view with its !!!special!!! onclick
	@OnClick({R.id.rl_simple_title_bar_return, R.id.tv_simple_title_bar_right_btn,
			R.id.iv_fatie, R.id.iv_commu_comment, R.id.iv_commu_yinyong, R.id.iv_commu_police, R.id.rl_product_detail_share, R.id.ll_content_notice, R.id.tv_host})
	public void onClick(View v) {
		// Handles every view listed in the annotation by id; unknown ids fall to default and are
		// ignored.
		switch (v.getId()) {

			case R.id.rl_simple_title_bar_return:
				finish();
				break;
			case R.id.tv_simple_title_bar_right_btn:
				// Any state other than GONE, including INVISIBLE, counts as open and is closed.
				if (menu_LL.getVisibility() != View.GONE) {
					menu_LL.setVisibility(View.GONE);
				} else {
					menu_LL.setVisibility(View.VISIBLE);

				}
				break;
			//menu
			case R.id.iv_fatie:
				// Each write action sends a logged-out user to login and does nothing else; the
				// action is not resumed after login.
				if (!AccountController.getInstance().isLogin()) {
					AccountController.getInstance().goLogin(this, false);
				} else {//type 1 新主题
					Intent flate = new Intent();
					// PUBLISH_NOTE opens the reply screen as a new subject with no article attached,
					// so login is the only precondition.
					flate.putExtra("flate_publish_status", FlateReplyActivity.PUBLISH_NOTE);
					flate.setClass(FlateContentActivity.this, FlateReplyActivity.class);
					startActivity(flate);
				}
				break;
			case R.id.iv_commu_comment:   //评论
				if (!AccountController.getInstance().isLogin()) {
					AccountController.getInstance().goLogin(this, false);
				} else {
					goToFlateReply(FlateReplyActivity.ANSWER_NOTE);
				}
				break;
			case R.id.iv_commu_yinyong:
				if (!AccountController.getInstance().isLogin()) {
					AccountController.getInstance().goLogin(this, false);
				} else {
					goToFlateReply(FlateReplyActivity.QUOTE_NOTE);
				}
				break;
			case R.id.iv_commu_police:
				if (!AccountController.getInstance().isLogin()) {
					AccountController.getInstance().goLogin(this, false);
				} else {
					goToReport();
				}
				break;

			case R.id.rl_product_detail_share:
				if (articleAndContent != null) {
					MobShareUtils.sharePost(articleAndContent, FlateContentActivity.this);
				}
				break;

			case R.id.ll_content_notice:
				if (!AccountController.getInstance().isLogin()) {
					AccountController.getInstance().goLogin(this, false);
				} else {
					goToNotice();
				}
				break;
			case R.id.tv_host:
				// Toggling the host filter swaps the button style, flips current_status and
				// reloads; onload then clears the list, so posts from the old mode do not mix in.
				if (current_status == ALL_FLATE) {
					host_TV.setTextColor(getResources().getColor(R.color.color_c4));
					host_TV.setBackgroundDrawable(getResources().getDrawable(R.drawable.host_bg_select));
					current_status = LORD_FLATE;
					iFlateContentPresenter.getLordFlate(articleId);
				} else if (current_status == LORD_FLATE) {
					host_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
					host_TV.setBackgroundDrawable(getResources().getDrawable(R.drawable.host_bg));
					current_status = ALL_FLATE;
					iFlateContentPresenter.getAllFlate(articleId);
				}
				break;
			default:
				break;
		}
	}

	//跳转到通知页面
	private void goToNotice() {
		Intent notice = new Intent();
		notice.setClass(FlateContentActivity.this, CommunityNoticeActivity.class);
		startActivity(notice);
	}

	/**
	 * Reports the thread itself, using the "report_host" type and the article id as a string.
	 */
	private void goToReport() {
		if (articleAndContent == null) {
			return;
		}
		Intent report = new Intent();
		ReportModel reportModel = new ReportModel("report_host", articleAndContent.id + "");
		report.putExtra("community_report_subject", reportModel);
		report.setClass(FlateContentActivity.this, ReportActivity.class);
		startActivity(report);
	}

	/**
	 * The reply screen receives the status (answer or quote), flate_is_host set to true and the
	 * serialized article in one bundle, so it can show the article without fetching it again;
	 * nothing happens when no article has been loaded.
	 */
	private void goToFlateReply(int status) {
		if (articleAndContent != null) {
			Intent reply = new Intent();
			Bundle replyBundle = new Bundle();
			replyBundle.putInt("flate_publish_status", status);
			replyBundle.putBoolean("flate_is_host", true);
			replyBundle.putSerializable("flate_content", articleAndContent);
			reply.putExtra("flate_bundle_content", replyBundle);
			reply.setClass(FlateContentActivity.this, FlateReplyActivity.class);
			startActivity(reply);
		}
		//进入回复时，首先要有记载数据给回复页面
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu and only leaves the screen when the menu is already gone.
		if (menu_LL.getVisibility() != View.GONE) {
			menu_LL.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onload(List<BenAdapterItem> result, FlateDetailBean.ArticleAndContent article_active) {
		// Clears before setting so that a reload or a mode switch shows only the new result, and
		// resets notice mode back to normal refresh.
		flateContentAdapter.clearListData();
		isNotice = false;
		articleAndContent = article_active;
		initParams();
		content_BLL.showContentView();
		flateContentAdapter.setmAdapterDataItemList(result);
		lRecyclerViewAdapter.notifyDataSetChanged();
		// Ends the pull-to-refresh indicator started by onRefresh.
		content_LRV.refreshComplete();
	}

	@Override
	public void onloadmore(List<BenAdapterItem> moreData) {
		// Appends only; the list is not cleared and pageNo is not touched.
		flateContentAdapter.addMoreData(moreData);
	}

	@Override
	public void onloadAbsoluteData(List<BenAdapterItem> result, FlateDetailBean.ArticleAndContent article_active) {
		articleAndContent = article_active;
		initParams();
		content_BLL.showContentView();
		// Unlike onload, this keeps the existing items and inserts the new ones; pageNo steps
		// down, for example from 2 to 1, and once it is at 0 notice mode is switched off.
		if (pageNo <= 0) {
			pageNo = 0;
			isNotice = false;
		} else {
			pageNo--;
		}
		flateContentAdapter.insertData(result);

		content_LRV.scrollToPosition(9);
	}


	@Override
	public void onloadInsertData(List<BenAdapterItem> result) {
		// Same countdown as onloadAbsoluteData: for example pageNo 1 becomes 0, and the next
		// insert leaves it at 0 and sets isNotice to false.
		if (pageNo <= 0) {
			pageNo = 0;
			isNotice = false;
		} else {
			pageNo--;
		}
		flateContentAdapter.insertData(result);
		// Closes the refresh opened by the notice branch of onRefresh before scrolling.
		content_LRV.refreshComplete();
		content_LRV.scrollToPosition(10);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The adapter's preview and video players are optional, so each is null-checked before it
		// is stopped or paused.
		if (flateContentAdapter != null && flateContentAdapter.preview != null) {
			flateContentAdapter.preview.stopPlay();
		}
		if (flateContentAdapter != null && flateContentAdapter.homeVideoView != null) {
			flateContentAdapter.homeVideoView.onPause();
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the adapter's video view before the activity is torn down.
		if (flateContentAdapter != null && flateContentAdapter.homeVideoView != null) {
			flateContentAdapter.homeVideoView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (flateContentAdapter != null && flateContentAdapter.homeVideoView != null) {
			flateContentAdapter.homeVideoView.onResume();
		}
	}
}
