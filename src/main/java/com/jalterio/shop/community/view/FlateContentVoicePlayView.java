/*
 * Plays a post's voice clip in a row with a title, a progress bar and a mm:ss time. setData parses
 * the clip's content into a URL and a duration and registers AdapterMediaPlayVoice callbacks that
 * drive the bar, icon and time label. It also sets a click handler that toggles playback. stopPlay
 * resets the row, and the detach hook destroys the player created in initViews.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.utils.AdapterMediaPlayVoice;
import com.jalterio.shop.constants.UrlConstants;

/**
 * 贴子里面内容语音播放的控件
 */
public class FlateContentVoicePlayView extends BenLinearLayout{

    @BindView(R.id.pb_voice)
    ProgressBar voice_PB;
    @BindView(R.id.main_voice)
    ImageView mainVoice;
    @BindView(R.id.tv_voice_title)
    TextView title_TV;
    @BindView(R.id.tv_voice_time)
    TextView time_TV;

    AdapterMediaPlayVoice adapterMediaPlayVoice;

    private String voice_url;
    /**
     * Clip length in seconds parsed from content, or 0 without a time marker; the label returns to
     * it after play ends or stops.
     */
    private int time;

    private OnPreviewPlayListener onPreviewPlayListener;

    public FlateContentVoicePlayView(Context context) {
        super(context);
    }

    public FlateContentVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_flate_ada_item_voice, this);
        ButterKnife.bind(this);
        adapterMediaPlayVoice = new AdapterMediaPlayVoice(mContext);
    }

    public void setData(final FlateDetailBean.ArticleAndContent.ArticleContentsBean contentBean) {
        if(null!=contentBean) {
            // Titles over ten characters are cut to the first ten plus "..."; a null or empty
            // title shows a default voice label.
            if (!TextUtils.isEmpty(contentBean.title) && contentBean.title.length() > 10) {
                title_TV.setText(contentBean.title.substring(0, 10) + "...");
            } else if (!TextUtils.isEmpty(contentBean.title) && contentBean.title.length() <= 10) {
                title_TV.setText(contentBean.title);
            } else {
                title_TV.setText("语音");
            }

            if (!TextUtils.isEmpty(contentBean.content)) {
                // Content is read as "<url> time:<seconds>", e.g. "v/a.amr time:75" gives url
                // "v/a.amr" and time 75 shown as "01:15". A non-numeric value after the marker
                // makes parseInt throw NumberFormatException.
                int length = contentBean.content.indexOf("time:");
                // Without the marker, the whole trimmed content is the URL and the time label
                // keeps its previous text.
                if (length == -1) {
                    time = 0;
                    voice_url = contentBean.content.trim();
                } else {
                    time = Integer.parseInt(contentBean.content.substring(length).replace("time:", "").trim());
                    voice_url = contentBean.content.substring(0, length).trim();

                    time_TV.setText(getMinuteBySecond(time));
                }

                if (adapterMediaPlayVoice != null) {
                    mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_play_2x));

                    adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {

                        @Override
                        public void onTime(int time) {
                            voice_PB.setMax(time);
                        }

                        @Override
                        public void onStart() {
                            mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_stop_2x));
                        }

                        @Override
                        public void onplay(long time) {
                            voice_PB.setProgress((int) time);
                            // The label shows the progress value divided by ten, e.g. 150 gives
                            // "00:15", while the bar uses the undivided value against the max set
                            // in onTime.
                            time_TV.setText(getMinuteBySecond((int) time / 10));
                        }

                    });

                    adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                        @Override
                        public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                            voice_PB.setProgress(0);
                            time_TV.setText(getMinuteBySecond(time));
                            mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_play_2x));
                        }
                    });
                }

                mainVoice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // 正在播放刚点击停止;媒体播放控制器空闲正准备播放;都不是点击播放
                        if (adapterMediaPlayVoice != null) {
                            // The preview listener is told of every tap, whether it starts or
                            // stops playback.
                            if (onPreviewPlayListener != null) {
                                onPreviewPlayListener.onPlay();
                            }
                            if (!adapterMediaPlayVoice.isPlay()) {
                                if (isNetworkConnected(mContext)) {
                                    String url = "";
                                    // Absolute http or https URLs are played as given; any other
                                    // value is treated as a path on the image host.
                                    if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                        url = voice_url;
                                    } else {
                                        url = UrlConstants.getImageHost() + voice_url;
                                    }
                                    adapterMediaPlayVoice.playNet(url);
                                    mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_stop_2x));
                                } else {
                                    GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                                }
                            } else {
                                // A tap while playing stops the clip and returns the bar, label
                                // and icon to the idle state.
                                adapterMediaPlayVoice.stop();
                                voice_PB.setProgress(0);
                                time_TV.setText(getMinuteBySecond(time));
                                mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_play_2x));
                            }
                        }
                    }
                });

            }
        }
    }

    public void stopPlay(){
        voice_PB.setProgress(0);
        time_TV.setText(getMinuteBySecond(time));
        mainVoice.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_play_2x));
        // The UI is reset in every case, but the player is stopped only if it is playing.
        if (adapterMediaPlayVoice != null && adapterMediaPlayVoice.isPlay()) {
            adapterMediaPlayVoice.stopRe();
        }
    }

    /**
     * False for a null context or when there is no active network; otherwise it reports whether
     * the active network is available.
     */
    public boolean isNetworkConnected(Context context) {  
        if (context != null) {  
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();  
            if (mNetworkInfo != null) {  
                return mNetworkInfo.isAvailable();  
            }  
        }  
        return false;  
    } 
    
    /**
     * Formats seconds as two-digit minutes and seconds, e.g. 605 gives "10:05" and 7 gives
     * "00:07"; 6000 or more gives three-digit minutes.
     */
    public String getMinuteBySecond(int s) {
		StringBuffer buffer = new StringBuffer();

		int second = s % 60;
		int minute = s / 60;
		if (minute <= 9) {
			buffer.append("0" + minute + ":");
		} else {
			buffer.append(minute + ":");
		}
		if (second <= 9) {
			buffer.append("0" + second);
		} else {
			buffer.append(second);
		}

		return buffer.toString();
	}
    
    @Override
    protected void onDetachedFromWindow() {
        // Destroys the player made in initViews when the view leaves its window.
        adapterMediaPlayVoice.distroy();
    	super.onDetachedFromWindow();
    }
    
    public void setOnPreviewPlayListener(OnPreviewPlayListener onPreviewPlayListener) {
		this.onPreviewPlayListener = onPreviewPlayListener;
	}


	public interface OnPreviewPlayListener {
    	public void onPlay();
    }
}
