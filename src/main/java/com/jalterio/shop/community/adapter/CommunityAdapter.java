/*
 * Turns the community feed's item list into RecyclerView rows of seven kinds: banner carousel, a
 * category grid, and video, text, picture, voice and subject posts. onCreateViewHolder inflates a
 * layout and holder for each view type, and onBindViewHolder takes the data stored with each item
 * and casts it to the shape that type expects. The video rows share the communityVideoView_HVV
 * field and the voice rows share the preview field, so that starting playback in one row stops the
 * row that played before it. Tapping a post uses the entity's type to decide between an article
 * screen and a web page, in the same way as openItem.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.community.model.CommunityBannerEntity;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.ui.CommunityFragment;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.view.VoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;
import com.jalterio.shop.widget.AutoScaleImageView;
import com.jalterio.shop.widget.WebPageLoader;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区适配器
 */
public class CommunityAdapter extends BenBaseAdapter {

	/**
	 * The view type constants are used by both switches. The data stored with each item must match
	 * the cast in onBindViewHolder: banner holds List<CommunityBannerEntity>, plate holds
	 * List<CommunityPlateListEntity>, and types 3 to 7 hold a single CommunityProjectItemEntity.
	 */
	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_BANNER = 1;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PLATE = 2;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 4;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 5;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 6;

	public static final int COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT = 7;

	/**
	 * This is the interval passed to startAutoScroll each time a banner pager is attached to the
	 * window.
	 */
	private static final int DEFAULT_AUTO_SCROLL_TIME_INTERVAL = 5000;

	CommunityFragment fragment;

	/**
	 * This is the voice view that most recently started playing, shared by every voice row. It is
	 * null until the first play, and it is replaced on each play so that the previous one can be
	 * stopped.
	 */
	public VoicePlayView preview;
	
	/**
	 * This is the video view that most recently started playing, shared by every video row in the
	 * same way as preview.
	 */
	public HomeVideoView communityVideoView_HVV;

	public CommunityAdapter(Context context) {
		super(context);
	}

	/**
	 * This constructor also keeps the hosting fragment in the fragment field.
	 */
	public CommunityAdapter(Context context, CommunityFragment communityFragment) {
		super(context);
		this.fragment = communityFragment;
	}

	/**
	 * The new items are appended after the existing ones without any duplicate check, and the
	 * whole list is then redrawn.
	 */
	public void addMoreData(List<BenAdapterItem> datas) {
		mAdapterDataItemList.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
			case COMMUNITY_ADAPTER_VIEW_TYPE_BANNER:
				View bannerView = mInflater.inflate(R.layout.adapter_item_community_banner_view, parent, false);
				viewHolder = new CommunityBannerViewHolder(bannerView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_PLATE:
				View flateView = mInflater.inflate(R.layout.view_flate_item_community_lrv, parent, false);
				viewHolder = new FlateCommunityViewHolder(flateView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
				View videoView = mInflater.inflate(R.layout.adapter_item_community_project_video_view, parent, false);
				viewHolder = new CommunityProjectVideoItemViewHolder(videoView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
				View textView = mInflater.inflate(R.layout.adapter_item_community_project_text_view, parent, false);
				viewHolder = new CommunityProjectTextItemViewHolder(textView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
				View picView = mInflater.inflate(R.layout.adapter_item_community_project_pic_view, parent, false);
				viewHolder = new CommunityProjectPicItemViewHolder(picView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
				View voiceView = mInflater.inflate(R.layout.adapter_item_community_project_voice_view, parent, false);
				viewHolder = new CommunityVoiceViewHolder(voiceView);
				break;
			case COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT:
				View subjectView = mInflater.inflate(R.layout.adapter_item_community_project_subject_view, parent, false);
				viewHolder = new CommunitySubjectViewHolder(subjectView);
				break;
			// An unknown view type gets an empty TextView of zero height, so the method still
			// returns a holder and the row takes up no space.
			default:
				View defaultView = new TextView(mContext);
				((TextView) defaultView).setHeight(0);
				viewHolder = new CommunityDefaultViewHolder(defaultView);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// When an item carries null data, the holder is left as it was.
		Object object = mAdapterDataItemList.get(position).getData();
		if (object != null) {
			// A view type that is not listed is not bound, which matches the blank holder created
			// for it.
			switch (getItemViewType(position)) {
				case COMMUNITY_ADAPTER_VIEW_TYPE_BANNER:
					((CommunityBannerViewHolder) holder).bindData((List<CommunityBannerEntity>) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_PLATE:
					((FlateCommunityViewHolder) holder).setData((List<CommunityPlateListEntity>) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
					((CommunityProjectVideoItemViewHolder) holder).setData((CommunityProjectItemEntity) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
					((CommunityProjectTextItemViewHolder) holder).setData((CommunityProjectItemEntity) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
					((CommunityProjectPicItemViewHolder) holder).setData((CommunityProjectItemEntity) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
					((CommunityVoiceViewHolder) holder).setData((CommunityProjectItemEntity) object);
					break;
				case COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT:
					((CommunitySubjectViewHolder) holder).setData((CommunityProjectItemEntity) object);
					break;
			}
		}
	}

	/**
	 * This holder shows the banner list in an auto-scrolling pager with a rectangle indicator
	 * underneath.
	 */
	class CommunityBannerViewHolder extends RecyclerView.ViewHolder {
		CommunityBannerAdapter communityBannerAdapter;
		@BindView(R.id.asvp_community_banner_img)
		AutoScrollViewPager banner_ASVP;

		@BindView(R.id.cpi_community_banner_indicator)
		RectanglePageIndicator mainBanner_CPI;

		/**
		 * Incoming banners are copied into this holder-owned list, which is then handed to the
		 * banner adapter.
		 */
		List<CommunityBannerEntity> communityBannerDatas = new ArrayList<>();

		public CommunityBannerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			initParams();
		}

		/**
		 * Auto scroll is tied to window attachment, so it starts when the row is attached and
		 * stops when it is detached. The limit of 4 pages applies only until bindData sets it to
		 * the banner count.
		 */
		private void initParams() {
			communityBannerAdapter = new CommunityBannerAdapter(mContext);
			banner_ASVP.setOffscreenPageLimit(4);
			banner_ASVP.setScrollFactgor(5);
			banner_ASVP.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					banner_ASVP.startAutoScroll(
							DEFAULT_AUTO_SCROLL_TIME_INTERVAL);
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					banner_ASVP.stopAutoScroll();
				}
			});
		}

		/**
		 * A null list only resets the holder's list, and an empty list changes nothing, so in both
		 * cases the pager keeps showing what it had before.
		 */
		public void bindData(List<CommunityBannerEntity> bannerDatas) {
			if (bannerDatas == null) {
				communityBannerDatas = new ArrayList<>();
			}
			if (bannerDatas != null && bannerDatas.size() > 0) {
				communityBannerDatas.clear();
				communityBannerDatas.addAll(bannerDatas);
				communityBannerAdapter.setLiveBannerDataItems(communityBannerDatas);
				banner_ASVP.setAdapter(communityBannerAdapter);
				// The pager keeps every page alive, so with 3 banners the limit becomes 3 and none
				// of the banners is rebuilt while it scrolls.
				banner_ASVP.setOffscreenPageLimit(bannerDatas.size());
				mainBanner_CPI.setViewPager(banner_ASVP);
				banner_ASVP.startAutoScroll();
			}
		}
	}

	class CommunityDefaultViewHolder extends RecyclerView.ViewHolder {

		public CommunityDefaultViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * This holder shows the category list in a nested grid of 4 columns.
	 */
	class FlateCommunityViewHolder extends RecyclerView.ViewHolder {

		FlateCommunityItemAdapter flateCommunityItemAdapter;

		@BindView(R.id.rv_flate)
		RecyclerView flate_item_rv;

		public FlateCommunityViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			initAdapter();
		}

		private void initAdapter() {
			flateCommunityItemAdapter = new FlateCommunityItemAdapter(mContext);
			flate_item_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
			flate_item_rv.setAdapter(flateCommunityItemAdapter);
		}

		/**
		 * A null or empty list leaves the grid showing its previous data.
		 */
		public void setData(List<CommunityPlateListEntity> item) {
			if (item != null && item.size() > 0) {
				flateCommunityItemAdapter.setDatas(item);
			}
		}
	}

	/**
	 * Opens a feed item as the text row does: type 1 the topic, types 2 and 3 its web page.
	 */
	private void openItem(CommunityProjectItemEntity entity) {
		// Type values other than 1, 2 and 3 do nothing.
		switch (entity.type) {
			case 1:
				Intent intent = new Intent();
				// The article id is passed as a String; for example, 42 becomes "42".
				intent.putExtra("data_to_flate_articleid", "" + entity.articleId);
				intent.setClass(mContext, FlateContentActivity.class);
				mContext.startActivity(intent);
				break;
			case 2:
			case 3:
				WebPageLoader.openH5Activity(mContext, entity.url, entity.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
				break;
		}
	}

	/**
	 * This holder shows a video post with its creator, time and player, and the whole row opens
	 * the item.
	 */
	class CommunityProjectVideoItemViewHolder extends RecyclerView.ViewHolder {

		//头像
		@BindView(R.id.iv_adapter_item_community_project_video_creator_avatar)
		CircleImageView creatorAvatar_IV;

		//姓名
		@BindView(R.id.tv_adapter_item_community_project_video_creator_name)
		TextView creatorName_TV;

		//时间
		@BindView(R.id.tv_adapter_item_community_project_video_create_time)
		TextView createTime_TV;

		//wholeview
		@BindView(R.id.rl_video_all)
		RelativeLayout all_RL;

		//视频
		@BindView(R.id.hvv_adapter_item_community_project_video)
		HomeVideoView videoView_HVV;

		public CommunityProjectVideoItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(final CommunityProjectItemEntity entity) {
			if (entity != null) {
				//头像
				if(TextUtils.isEmpty(entity.photo)){
					// An empty or null photo shows the bundled default avatar.
					BenImageLoader.displayImage(
							R.mipmap.ic_home_ben_avatar,creatorAvatar_IV);
				}else{
					BenImageLoader.displayImage(entity.photo,creatorAvatar_IV);
				}

				// A null or empty creator is shown as blank text, so a recycled row does not keep
				// the previous name.
				creatorName_TV.setText(!TextUtils.isEmpty(entity.creator) ? entity.creator : "");

				// If formatting throws, the time view keeps its earlier text.
				try {
					createTime_TV.setText(DateTimeUtils.longToString(entity.createDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				//对视频的操作：开始播放时停止上一个正在播放的视频
				videoView_HVV.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
					@Override
					public void onPlay() {
						// If video A is playing and B starts, A is stopped and the field becomes
						// B. If B starts again, nothing is stopped.
						if (communityVideoView_HVV != null) {
							if (communityVideoView_HVV != videoView_HVV) {
								communityVideoView_HVV.stopPlayVideo();
							}
						}
						communityVideoView_HVV = videoView_HVV;
					}
				});
				// The listener is installed before the data is set, so any play that setData
				// triggers is already tracked.
				videoView_HVV.setData(entity);

				all_RL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						openItem(entity);
					}
				});
			}
		}
	}

	/**
	 * This holder shows a text post with an optional back title, a title, a description, the first
	 * image, the creator and the time.
	 */
	class CommunityProjectTextItemViewHolder extends RecyclerView.ViewHolder {

		//头像
		@BindView(R.id.iv_adapter_item_community_project_text_creator_avatar)
		CircleImageView avatar_IV;

		//姓名
		@BindView(R.id.tv_adapter_item_community_project_text_creator_name)
		TextView name_TV;

		//时间
		@BindView(R.id.tv_adapter_item_community_project_text_create_time)
		TextView createTime_TV;

		//标题
		@BindView(R.id.tv_adapter_item_community_project_text_title)
		TextView title_TV;

		@BindView(R.id.ll_adapter_item_community_project_text_whole)
		LinearLayout whole_LL;

		@BindView(R.id.tv_adapter_item_community_project_text_content)
		TextView content_TV;

		@BindView(R.id.iv_adapter_community_item_project_main_image)
		ImageView content_IV;

		@BindView(R.id.tv_adapter_item_community_project_back_title)
		TextView backtitle_TV;

		public CommunityProjectTextItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(final CommunityProjectItemEntity entity) {
			if (entity != null) {
				// Visibility is set in both branches because holders are reused, and an item
				// without a back title must hide the previous one.
				if(!TextUtils.isEmpty(entity.backtitle)){
					backtitle_TV.setVisibility(View.VISIBLE);
					backtitle_TV.setText(entity.backtitle);
				}else{
					backtitle_TV.setVisibility(View.GONE);
				}

				//标题
				title_TV.setText(!TextUtils.isEmpty(entity.title) ? entity.title : "");

				//描述
				content_TV.setText(!TextUtils.isEmpty(entity.description) ? entity.description : "");

				//图片
				if(entity.imgs != null && entity.imgs.size() > 0 ){
					// Only the first image is shown, and the image view is removed when there are
					// none.
					content_IV.setVisibility(View.VISIBLE);
					BenImageLoader.displayImage(false,entity.imgs.get(0),content_IV);
				}else{
					content_IV.setVisibility(View.GONE);
				}
				
				//头像
				if(TextUtils.isEmpty(entity.photo)){
					BenImageLoader.displayImage(
							R.mipmap.ic_home_ben_avatar,avatar_IV);
				}else{
					BenImageLoader.displayImage(entity.photo,avatar_IV);
				}

				name_TV.setText(!TextUtils.isEmpty(entity.creator) ? entity.creator : "");

				try {
					createTime_TV.setText(DateTimeUtils.longToString(entity.createDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// The type mapping here is the same as in openItem: 1 opens the article, and 2 and
				// 3 open a web page.
				whole_LL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (entity.type) {
							case 1:
								Intent intent = new Intent();
								intent.putExtra("data_to_flate_articleid","" + entity.articleId);
								intent.setClass(mContext, FlateContentActivity.class);
								mContext.startActivity(intent);
								break;
							case 2:
								WebPageLoader.openH5Activity(
										mContext, entity.url, entity.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
							case 3:
								WebPageLoader.openH5Activity(
										mContext, entity.url, entity.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * This holder shows a picture post with up to three images from entity.imgs, the title and the
	 * creator.
	 */
	class CommunityProjectPicItemViewHolder extends RecyclerView.ViewHolder {

		//头像
		@BindView(R.id.iv_adapter_item_home_project_pic_creator_avatar)
		CircleImageView avatar_IV;

		//姓名
		@BindView(R.id.tv_adapter_item_home_project_pic_creator_name)
		TextView name_TV;

		//时间
		@BindView(R.id.tv_adapter_item_home_project_pic_create_time)
		TextView createTime_TV;

		//标题
		@BindView(R.id.tv_adapter_item_home_project_pic_title)
		TextView picTitle_TV;

		//整体
		@BindView(R.id.ll_adapter_item_home_project_pic_whole)
		LinearLayout whole_LL;

		//图集
		@BindView(R.id.ll_adapter_item_home_project_pic_images)
		LinearLayout images_LL;

		//图片1
		@BindView(R.id.asiv_adapter_item_home_project_pic_img1)
		AutoScaleImageView picImage1_IV;

		//图片2
		@BindView(R.id.asiv_adapter_item_home_project_pic_img2)
		AutoScaleImageView picImage2_IV;

		//图片3
		@BindView(R.id.asiv_adapter_item_home_project_pic_img3)
		AutoScaleImageView picImage3_IV;

		public CommunityProjectPicItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(final CommunityProjectItemEntity entity) {
			if (entity != null) {

				//标题
				picTitle_TV.setText(!TextUtils.isEmpty(entity.title) ? entity.title : "");

				//图片
				if(entity.imgs != null && entity.imgs.size() > 0 ){
					// All three slots are first made visible, so the branch for three or more
					// images only has to load pictures.
					images_LL.setVisibility(View.VISIBLE);
					picImage1_IV.setVisibility(View.VISIBLE);
					picImage2_IV.setVisibility(View.VISIBLE);
					picImage3_IV.setVisibility(View.VISIBLE);

					// One image shows only slot 1, two images show slots 1 and 2, and with five
					// images only imgs 0 to 2 are shown.
					if(entity.imgs.size() == 1){
						BenImageLoader.displayImage(false,entity.imgs.get(0),picImage1_IV);
						picImage1_IV.setVisibility(View.VISIBLE);
						picImage2_IV.setVisibility(View.GONE);
						picImage3_IV.setVisibility(View.GONE);
					}else if(entity.imgs.size() == 2){
						BenImageLoader.displayImage(false,entity.imgs.get(0),picImage1_IV);
						BenImageLoader.displayImage(false,entity.imgs.get(1),picImage2_IV);
						picImage1_IV.setVisibility(View.VISIBLE);
						picImage2_IV.setVisibility(View.VISIBLE);
						picImage3_IV.setVisibility(View.GONE);
					}else if(entity.imgs.size() >= 3){
						BenImageLoader.displayImage(false,entity.imgs.get(0),picImage1_IV);
						BenImageLoader.displayImage(false,entity.imgs.get(1),picImage2_IV);
						BenImageLoader.displayImage(false,entity.imgs.get(2),picImage3_IV);
					}

				}else{
					// With no images, the whole strip is hidden rather than single slots.
					images_LL.setVisibility(View.GONE);
				}

				//头像
				if(TextUtils.isEmpty(entity.photo)){
					BenImageLoader.displayImage(
							R.mipmap.ic_home_ben_avatar,avatar_IV);
				}else{
					BenImageLoader.displayImage(entity.photo,avatar_IV);
				}

				name_TV.setText(!TextUtils.isEmpty(entity.creator) ? entity.creator : "");

				try {
					createTime_TV.setText(DateTimeUtils.longToString(entity.createDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// The type mapping is the same as in openItem.
				whole_LL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (entity.type) {
							case 1:
								Intent intent = new Intent();
								intent.putExtra("data_to_flate_articleid","" + entity.articleId);
								intent.setClass(mContext, FlateContentActivity.class);
								mContext.startActivity(intent);
								break;
							case 2:
								WebPageLoader.openH5Activity(
										mContext, entity.url, entity.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
							case 3:
								WebPageLoader.openH5Activity(
										mContext, entity.url, entity.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * This holder shows a voice post; tapping the row opens the item.
	 */
	class CommunityVoiceViewHolder extends RecyclerView.ViewHolder {

		//整体
		@BindView(R.id.ll_voice_all)
		LinearLayout all_LL;

		//语音
		@BindView(R.id.vpv_voice)
		VoicePlayView voice_vpv;

		public CommunityVoiceViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(final CommunityProjectItemEntity item) {
			if (item != null) {
				//开始播放时停止上一个正在播放的语音
				voice_vpv.setOnPreviewPlayListener(new VoicePlayView.OnPreviewPlayListener() {
					@Override
					public void onPlay() {
						// The play bookkeeping is the same as for video: the earlier voice view is
						// stopped unless it is this one, and then this view is recorded.
						if (preview != null) {
							if (preview != voice_vpv) {
								preview.stopPlay();
							}
						}
						preview = voice_vpv;
					}
				});
				voice_vpv.setData(item);
				all_LL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						openItem(item);
					}
				});
			}
		}
	}

	/**
	 * This holder is bound to eight category layouts, and setData attaches a click listener to
	 * each of them.
	 */
	class CommunityFlateBlankViewHolder extends RecyclerView.ViewHolder {

		//美食
		@BindView(R.id.ll_ben_taste)
		LinearLayout ben_taste_LL;

		//朋友
		@BindView(R.id.ll_ben_friend)
		LinearLayout ben_friend_LL;

		//城事
		@BindView(R.id.ll_ben_city)
		LinearLayout ben_city_LL;

		//吐槽
		@BindView(R.id.ll_ben_talk)
		LinearLayout ben_talk_LL;

		//视频
		@BindView(R.id.ll_ben_video)
		LinearLayout ben_video_LL;

		//游玩
		@BindView(R.id.ll_ben_travel)
		LinearLayout ben_travel_LL;

		//收藏
		@BindView(R.id.ll_ben_collection)
		LinearLayout ben_collection_LL;

		//ALL
		@BindView(R.id.ll_ben_all)
		LinearLayout ben_all_LL;

		public CommunityFlateBlankViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData() {
			//美食
			ben_taste_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//朋友
			ben_friend_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//城事
			ben_city_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//吐槽
			ben_talk_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//视频
			ben_video_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//游玩
			ben_travel_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//收藏
			ben_collection_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//all
			ben_all_LL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		}
	}

	/**
	 * This holder shows a single subject image that opens the item when tapped.
	 */
	class CommunitySubjectViewHolder extends RecyclerView.ViewHolder {

		//图片
		@BindView(R.id.iv_community_subject)
		ImageView subject_IV;

		public CommunitySubjectViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(final CommunityProjectItemEntity item) {
			if (item != null) {
				//显示第一张非空图片
				if(item.imgs != null && item.imgs.size() > 0) {
					for(String str:item.imgs){
						if(!TextUtils.isEmpty(str)) {
							BenImageLoader.displayImage(false, str, subject_IV);
							break;
						}
					}
				}else{
					BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, subject_IV);
				}
				subject_IV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The type mapping is the same as in openItem.
						switch (item.type) {
							case 1:
								Intent intent = new Intent();
								intent.putExtra("data_to_flate_articleid","" + item.articleId);
								intent.setClass(mContext, FlateContentActivity.class);
								mContext.startActivity(intent);
								break;
							case 2:
								WebPageLoader.openH5Activity(
										mContext, item.url, item.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
							case 3:
								WebPageLoader.openH5Activity(
										mContext, item.url, item.title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
								break;
						}
					}
				});
			}
		}
	}


}
