/*
 * Shows one find-list entry as a cover image with play count, comment count and title, and plays
 * its video inline in a YoukuPlayerView when the cover or play icon is tapped. setData binds the
 * entry and stores the vid in PLAY_VID. onClick then reads isPlaying, PLAY_VID and the network
 * type, and either returns to the cover or starts playback, going through a confirmation dialog on
 * the fragment when the network check fails. showPlayView and MyPlayerListener keep the overlays
 * in step with isPlaying. The host forwards onPause, onResume, onDestroy and stopPlayVideo to the
 * player.
 */
package com.jalterio.shop.find.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.find.manager.FindManager;
import com.jalterio.shop.find.model.FindListBean;
import com.jalterio.shop.find.ui.FindFragment;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;
import com.youku.player.VideoDefinition;
import com.youku.player.base.PlayerErrorInfo;
import com.youku.player.base.PlayerListener;
import com.youku.player.base.YoukuPlayerView;

import java.util.HashMap;
import java.util.Map;

public class FindVideoView extends BenLinearLayout {
	@BindView(R.id.iv_find_video)
	ImageView find_Video_IV;
	@BindView(R.id.tv_video_num)
	TextView   video_num_TV;
	@BindView(R.id.ll_video_play_count_container)
	LinearLayout video_LL;
	@BindView(R.id.tv_video_title)
	TextView   video_title_TV;
	@BindView(R.id.rl_video_bottom)
	RelativeLayout video_bottom_RL;
	@BindView(R.id.tv_comment_num)
	TextView   comment_num_TV;
	@BindView(R.id.ll_adapter_item_find_comment_container)
	LinearLayout comment_LL;
	@BindView(R.id.iv_video_play)
	ImageView  video_Play_IV;
	@BindView(R.id.fr_player)
	YoukuPlayerView youkuPlayerView;
	@BindView(R.id.view)
	View       view;

	private FrameLayout.LayoutParams layoutParams;

	private FindManager           findManager;
	private SubscriberOnNextListener updateReadCallback;

	private FindListBean.FindBean findBean;

	/**
	 * Set only by setData(String). onClick skips playYoukuVideo while it is empty, though
	 * isPlaying still flips.
	 */
	private String PLAY_VID = ""; // 视频ID
	/**
	 * True means the cover, play icon, bottom bar and play-count row are hidden; showPlayView and
	 * MyPlayerListener.onComplete read it to set visibility.
	 */
	private boolean isPlaying = false; // 是否正在播放视频
	/**
	 * Used only for its FragmentManager to host the non-wifi dialog; when null, a tap that fails
	 * the network check does nothing further.
	 */
	private Fragment fragment; // 弹出Dialog，提示流量播放
	private OnPreVideoViewPlayListener onPreVideoViewPlayListener; // 播放视频前回调



	public FindVideoView(Context context) {
		super(context);
	}

	public FindVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		// Must run before ButterKnife.bind so that every bound id exists under this view.
		contentView = inflate(mContext, R.layout.view_find_video_view, this);
		ButterKnife.bind(this);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// Integer division, so a 1080-pixel-wide screen gives 37800 / 62 = 609 pixels of player
		// height.
		int videoHeight = width * 35 / 62;

		layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
		youkuPlayerView.setLayoutParams(layoutParams);
		findManager = new FindManager();

		updateReadCallback = new SubscriberOnNextListener() {
			@Override
			public void onNext(Object o) {

			}

			@Override
			public void onError(int code, String msg) {

			}
		};

	}

	/**
	 * For type 2 the audio field and for type 3 the video field is passed on as the vid, which
	 * also resets to the cover state; any other type keeps the previous PLAY_VID and isPlaying.
	 */
	public void setData(FindListBean.FindBean  findBean, FindFragment findFragment){
		this.fragment  = findFragment;
		this.findBean = findBean;

		// An empty image URL falls back to the bundled loading placeholder.
		if (!TextUtils.isEmpty(findBean.img)){
			BenImageLoader.displayImage(findBean.img,find_Video_IV);
		}
		else{
			BenImageLoader.displayImage(R.mipmap.loading_wait_ben,find_Video_IV);
		}

		video_num_TV.setText(TextUtils.isEmpty(findBean.plays+"") ? "0":((findBean.plays)+""));
		// Counts above 999 are capped: 1000 shows as 999+, while 999 shows as 999.
		if (findBean.commentCount> 999){
			comment_num_TV.setText("999+");
		}else{
			comment_num_TV.setText(String.valueOf(findBean.commentCount));
		}
		if (findBean.type == 2){
			this.setData(findBean.audio);
		}else if (findBean.type == 3){
			this.setData(findBean.video);
		}
		video_title_TV.setText(TextUtils.isEmpty(findBean.title) ? "":findBean.title);
	}

	/**
	 * Resets to the cover state before storing the vid, so a newly bound entry starts with its
	 * overlays visible.
	 */
	public void setData(String youku_VID){
		this.isPlaying = false;
		showPlayView();
		PLAY_VID = youku_VID;
	}

	public  void  setOnPreviewPlayListener(OnPreVideoViewPlayListener onPreViewPlayListener){
		this.onPreVideoViewPlayListener = onPreViewPlayListener;
	}

	@OnClick({R.id.iv_find_video, R.id.iv_video_play})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_find_video:
			case R.id.iv_video_play:
				// The tapped view's background is cleared on each tap, and the player listener is
				// then replaced with a new one.
				view.setBackgroundColor(getResources().getColor(R.color.transparent));

				initVideoView();

				// A tap while playing only restores the overlays and returns, without reporting a
				// read or touching the player.
				if (isPlaying){
					isPlaying = !isPlaying;
					showPlayView();
					return;
				}

				// Reported on each tap that tries to start playback, before the network check, so
				// it counts even if the dialog is later cancelled.
				updateReadCount();
				if (isNetworkConnected()) {
					isPlaying = !isPlaying;
					showPlayView();
					if (!TextUtils.isEmpty(PLAY_VID)){
						// The pre-play callback runs just before playYoukuVideo, so the host can
						// act before this view's playback begins.
						if (null != onPreVideoViewPlayListener){
							onPreVideoViewPlayListener.onPlay();
						}
						youkuPlayerView.playYoukuVideo(PLAY_VID);
					}
				} else {
					// Playback waits for the dialog's left button; the right button only dismisses
					// it and leaves isPlaying unchanged.
					if(fragment!=null){
						GeneralDialogFactory.showSimpleDialog(
								fragment.getFragmentManager(),
								"检测到您处于非wifi环境下,是否继续播放?",
								"继续播放",
								"取消",
								new DialogEntity.NormalButtonClickEvent() {
									@Override
									public void leftBtnClickEvent() {
										GeneralDialogFactory.dismissDialog();

										if (!TextUtils.isEmpty(PLAY_VID)) {
											if (null != onPreVideoViewPlayListener) {
												onPreVideoViewPlayListener.onPlay();
											}
											youkuPlayerView.playYoukuVideo(PLAY_VID);
										}
										isPlaying = !isPlaying;
										showPlayView();
									}

									@Override
									public void rightBtnClickEvent() {
										GeneralDialogFactory.dismissDialog();
									}
								});
					}
				}
				break;
		}
	}

	private void showPlayView() {
		find_Video_IV.setVisibility(isPlaying ?  View.GONE :View.VISIBLE);
		video_Play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		video_bottom_RL.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		video_LL.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
	}

	/**
	 * 更新浏览量
	 *
	 */
	private void updateReadCount() {
	    Map<String, String> params = new HashMap<>();
	    params.put("findId", String.valueOf(findBean.findId));
	    findManager.updateReadCount(params, new ProgressSubscriber<Object>(updateReadCallback, mContext, false));
	}

	/**
	 * 判断网络状态
	 *
	 */
	public boolean isNetworkConnected() {
		// Only a network type of 1 counts as connected here; any other value sends onClick down
		// the dialog path.
		if (GlobalUtil.getNetworkType() == 1) {
			return true;
		} else
			return false;
	}

	/**
	 * Each call disables orientation switching, asks for HD and installs a new MyPlayerListener.
	 */
	private void initVideoView() {
		if (youkuPlayerView != null) {
			youkuPlayerView.setUseOrientation(false);//关闭横竖屏切换
			youkuPlayerView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
			youkuPlayerView.setPlayerListener(new MyPlayerListener());
		}
	}

	/**
	 * 停止播放
	 */
	public void stopPlayVideo() {
		// The player is stopped and destroyed only when it reports playing, but the overlays are
		// restored either way.
		if (null != youkuPlayerView && youkuPlayerView.isPlaying()) {
			youkuPlayerView.stop();
			youkuPlayerView.onDestroy();
		}
		isPlaying = false;
		showPlayView();
	}

	public void onPause() {
		if (null != youkuPlayerView) {
			youkuPlayerView.onPause();
		}
	}

	public void onResume() {
		if (null == youkuPlayerView) {
			initVideoView();
		}
		youkuPlayerView.onResume();
	}

	public void onDestroy() {
		if (null != youkuPlayerView) {
			youkuPlayerView.onDestroy();
		}
	}

	/**
	 * Mirrors player events onto the overlays. Completion shows the cover, play icon and bottom
	 * bar again but leaves video_LL as it is. Loading or an error turns the backing view black
	 * until onLoaded makes it transparent.
	 */
	private class MyPlayerListener extends PlayerListener{
		@Override
		public void onComplete() {
			super.onComplete();
			isPlaying = false;
			find_Video_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			video_Play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			video_bottom_RL.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onError(int i, PlayerErrorInfo playerErrorInfo) {
			super.onError(i, playerErrorInfo);
			view.setBackgroundColor(getResources().getColor(R.color.black));
		}

		@Override
		public void onLoading() {
			super.onLoading();
			view.setBackgroundColor(getResources().getColor(R.color.black));
		}

		@Override
		public void onLoaded() {
			super.onLoaded();
			view.setBackgroundColor(getResources().getColor(R.color.transparent));
		}
	}

	/**
	 * 接口回调 在开始播放当前视频前调用
	 *
	 */
	public interface OnPreVideoViewPlayListener {
		void onPlay();
	}
}
