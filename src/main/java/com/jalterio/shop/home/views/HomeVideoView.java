/*
 * Shows a video card with a title, cover image and play button, and plays a Youku video in place
 * when the cover or button is tapped. Each setData overload takes a title, a cover URL and a video
 * id from a different model and passes the id to setData(String), which stores it in PLAY_VID. On
 * the first click, a YoukuPlayerView is created inside the frame; each click that starts playback
 * hides the cover views and plays PLAY_VID. MyPlayerListener restores the cover when playback
 * completes and tints the overlay view while loading or on error.
 */
package com.jalterio.shop.home.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.community.model.CommunityHomeSearchModel;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.model.CommuntiyHistoryModel;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.model.FlateListBean;
import com.jalterio.shop.community.model.MySubjectModel;
import com.jalterio.shop.home.model.HomeProjectEntity;
import com.youku.player.VideoDefinition;
import com.youku.player.base.PlayerErrorInfo;
import com.youku.player.base.PlayerListener;
import com.youku.player.base.YoukuPlayerView;

public class HomeVideoView extends BenLinearLayout {
	@BindView(R.id.fr_player)
	FrameLayout player_FR;
	/**
	 * Not bound from the layout, so it stays null until the first click builds it, and
	 * stopPlayVideo sets it back to null; every use checks for null first.
	 */
	YoukuPlayerView video_youku;

	@BindView(R.id.tv_home_project_video_title)
	TextView videoTitle_TV;
	@BindView(R.id.iv_home_project_video_main)
	ImageView cover_IV;
	@BindView(R.id.iv_home_project_video_play)
	ImageView play_IV;

	@BindView(R.id.view)
	View view;

	private boolean isPlaying = false;

	public HomeVideoView(Context context) {
		super(context);
	}

	public HomeVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		contentView = inflate(mContext, R.layout.view_home_video, this);
		ButterKnife.bind(this);
	}

	/**
	 * Has an effect only once a player exists: before the first click video_youku is null and the
	 * call returns at once. Otherwise it attaches the activity and applies the same HD preference
	 * and listener that onClick sets.
	 */
	public void initYouku(Activity activity) {
		if (video_youku == null) {
			return;
		}
		video_youku.attachActivity(activity);
		video_youku.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
		video_youku.setPlayerListener(new MyPlayerListener());
	}

	// Content type "1" holds the cover image, type "3" the video id.
	public void setData(MySubjectModel.MySubjctItemModel entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);
			// Entries are applied in list order, so if two type "3" entries appear, the later id
			// is the one left in PLAY_VID; covers are replaced the same way.
			for (MySubjectModel.MySubjctItemModel.MySubjectItemContent articleContent : entity.articleContents) {
				if (articleContent.type.equals("1")) {
					BenImageLoader.displayImage(false, articleContent.content, cover_IV);
				} else if (articleContent.type.equals("3")) {
					setData(articleContent.content);
				}
			}
		}
	}

	public void setData(FlateListBean.FlateListItemModel entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);
			for (FlateListBean.FlateListItemModel.FlateListItemModelItem articleContent : entity.articleContents) {
				if (articleContent.type.equals("1")) {
					BenImageLoader.displayImage(false, articleContent.content, cover_IV);
				} else if (articleContent.type.equals("3")) {
					setData(articleContent.content);
				}
			}
		}
	}
	/**
	 * Takes a single content entry rather than a list, so each call sets either the cover or the
	 * video id, and the title is written in both cases.
	 */
	public void setData(FlateDetailBean.ArticleAndContent.ArticleContentsBean entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);
			if (entity.type.equals("1")) {
				BenImageLoader.displayImage(false, entity.content, cover_IV);
			} else if (entity.type.equals("3")) {
				setData(entity.content);
			}
		}
	}

	public void setData(CommuntiyHistoryModel.HistoryItemModel entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);

			for (CommuntiyHistoryModel.HistoryItemModel.HisotryItemContent articleContent : entity.articleContents) {
				if (articleContent.type.equals("1")) {
					BenImageLoader.displayImage(false, articleContent.content, cover_IV);
				} else if (articleContent.type.equals("3")) {
					setData(articleContent.content);
				}
			}
		}
	}

	public void setData(CommunityHomeSearchModel.SearchItem entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);
			for (CommunityHomeSearchModel.SearchItemModel articleContent : entity.articleContents) {
				if (articleContent.type.equals("1")) {
					BenImageLoader.displayImage(false, articleContent.content, cover_IV);
				} else if (articleContent.type.equals("3")) {
					setData(articleContent.content);
				}
			}
		}
	}

	/**
	 * Only the first image in entity.img becomes the cover. A null or empty list keeps the
	 * previous cover, and an empty video keeps the previous PLAY_VID.
	 */
	public void setData(HomeProjectEntity entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);

			if (entity.img != null && entity.img.size() > 0) {
				BenImageLoader.displayImage(false, entity.img.get(0).imgUrl, cover_IV);
			}
			if (!TextUtils.isEmpty(entity.video)) {
				setData(entity.video);
			}
		}
	}

	public void setData(CommunityProjectItemEntity entity) {
		if (entity != null) {
			videoTitle_TV.setText(entity.title);
			if (!TextUtils.isEmpty(entity.img)) {
				BenImageLoader.displayImage(false, entity.img, cover_IV);
			}
			if (!TextUtils.isEmpty(entity.video)) {
				setData(entity.video);
			}
		}
	}

	/**
	 * Video id passed to playYoukuVideo; while it is empty, a click hides the cover views without
	 * starting playback.
	 */
	private String PLAY_VID = "";

	// Stores the video id to play and shows the cover state again.
	public void setData(String vid) {
		// Forces the not-playing state so the new item shows its cover, title and play button;
		// video_youku is not touched here, and only stopPlayVideo tears it down.
		isPlaying = false;
		cover_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		videoTitle_TV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);

		PLAY_VID = vid;
	}

	/**
	 * The player, if one exists, is stopped and destroyed. The frame is cleared and the
	 * field nulled either way, so the next click builds a new player.
	 */
	public void stopPlayVideo() {
		if (video_youku != null) {
			video_youku.stop();
			video_youku.onDestroy();
		}
		player_FR.removeAllViews();
		video_youku = null;

		isPlaying = false;
		cover_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
		videoTitle_TV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
	}

	public void onPause() {
		if (video_youku != null) {
			video_youku.onPause();
		}
	}

	public void onResume() {
		if (video_youku != null) {
			video_youku.onResume();
		}
	}

	public void onDestroy() {
		if (video_youku != null) {
			video_youku.onDestroy();
		}
	}

	@OnClick({R.id.iv_home_project_video_main, R.id.iv_home_project_video_play})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_home_project_video_main:
		case R.id.iv_home_project_video_play:
			// The view parameter shadows the view field, so this transparent background goes on
			// the tapped image, not on the overlay that the player listener tints.
			view.setBackgroundColor(getResources().getColor(R.color.transparent));
			// The player is created lazily on the first click.
			if (video_youku == null) {
				video_youku = new YoukuPlayerView(mContext);
				player_FR.addView(video_youku);
				video_youku.setUseOrientation(false);
				video_youku.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
				video_youku.setPlayerListener(new MyPlayerListener());
			}
			// Toggles rather than sets: from false it becomes true and the cover, play button and
			// title are hidden. Since both clickable images are then gone, the next click usually
			// comes after onComplete or stopPlayVideo has shown them again.
			isPlaying = !isPlaying;
			cover_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			videoTitle_TV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			// Example: with PLAY_VID "abc", the preview listener fires first and then playback
			// starts; with an empty PLAY_VID, the cover views are still hidden but nothing plays.
			if (isPlaying && !TextUtils.isEmpty(PLAY_VID)) {
				if (onPreVideoViewPlayListener != null) {
					onPreVideoViewPlayListener.onPlay();
				}
				video_youku.playYoukuVideo(PLAY_VID);
			}
			break;
		}
	}

	/**
	 * Lets the host react just before this view starts a video, because onPlay runs ahead of
	 * playYoukuVideo.
	 */
	public interface OnPreVideoViewPlayListener {
		void onPlay();
	}

	private OnPreVideoViewPlayListener onPreVideoViewPlayListener;

	public void setOnPreviewPlayListener(OnPreVideoViewPlayListener onPreviewPlayListener) {
		this.onPreVideoViewPlayListener = onPreviewPlayListener;
	}

	/**
	 * Receives completion and error events from MyPlayerListener when set; while it is null, those
	 * events are only handled inside this view.
	 */
	private MyVideoListener myVideoListener;

	public void setMyVideoListener(MyVideoListener myVideoListener) {
		this.myVideoListener = myVideoListener;
	}

	/**
	 * Feeds player events back into this view; a new instance is attached each time onClick
	 * creates a player or initYouku runs.
	 */
	private class MyPlayerListener extends PlayerListener {
		@Override
		public void onComplete() {
			super.onComplete();
			// Finished playback returns to the cover state, so the next tap toggles isPlaying back
			// to true and plays PLAY_VID again on the same player.
			isPlaying = false;
			cover_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			play_IV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			videoTitle_TV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			if (myVideoListener != null) {
				myVideoListener.onComplete();
			}
		}

		@Override
		public void onError(int code, PlayerErrorInfo info) {
			super.onError(code, info);
			// The overlay view turns black on error and on loading; only onLoaded sets it back to
			// transparent.
			view.setBackgroundColor(getResources().getColor(R.color.black));
			if (myVideoListener != null) {
				myVideoListener.onError();
			}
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

	private interface MyVideoListener {
		void onComplete();

		void onError();
	}
}
