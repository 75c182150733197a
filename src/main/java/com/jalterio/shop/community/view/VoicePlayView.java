/*
 * A reusable row widget that shows one community voice post (a shortened title, the creator's
 * avatar and name, the creation date, a duration label and a progress bar) and plays its audio
 * from the network through one AdapterMediaPlayVoice. Each setData overload reads a different
 * model type but runs the same steps: fill the texts and avatar, split the audio string into a URL
 * and a "time:" length, re-register the player callbacks, and install a tap handler that toggles
 * play and stop. The voice_url and time fields are shared by the tap handler, the finish callback
 * and stopPlay, so all of them act on whatever the latest setData stored. getMinuteBySecond
 * formats every duration shown, and onDetachedFromWindow releases the player.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.model.CommunityHomeSearchModel;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.model.CommuntiyHistoryModel;
import com.jalterio.shop.community.model.FlateListBean;
import com.jalterio.shop.community.model.MySubjectModel;
import com.jalterio.shop.community.utils.AdapterMediaPlayVoice;
import com.jalterio.shop.constants.UrlConstants;

import java.text.ParseException;

/**
 * 声音播放组件
 */

public class VoicePlayView extends BenLinearLayout {

    /**
     * Progress of the current playback. Its maximum comes from the player's onTime callback and
     * its position from onplay; every stop path resets it to 0.
     */
    @BindView(R.id.pb_voice)
    ProgressBar voice_pb;

    /**
     * Shows the total length as mm:ss while idle and the running position during playback. The
     * idle text is rebuilt from the time field.
     */
    @BindView(R.id.tv_voice_time)
    TextView time_TV;

    @BindView(R.id.tv_voice_title)
    TextView title_TV;

    /**
     * Play/stop toggle. Its background switches between the play and stop images to mirror the
     * player state, and setData installs its click listener.
     */
    @BindView(R.id.main_voice)
    ImageView voice_play_IV;

    @BindView(R.id.ll_voice_all)
    LinearLayout voice_all_LL;

    @BindView(R.id.tv_create_time)
    TextView create_time_TV;

    @BindView(R.id.tv_creator_name)
    TextView creator_name_TV;

    /**
     * Avatar of the creator. It falls back to a bundled default image when the model has no image
     * URL.
     */
    @BindView(R.id.iv_creator)
    ImageView creator_IV;

    /**
     * 播放总时长 单位秒
     */
    private int time;

    /**
     * Audio location as parsed by setData, either an absolute http(s) URL or a path that is joined
     * to the image host at tap time. It starts empty and is read when the tap happens, not when
     * the listener is created.
     */
    private String voice_url ="";

    /**
     * Single player owned by this view. It is created in initViews and reused across every setData
     * call, so each call re-registers its callbacks on the same object, and onDetachedFromWindow
     * destroys it.
     */
    AdapterMediaPlayVoice adapterMediaPlayVoice;


    public VoicePlayView(Context context) {
        super(context);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_community_project_voice_view, this);
        ButterKnife.bind(this);
        // The player is created after the layout is bound. Because the later null checks in
        // setData and the click handlers depend on this field, a setData call made before
        // initViews has run skips the player setup.
        adapterMediaPlayVoice = new AdapterMediaPlayVoice(mContext);
    }

    /**
     * Binds a CommunityProjectItemEntity, using title for the label, photo for the avatar, video
     * for the audio string, createDate for the date and creator for the name. When video is empty,
     * only the title and avatar change; the duration, date, name and tap handler keep whatever an
     * earlier call set.
     */
    public void setData(final CommunityProjectItemEntity item){
        // Titles longer than 10 characters are cut to the first 10 plus "...". A 12-character
        // title keeps 10 characters and shows 13, a 10-character title shows unchanged, and an
        // empty or null title gets the fixed fallback text.
        if (!TextUtils.isEmpty(item.title)&&item.title.length()>10){
            title_TV.setText(item.title.substring(0,10)+"...");
        }else if (!TextUtils.isEmpty(item.title)&&item.title.length()<=10){
            title_TV.setText(item.title);
        }else {
            title_TV.setText("语音");
        }
        if(TextUtils.isEmpty(item.photo)){
            BenImageLoader.displayImage(false,R.mipmap.ic_home_ben_avatar,creator_IV);
        }else {
            BenImageLoader.displayImage(false,item.photo,creator_IV);
        }
        if(!TextUtils.isEmpty(item.video)){
            // The audio string carries an optional length suffix after the URL. For "voice/a.mp3
            // time:75", start points at "time:", the suffix parses to 75 and the URL becomes
            // "voice/a.mp3". Without the marker, the whole trimmed string is the URL and time is
            // 0.
            int start = item.video.indexOf("time:");
            if(start==-1){
                this.time = 0;
                this.voice_url = item.video.trim();
            }else{
                // Everything after "time:" has to be a plain integer once trimmed. Any other text
                // makes Integer.parseInt throw NumberFormatException, and nothing below catches
                // it.
                this.time =Integer.parseInt(item.video.substring(start).replace("time:","").trim());
                this.voice_url = item.video.substring(0,start).trim();
                // The duration label is only written when a length was found. In the no-marker
                // case time_TV keeps its previous text until a stop resets it to "00:00".
                this.time_TV.setText(this.getMinuteBySecond(time));
            }
            if(adapterMediaPlayVoice!=null) {
                // Resets the toggle to the play image, so a reused view never shows a stop image
                // left over from an earlier item.
                this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                // Playback callbacks drive the UI. onTime sets the bar maximum, onStart flips the
                // icon to stop, and onplay moves the bar and the running label. Registering them
                // again on each bind points the shared player at this view's widgets.
                this.adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {
                    @Override
                    public void onTime(int time) {
                        VoicePlayView.this.voice_pb.setMax(time);
                    }

                    @Override
                    public void onStart() {
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                .getDrawable(R.mipmap.main_voice_stop_3x));
                    }

                    @Override
                    public void onplay(long time) {
                        VoicePlayView.this.voice_pb.setProgress((int) time);
                        // The progress value is divided by 10 before it is formatted, so a
                        // reported 125 displays as "00:12". The bar itself gets the undivided
                        // value.
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond((int) time/10));
                    }
                });

                // When playback ends, the bar, label and icon return to the idle state, with the
                // label showing the parsed total length again. The isSuc flag is not consulted, so
                // the same reset happens however playback ended.
                this.adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                    @Override
                    public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                        VoicePlayView.this.voice_pb.setProgress(0);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                    }
                });
            }
            // A ParseException from the date conversion is only printed. In that case the
            // creation-date text keeps its previous value and the rest of the binding still runs.
            try {
                this.create_time_TV.setText(DateTimeUtils.longToString(item.createDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.creator_name_TV.setText(item.creator);
            // The tap handler reads voice_url and time through the view fields, so after a later
            // setData it plays the newest URL even though the listener object dates from an
            // earlier call.
            this.voice_play_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterMediaPlayVoice!=null){
                        // The preview listener fires on every tap before the play/stop decision,
                        // for starting and stopping alike. A host can use it to stop other voice
                        // views first.
                        if(onPreviewPlayListener!=null){
                            onPreviewPlayListener.onPlay();
                        }
                        // The player's own isPlay state decides the action: when idle the tap
                        // starts network playback, and when playing it stops playback and resets
                        // the UI.
                        if(!adapterMediaPlayVoice.isPlay()){
                            // The network is only checked before starting. Without a connection,
                            // nothing is played and a short toast asks the user to retry later.
                            if(isNetworkConnected(mContext)){
                                String url;
                                if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                    url = voice_url;
                                } else {
                                    url = UrlConstants.getImageHost() + voice_url;
                                }
                                adapterMediaPlayVoice.playNet(url);
                                // The icon switches to stop right after playNet is called, without
                                // waiting for onStart, which later sets the same image again.
                                VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                        .getDrawable(R.mipmap.main_voice_stop_3x));
                            }else{
                                GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                            }
                        }else{
                            // A manual stop performs the same reset as onFinish, so the idle UI
                            // looks the same whether playback was stopped or ran to the end.
                            adapterMediaPlayVoice.stop();
                            VoicePlayView.this.voice_pb.setProgress(0);
                            VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                            VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                        }
                    }
                }
            });
        }
    }


    /**
     * 判断是否有网络连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network. Otherwise it
        // reports NetworkInfo.isAvailable for the active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Resets the UI unconditionally, then stops the player only if it reports playing, so it is
     * harmless to call on an idle view. Being public, it lets code outside the view return this
     * row to idle.
     */
    public void stopPlay(){
        this.voice_pb.setProgress(0);
        this.time_TV.setText(this.getMinuteBySecond(this.time));
        this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources()
                .getDrawable(R.mipmap.main_voice_play_3x));
        if(this.adapterMediaPlayVoice!=null&&this.adapterMediaPlayVoice.isPlay()){
            this.adapterMediaPlayVoice.stop();
        }
    }

    /***
     * 把秒数格式化为 分:秒
     */
    public String getMinuteBySecond(int seconds) {
        // Formats whole seconds as zero-padded minutes and seconds with no hour part. For example,
        // 75 gives "01:15", 600 gives "10:00", 3725 gives "62:05" and 0 gives "00:00".
        StringBuffer buffer = new StringBuffer();
        int second = seconds%60;
        int minute=seconds/60;
        // A single-digit minute or second gets a leading "0", so both parts are at least two
        // characters wide.
        if (minute<=9)
            buffer.append("0"+minute+":");
        else
            buffer.append(minute+":");
        if (second<=9) {
            buffer.append("0"+second);
        } else {
            buffer.append(second);
        }
        return buffer.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player is released before the superclass detach handling. The field is dereferenced
        // without a check, so it relies on initViews having created the player.
        adapterMediaPlayVoice.distroy();
        super.onDetachedFromWindow();
    }


    /**
     * Optional callback that is told about every tap on the toggle. It stays null until
     * setOnPreviewPlayListener is called, and the click handlers check it before use.
     */
    private OnPreviewPlayListener onPreviewPlayListener;

    public interface OnPreviewPlayListener{
        void onPlay();
    }

    /**
     * Replaces any earlier listener. Passing null turns the notification off.
     */
    public void setOnPreviewPlayListener(OnPreviewPlayListener onPreviewPlayListener1){
        this.onPreviewPlayListener = onPreviewPlayListener1;
    }

    /**
     * Binds a FlateListItemModel in the same way as the entity overload, except that the avatar
     * comes from imageUrl, the audio string from the first articleContents entry's content, the
     * date from createTime and the name from userName.
     */
    public void setData(FlateListBean.FlateListItemModel item) {
        if (!TextUtils.isEmpty(item.title)&&item.title.length()>10){
            title_TV.setText(item.title.substring(0,10)+"...");
        }else if (!TextUtils.isEmpty(item.title)&&item.title.length()<=10){
            title_TV.setText(item.title);
        }else {
            title_TV.setText("语音");
        }
        if(TextUtils.isEmpty(item.imageUrl)){
            BenImageLoader.displayImage(false,R.mipmap.ic_home_ben_avatar,creator_IV);
        }else {
            BenImageLoader.displayImage(false,item.imageUrl,creator_IV);
        }
        // Only the first content entry is read. An empty articleContents list makes get(0) throw
        // IndexOutOfBoundsException before any audio setup. When that entry's content is empty,
        // only the title and avatar are updated.
        if(!TextUtils.isEmpty(item.articleContents.get(0).content)){
            int start = item.articleContents.get(0).content.indexOf("time:");
            if(start==-1){
                this.time = 0;
                this.voice_url = item.articleContents.get(0).content.trim();
            }else{
                // Same "time:" split as in the entity overload. For "x.mp3 time:9", the URL is
                // "x.mp3", time is 9 and the label shows "00:09".
                this.time =Integer.parseInt(item.articleContents.get(0).content.substring(start).replace("time:","").trim());
                this.voice_url = item.articleContents.get(0).content.substring(0,start).trim();
                this.time_TV.setText(this.getMinuteBySecond(time));
            }
            if(adapterMediaPlayVoice!=null) {
                this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                this.adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {
                    @Override
                    public void onTime(int time) {
                        VoicePlayView.this.voice_pb.setMax(time);
                    }

                    @Override
                    public void onStart() {
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                .getDrawable(R.mipmap.main_voice_stop_3x));
                    }

                    @Override
                    public void onplay(long time) {
                        VoicePlayView.this.voice_pb.setProgress((int) time);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond((int) time/10));
                    }
                });

                this.adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                    @Override
                    public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                        VoicePlayView.this.voice_pb.setProgress(0);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                    }
                });
            }
            try {
                // createTime goes through the same DateTimeUtils conversion. A ParseException
                // leaves the old date text in place.
                this.create_time_TV.setText(DateTimeUtils.longToString(item.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.creator_name_TV.setText(item.userName);
            this.voice_play_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterMediaPlayVoice!=null){
                        if(onPreviewPlayListener!=null){
                            onPreviewPlayListener.onPlay();
                        }
                        if(!adapterMediaPlayVoice.isPlay()){
                            if(isNetworkConnected(mContext)){
                                String url;
                                if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                    url = voice_url;
                                } else {
                                    url = UrlConstants.getImageHost() + voice_url;
                                }
                                adapterMediaPlayVoice.playNet(url);
                                VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                        .getDrawable(R.mipmap.main_voice_stop_3x));
                            }else{
                                GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                            }
                        }else{
                            adapterMediaPlayVoice.stop();
                            VoicePlayView.this.voice_pb.setProgress(0);
                            VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                            VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds a history item. It follows the FlateListItemModel path exactly, except that the
     * creation date is read from the time field rather than createTime.
     */
    public void setData(CommuntiyHistoryModel.HistoryItemModel item) {
        if (!TextUtils.isEmpty(item.title)&&item.title.length()>10){
            title_TV.setText(item.title.substring(0,10)+"...");
        }else if (!TextUtils.isEmpty(item.title)&&item.title.length()<=10){
            title_TV.setText(item.title);
        }else {
            title_TV.setText("语音");
        }
        if(TextUtils.isEmpty(item.imageUrl)){
            BenImageLoader.displayImage(false,R.mipmap.ic_home_ben_avatar,creator_IV);
        }else {
            BenImageLoader.displayImage(false,item.imageUrl,creator_IV);
        }
        // The audio string is again the first articleContents entry, so the same empty-list and
        // empty-content rules apply here.
        if(!TextUtils.isEmpty(item.articleContents.get(0).content)){
            int start = item.articleContents.get(0).content.indexOf("time:");
            if(start==-1){
                this.time = 0;
                this.voice_url = item.articleContents.get(0).content.trim();
            }else{
                this.time =Integer.parseInt(item.articleContents.get(0).content.substring(start).replace("time:","").trim());
                this.voice_url = item.articleContents.get(0).content.substring(0,start).trim();
                this.time_TV.setText(this.getMinuteBySecond(time));
            }
            if(adapterMediaPlayVoice!=null) {
                this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                this.adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {
                    @Override
                    public void onTime(int time) {
                        VoicePlayView.this.voice_pb.setMax(time);
                    }

                    @Override
                    public void onStart() {
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                .getDrawable(R.mipmap.main_voice_stop_3x));
                    }

                    @Override
                    public void onplay(long time) {
                        VoicePlayView.this.voice_pb.setProgress((int) time);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond((int) time/10));
                    }
                });

                this.adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                    @Override
                    public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                        VoicePlayView.this.voice_pb.setProgress(0);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                    }
                });
            }
            try {
                // Here the date source is the time field. It is still converted by
                // DateTimeUtils.longToString, and failures are only printed.
                this.create_time_TV.setText(DateTimeUtils.longToString(item.time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.creator_name_TV.setText(item.userName);
            this.voice_play_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterMediaPlayVoice!=null){
                        if(onPreviewPlayListener!=null){
                            onPreviewPlayListener.onPlay();
                        }
                        if(!adapterMediaPlayVoice.isPlay()){
                            if(isNetworkConnected(mContext)){
                                String url;
                                if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                    url = voice_url;
                                } else {
                                    url = UrlConstants.getImageHost() + voice_url;
                                }
                                adapterMediaPlayVoice.playNet(url);
                                VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                        .getDrawable(R.mipmap.main_voice_stop_3x));
                            }else{
                                GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                            }
                        }else{
                            adapterMediaPlayVoice.stop();
                            VoicePlayView.this.voice_pb.setProgress(0);
                            VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                            VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds a search result with the same field mapping as the FlateListItemModel overload:
     * imageUrl, first articleContents content, createTime and userName.
     */
    public void setData(CommunityHomeSearchModel.SearchItem item) {
        if (!TextUtils.isEmpty(item.title)&&item.title.length()>10){
            title_TV.setText(item.title.substring(0,10)+"...");
        }else if (!TextUtils.isEmpty(item.title)&&item.title.length()<=10){
            title_TV.setText(item.title);
        }else {
            title_TV.setText("语音");
        }
        if(TextUtils.isEmpty(item.imageUrl)){
            BenImageLoader.displayImage(false,R.mipmap.ic_home_ben_avatar,creator_IV);
        }else {
            BenImageLoader.displayImage(false,item.imageUrl,creator_IV);
        }
        // The same parsing and callback registration as in the other overloads. Binding a search
        // item re-points the shared player callbacks at this view again.
        if(!TextUtils.isEmpty(item.articleContents.get(0).content)){
            int start = item.articleContents.get(0).content.indexOf("time:");
            if(start==-1){
                this.time = 0;
                this.voice_url = item.articleContents.get(0).content.trim();
            }else{
                this.time =Integer.parseInt(item.articleContents.get(0).content.substring(start).replace("time:","").trim());
                this.voice_url = item.articleContents.get(0).content.substring(0,start).trim();
                this.time_TV.setText(this.getMinuteBySecond(time));
            }
            if(adapterMediaPlayVoice!=null) {
                this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                this.adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {
                    @Override
                    public void onTime(int time) {
                        VoicePlayView.this.voice_pb.setMax(time);
                    }

                    @Override
                    public void onStart() {
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                .getDrawable(R.mipmap.main_voice_stop_3x));
                    }

                    @Override
                    public void onplay(long time) {
                        VoicePlayView.this.voice_pb.setProgress((int) time);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond((int) time/10));
                    }
                });

                this.adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                    @Override
                    public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                        VoicePlayView.this.voice_pb.setProgress(0);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                    }
                });
            }
            try {
                // createTime feeds the date label. A parse failure keeps the previous text and
                // binding continues.
                this.create_time_TV.setText(DateTimeUtils.longToString(item.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.creator_name_TV.setText(item.userName);
            this.voice_play_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterMediaPlayVoice!=null){
                        if(onPreviewPlayListener!=null){
                            onPreviewPlayListener.onPlay();
                        }
                        if(!adapterMediaPlayVoice.isPlay()){
                            if(isNetworkConnected(mContext)){
                                String url;
                                if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                    url = voice_url;
                                } else {
                                    url = UrlConstants.getImageHost() + voice_url;
                                }
                                adapterMediaPlayVoice.playNet(url);
                                VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                        .getDrawable(R.mipmap.main_voice_stop_3x));
                            }else{
                                GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                            }
                        }else{
                            adapterMediaPlayVoice.stop();
                            VoicePlayView.this.voice_pb.setProgress(0);
                            VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                            VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds one of the user's own subject items, again with imageUrl, the first articleContents
     * content, createTime and userName. Playback behaves the same as in the other overloads.
     */
    public void setData(MySubjectModel.MySubjctItemModel item) {
        if (!TextUtils.isEmpty(item.title)&&item.title.length()>10){
            title_TV.setText(item.title.substring(0,10)+"...");
        }else if (!TextUtils.isEmpty(item.title)&&item.title.length()<=10){
            title_TV.setText(item.title);
        }else {
            title_TV.setText("语音");
        }
        if(TextUtils.isEmpty(item.imageUrl)){
            BenImageLoader.displayImage(false,R.mipmap.ic_home_ben_avatar,creator_IV);
        }else {
            BenImageLoader.displayImage(false,item.imageUrl,creator_IV);
        }
        // If this first content entry is empty, the tap handler is not replaced, so a tap can
        // still play the voice_url left by an earlier bind.
        if(!TextUtils.isEmpty(item.articleContents.get(0).content)){
            int start = item.articleContents.get(0).content.indexOf("time:");
            if(start==-1){
                this.time = 0;
                this.voice_url = item.articleContents.get(0).content.trim();
            }else{
                this.time =Integer.parseInt(item.articleContents.get(0).content.substring(start).replace("time:","").trim());
                this.voice_url = item.articleContents.get(0).content.substring(0,start).trim();
                this.time_TV.setText(this.getMinuteBySecond(time));
            }
            if(adapterMediaPlayVoice!=null) {
                this.voice_play_IV.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                this.adapterMediaPlayVoice.setOnPlay(new AdapterMediaPlayVoice.OnPlay() {
                    @Override
                    public void onTime(int time) {
                        VoicePlayView.this.voice_pb.setMax(time);
                    }

                    @Override
                    public void onStart() {
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                .getDrawable(R.mipmap.main_voice_stop_3x));
                    }

                    @Override
                    public void onplay(long time) {
                        VoicePlayView.this.voice_pb.setProgress((int) time);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond((int) time/10));
                    }
                });

                this.adapterMediaPlayVoice.setOnFinish(new AdapterMediaPlayVoice.OnFinish() {
                    @Override
                    public void onFinish(boolean isSuc, AdapterMediaPlayVoice adapterMediaPlayVoice) {
                        VoicePlayView.this.voice_pb.setProgress(0);
                        VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                        VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                    }
                });
            }
            try {
                this.create_time_TV.setText(DateTimeUtils.longToString(item.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.creator_name_TV.setText(item.userName);
            // The same toggle logic as in the other overloads: notify the preview listener, then
            // start playback if idle and connected, or stop and reset if playing.
            this.voice_play_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterMediaPlayVoice!=null){
                        if(onPreviewPlayListener!=null){
                            onPreviewPlayListener.onPlay();
                        }
                        if(!adapterMediaPlayVoice.isPlay()){
                            if(isNetworkConnected(mContext)){
                                String url;
                                if (voice_url.startsWith("http://") || voice_url.startsWith("https://")) {
                                    url = voice_url;
                                } else {
                                    url = UrlConstants.getImageHost() + voice_url;
                                }
                                // A relative path is prefixed with the image host here too, so
                                // every overload resolves the same stored path to the same final
                                // URL.
                                adapterMediaPlayVoice.playNet(url);
                                VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources()
                                        .getDrawable(R.mipmap.main_voice_stop_3x));
                            }else{
                                GlobalUtil.shortToast("亲,暂时没有网络哦,请稍后重试!");
                            }
                        }else{
                            adapterMediaPlayVoice.stop();
                            VoicePlayView.this.voice_pb.setProgress(0);
                            VoicePlayView.this.time_TV.setText(VoicePlayView.this.getMinuteBySecond(VoicePlayView.this.time));
                            VoicePlayView.this.voice_play_IV.setBackgroundDrawable(VoicePlayView.this.mContext.getResources().getDrawable(R.mipmap.main_voice_play_3x));
                        }
                    }
                }
            });
        }
    }
}
