/*
 * Lets the user compose a new forum topic, a reply or a quote reply, mixing text, images and one
 * voice clip in a rich text editor. onCreate binds the views, creates the presenter, sets up the
 * recorder and player singletons, the board picker popup and the hold-to-record touch listener,
 * then reads the launch intent to fix the mode in current_status. Images go picker,
 * onActivityResult, a downscaled PNG in external storage, presenter upload, and finally
 * uploadImgSuccess, which inserts the returned URL into the editor. A voice clip goes press and
 * release on voice_IV, onRecordFinish, the upload button, the presenter, and appendVoiceET, which
 * inserts a voice tag. Submitting splits the editor parts into FlateUploadBean items, serialises
 * them with Gson and calls publishNote or revertNote by mode; the success callbacks broadcast a
 * refresh and close the screen.
 */
package com.jalterio.shop.community.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.model.FlateUploadBean;
import com.jalterio.shop.community.presenter.IpublishPresenter;
import com.jalterio.shop.community.presenter.PublishPresenter;
import com.jalterio.shop.community.utils.MFileUtils;
import com.jalterio.shop.community.utils.MediaPlayVoice;
import com.jalterio.shop.community.utils.MediaRecorderVoice;
import com.jalterio.shop.community.view.CircleProgressView;
import com.jalterio.shop.community.view.FileUtils;
import com.jalterio.shop.community.view.PopSelectFlateBean;
import com.jalterio.shop.community.view.RichTextEditor;
import com.jalterio.shop.community.view.SelectFlatePopupwindow;
import com.jalterio.shop.constants.UrlConstants;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import selectphoto.ImageLoader;
import selectphoto.ImgSelActivity;
import selectphoto.ImgSelConfig;

/**
 * 描述:发表帖子,回复,引用界面
 */
public class FlateReplyActivity extends BaseActivity implements
        MediaRecorderVoice.OnRecordFinishListner,
        View.OnTouchListener,
        MediaRecorderVoice.OnRecordingListener , IFlateReplyView {
    //回复帖子
    public static final int ANSWER_NOTE = 0;
    //发布帖子
    public static final int PUBLISH_NOTE = 1;
    //引用帖子
    public static final int QUOTE_NOTE = 3;
    /**
     * Request code handed to ImgSelActivity and matched again in onActivityResult; it is a
     * separate namespace from the mode constants, so sharing small values with them causes no
     * clash.
     */
    public static final int SELECT_PHOTO_REQUEST_CODE = 2;
    /**
     * Request code sent with the RECORD_AUDIO permission request that onTouch makes on API 23 and
     * above.
     */
    public static final int RECORD_VOICE = 25;
    @BindView(R.id.tv_title)
    TextView title_TV;
    @BindView(R.id.rl_ben_flate_title)
    RelativeLayout flate_title_RL;
    @BindView(R.id.tv_selected_title)
    TextView selected_title_TV;
    @BindView(R.id.iv_flate_pic)
    ImageView flate_pic_IV;
    @BindView(R.id.iv_flate_voice)
    ImageView flate_voice_IV;
    @BindView(R.id.flate_gallery)
    ImageView gallery_TV;
    @BindView(R.id.flate_photo)
    ImageView photo_IV;
    @BindView(R.id.ll_pic)
    LinearLayout pic_LL;
    @BindView(R.id.tv_voice_upload)
    TextView voice_play_TV;
    @BindView(R.id.rl_voice)
    RelativeLayout voice_RL;
    @BindView(R.id.tv_record_again)
    TextView record_again_TV;
    @BindView(R.id.ll_voice_text_button)
    LinearLayout voice_text_button_LL;
    @BindView(R.id.iv_voice)
    ImageView voice_IV;
    @BindView(R.id.rl_select_all)
    RelativeLayout select_all_RL;
    @BindView(R.id.iv_voice_play)
    ImageView voice_play_IV;
    @BindView(R.id.tv_record_time)
    TextView record_time_TV;
    @BindView(R.id.rpb_record_time)
    CircleProgressView record_time_RPB;
    @BindView(R.id.ll_select_flate)
    LinearLayout select_flate_LL;
    @BindView(R.id.et_flate_subject)
    EditText subjcet_ET;
    @BindView(R.id.et_flate_content)
    RichTextEditor content_ET;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ll_activit_flate_reply)
    LinearLayout main_LL;
    @BindView(R.id.rl_ben_select_flate_again)
    RelativeLayout select_flate_again_RL;

    private IpublishPresenter ipublishPresenter;
    /**
     * Both audio helpers come from getSingle in initVoice, have this activity registered as their
     * listener, and are stopped in onPause and released in onDestroy.
     */
    MediaRecorderVoice mediaRecorderVoice = null;
    MediaPlayVoice mediaPlayVoice = null;
    /**
     * Defaults to publishing and is overwritten in initBundle; it drives the title, the hidden
     * views, which presenter call uploadContent makes and which toast the revert callbacks show.
     */
    private int current_status = PUBLISH_NOTE;
    /**
     * Recording target returned by setMyRecAudioFile under a fixed name, so every new recording
     * replaces the last; onTouch empties it before recording, and playVoice and the upload button
     * read it.
     */
    private File myRecAudioFile;
    private FileUtils mFileUtils;
    private SelectFlatePopupwindow selectFlatePopupwindow;
    /**
     * Set only when the bundle marks the user as host; it supplies articleId for topic replies and
     * quotes.
     */
    private FlateDetailBean.ArticleAndContent articleAndContent;
    /**
     * Set only for non-host launches; when non-null, uploadContent treats the post as a reply to
     * or quote of this floor instead of the topic.
     */
    private FlateDetailBean.RevertBean.RevertDetailBean revertDetailBean;
    private boolean isHost;
    //标题
    private String title;
    //贴子id
    private String articleId;
    //版块id
    private int plateId = -1;
    /**
     * Glide adapter given to the image picker so it can draw thumbnails from file paths.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    /**
     * Path of the most recent compressed image from bitmapToFile; uploadImgSuccess deletes that
     * file once the server has accepted it.
     */
    private String tempPath = "";
    //语音录制时间
    private long recordTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_flate);
        // Views must be bound before any init step touches them, and initBundle runs last because
        // it changes the title text and hides views according to the mode.
        ButterKnife.bind(this);
        ipublishPresenter = new PublishPresenter(this);
        initTitle();
        // The recorder is set up here before initEvent attaches the touch listener that drives it.
        initVoice();
        initPopupWindow();
        initEvent();
        initBundle();
    }

    private void initBundle() {
        // Launches from a post detail pass a bundle carrying mode, host flag and the post or floor
        // object; other launches pass only a plain int extra.
        Bundle bundle = getIntent().getBundleExtra("flate_bundle_content");
        if(bundle != null){
            current_status = bundle.getInt("flate_publish_status");
            //读取是否是楼主
            isHost = bundle.getBoolean("flate_is_host");
            // Host launches read the topic object and its id; for answer or quote mode the title
            // becomes the reply-to-topic text, which the switch below checks to pick the heading.
            if(isHost){
                //读取当前帖子
                articleAndContent = (FlateDetailBean.ArticleAndContent) bundle.getSerializable("flate_content");
                //读取帖子id
                articleId = articleAndContent.id + "";
                if(current_status == ANSWER_NOTE){
                    //判断回的是否是帖子(主题)
                    title = "回复主题";
                }else if(current_status == QUOTE_NOTE){
                    //判断引用的是否是帖子(主题)
                    title = "回复主题";
                }
            }else{
                //读取回复内容
                revertDetailBean = (FlateDetailBean.RevertBean.RevertDetailBean) bundle.getSerializable("flate_content");
                //获取标题
                title = revertDetailBean.title;
            }
        }else{
            // Without a bundle, title stays null, so an answer launched this way shows the generic
            // reply heading.
            current_status = getIntent().getIntExtra("flate_publish_status", PUBLISH_NOTE);
        }
        // Modes other than 0, 1 and 3 match no case and leave the layout's default heading and all
        // views visible.
        switch (current_status) {
            //回复帖子
            case ANSWER_NOTE:
                //设置标题
                if(!"回复主题".equals(title)){
                    title_TV.setText("回复");
                }else{
                    title_TV.setText(title);
                }
                //隐藏批量选择
                select_all_RL.setVisibility(View.GONE);
                break;
            //发布帖子
            case PUBLISH_NOTE:
                //设置标题
                title_TV.setText("发表主题");
                break;
            //引用帖子
            case QUOTE_NOTE:
                //设置标题
                title_TV.setText("回复主题");
                //隐藏批量选择
                select_all_RL.setVisibility(View.GONE);
                //隐藏标题
                subjcet_ET.setVisibility(View.GONE);
                break;
        }
    }

    private void initTitle() {
        // Creates the helper whose deleteRichTextImage runs in onDestroy to clear images kept for
        // the editor.
        mFileUtils = new FileUtils(this);
    }

    private void initPopupWindow() {
        selectFlatePopupwindow = new SelectFlatePopupwindow(this);
        selectFlatePopupwindow.setSelecFlatePopupitemClickListener(new SelectFlatePopupwindow.SelecFlatePopupitemClickListener() {
            @Override
            public void onPopItemClick(PopSelectFlateBean popSelectFlateBean) {
                // Picking a board stores its id (replacing the -1 marker) and swaps the "select
                // board" row for the chosen name plus a row to pick again.
                plateId = popSelectFlateBean.flateId;
                flate_title_RL.setVisibility(View.VISIBLE);
                select_flate_again_RL.setVisibility(View.VISIBLE);
                selected_title_TV.setText(popSelectFlateBean.flateName);
                select_flate_LL.setVisibility(View.GONE);
            }
        });
    }

    private void initEvent() {
        voice_IV.setOnTouchListener(this);
    }

    private void initVoice() {
        // Full voice directory under the SD card root; it is handed to setMyRecAudioFile at the
        // end of this method.
        String rootdir = MFileUtils.getSDCardRoot(this) +
                File.separator + "Ben_Community" +
                File.separator + "voice" +
                File.separator;

        // The directory is created only when external storage is mounted, and creatSDDir receives
        // just the part below the storage root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = File.separator + "Ben_Community" +
                    File.separator + "voice";
            MFileUtils.creatSDDir(path);
        }
        mediaPlayVoice = MediaPlayVoice.getSingle(FlateReplyActivity.this);
        mediaRecorderVoice = MediaRecorderVoice.getSingle(FlateReplyActivity.this);
        mediaRecorderVoice.setOnRecordFinishListner(this);
        mediaRecorderVoice.setOnRecordingListener(this);

        mediaPlayVoice.setOnPlay(new MediaPlayVoice.OnPlay() {
            @Override
            public void onStart() {
                voice_play_IV.setBackgroundDrawable(getResources().getDrawable(R.mipmap.voice_pause_2x));
            }

            // Shows the callback value divided by 10 as whole seconds and uses the raw value as
            // progress; with a 5 recording the max is 50 (set in onRecordFinish), so a callback of
            // 30 shows 3'' at 30 of 50.
            @Override
            public void onplay(long time) {
                record_time_TV.setText(((int) time / 10) + "''");
                record_time_RPB.setProgress((int) time);
            }
        });

        mediaPlayVoice.setOnFinish(new MediaPlayVoice.OnFinish() {
            @Override
            public void onFinish(boolean isSuc, MediaPlayVoice mediaPlayVoice) {
                voice_play_IV.setBackgroundDrawable(getResources().getDrawable(R.mipmap.voice_paly_2x_trangle));
                record_time_RPB.setProgress(0);
                record_time_TV.setText("");
            }
        });
        myRecAudioFile = mediaRecorderVoice.setMyRecAudioFile(rootdir, "voice_upload");
    }

    /**
     * Toggles playback: any recording is stopped first, a running clip is stopped, otherwise the
     * clip plays if the file is non-empty; an empty file is reported as a missing recording
     * permission because onTouch empties the file before each recording.
     */
    private void playVoice() {
        if (mediaRecorderVoice != null) {
            mediaRecorderVoice.stopRe();
        }

        if (mediaPlayVoice != null) {
            if (mediaPlayVoice.isPlay()) {
                mediaPlayVoice.stop();
            } else {
                if (myRecAudioFile.exists() && myRecAudioFile.length() > 0) {
                    mediaPlayVoice.play(myRecAudioFile.getAbsolutePath());
                } else {
                    GlobalUtil.shortToast("请先允许语音录制权限,在手机管家或应用管理界面设置!");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaRecorderVoice != null) {
            mediaRecorderVoice.distory();
        }
        if (mediaPlayVoice != null) {
            mediaPlayVoice.distroy();
        }
        if (mFileUtils != null) {
            mFileUtils.deleteRichTextImage();
        }
    }

    @Override
    public void onRecordFinish(File file, boolean isSaveOk, long time) {
        if (isSaveOk && !mediaRecorderVoice.isDeny) {
            voice_text_button_LL.setVisibility(View.VISIBLE);
            voice_IV.setVisibility(View.GONE);
            voice_play_IV.setVisibility(View.VISIBLE);
            record_time_RPB.setVisibility(View.VISIBLE);
            record_time_RPB.setMaxProgress(((int) time) * 10);
            recordTime = time;
        }
        if (mediaRecorderVoice.isDeny) {
            //弹窗提醒用户
            showNormalDialog();
        }
    }

    /**
     * Explains that recording permission is off; the positive button opens this app's details page
     * in system settings through a package: URI, and the negative one only dismisses.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(FlateReplyActivity.this);
        normalDialog.setTitle("本鄉本土录音权限设置");
        normalDialog.setMessage("请在手机设置-应用管理-本鄉本土-权限管理中开启录音权限,点击确定去设置,点击取消不设置!");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", FlateReplyActivity.this.getPackageName(), null));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == voice_IV) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A recording still running from an earlier press is stopped before a new one
                    // starts.
                    if (mediaRecorderVoice != null && mediaRecorderVoice.isRecording) {
                        mediaRecorderVoice.stopRe();
                    }
                    // On API 23 and above without RECORD_AUDIO, the permission is requested and
                    // nothing is recorded on this press.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{
                                            Manifest.permission.RECORD_AUDIO},
                                    RECORD_VOICE);
                            return false;
                        }
                    }
                    // Recording starts only when the "isFirstIn" preference is false; its default
                    // is true, so nothing records until that flag has been set false.
                    boolean isFirstLogin = SharedPreferencesUtil.getBoolean("isFirstIn", true);
                    if (!isFirstLogin) {
                        voice_text_button_LL.setVisibility(View.GONE);
                        // Deleting and recreating the file leaves it empty, so a recording that
                        // writes nothing is seen as empty by playVoice.
                        try {
                            myRecAudioFile.delete();
                            myRecAudioFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mediaRecorderVoice.startRecord();
                    }
                    break;
                // The button is disabled at release; a take shorter than one second shows a
                // too-short toast and is stopped with stopRe after 1000 ms before re-enabling,
                // while longer takes go through stopRecord and re-enable at once.
                case MotionEvent.ACTION_UP:
                    voice_IV.setEnabled(false);
                    if (mediaRecorderVoice != null && mediaRecorderVoice.seconds < 1) {
                        GlobalUtil.shortToast("录制时间太短!");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mediaRecorderVoice.stopRe();
                                voice_IV.setEnabled(true);
                            }
                        }, 1000);
                    } else {
                        mediaRecorderVoice.stopRecord();
                        voice_IV.setEnabled(true);
                    }
                    break;
                // Cancelled or outside gestures end the take through stopRecord; the button was
                // not disabled on this path, so nothing needs re-enabling.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    mediaRecorderVoice.stopRecord();
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each selected path is compressed first and then the compressed file is uploaded; the
        // picker is configured for single selection, so normally one path arrives under "result".
        if (requestCode == SELECT_PHOTO_REQUEST_CODE &&
                resultCode == RESULT_OK &&
                data != null) {
            List<String> paths = data.getStringArrayListExtra("result");
            for (String path : paths) {
                String filePath = bitmapToFile(path);
                //上传图片
               ipublishPresenter.uploadImg(filePath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 按较长的一边计算缩放比
     *
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if(height>width){
            if(height > reqWidth){
                //计算宽高比
                int scale = height / reqWidth;
                inSampleSize = scale;
            }
        }else if(height<width){
            if(width > reqWidth){
                int scale = width / reqWidth;
                inSampleSize = scale;
            }
        }else{
            if(width > reqWidth){
                int scale = width / reqWidth;
                inSampleSize = scale;
            }
        }
        return inSampleSize;
    }

    public Bitmap getSmallBitmap(String pathName) {
        // Two-pass decode: the first pass only fills outWidth and outHeight, the second decodes
        // with the computed sample size so large photos are never loaded at full size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 首先不加载图片,仅获取图片尺寸
        options.inJustDecodeBounds = true;
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        BitmapFactory.decodeFile(pathName, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 480);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Writes a downscaled copy as PNG into the external storage root under a name built from the
     * current time to the second plus "compress"; returns its absolute path, or "" when decoding
     * fails or nothing was written.
     */
    public String bitmapToFile(String srcPath){
        //image/*的文件压缩
        tempPath = Environment.getExternalStorageDirectory() +
                File.separator + getCurrentTimeStr() + "compress";

        Bitmap bm = getSmallBitmap(srcPath);
        if (bm == null) {
            return "";
        }
        File file;

        // PNG is lossless, so the quality value 70 has no effect; the whole encoded image is
        // buffered in memory and then written in one call.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 70, baos);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempPath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Write errors are only logged, so the existence and size check is what decides whether a
        // path or "" is returned.
        file = new File(tempPath);

        String str = "";
        if (file.exists() && file.length() > 0) {
            str = file.getAbsolutePath();
        }
        return str;
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_select_flate, R.id.rl_ben_select_flate_again, R.id.iv_flate_pic, R.id.iv_flate_voice, R.id.flate_gallery, R.id.flate_photo, R.id.iv_voice_play, R.id.tv_record_again, R.id.tv_voice_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Leaves without saving; nothing is uploaded.
                checkvoicestate();
                finish();
                break;
            // Logs the editor content and validates and submits the post.
            case R.id.tv_right:
                checkvoicestate();
                //上传数据
                Log.i("---richtext-data:",content_ET.getContent());
                uploadContent();
                break;
            case R.id.ll_select_flate:
                checkvoicestate();
                if (selectFlatePopupwindow != null) {
                    selectFlatePopupwindow.showPopupWindow(FlateReplyActivity.this);
                }
                break;
            case R.id.rl_ben_select_flate_again:
                // Same popup as the first pick; choosing again just overwrites plateId and the
                // shown name.
                if (selectFlatePopupwindow != null) {
                    selectFlatePopupwindow.showPopupWindow(FlateReplyActivity.this);
                }
                break;
            case R.id.iv_flate_pic:
                // Closes the voice panel and opens the picker.
                if (voice_RL.getVisibility() != View.GONE) {
                    voice_RL.setVisibility(View.GONE);
                }
                initPhotoConfig();
                break;
            case R.id.iv_flate_voice:
                checkvoicestate();
                // Toggles the voice panel; opening it always resets it to the record state (record
                // button shown, play button and ring hidden, progress and time cleared).
                if (voice_RL.getVisibility() == View.VISIBLE) {
                    voice_RL.setVisibility(View.GONE);
                } else {
                    voice_RL.setVisibility(View.VISIBLE);

                    record_time_TV.setText("");
                    voice_text_button_LL.setVisibility(View.GONE);
                    voice_IV.setVisibility(View.VISIBLE);
                    voice_play_IV.setVisibility(View.GONE);
                    record_time_RPB.setProgress(0);
                    record_time_RPB.setVisibility(View.GONE);
                }
                break;
            case R.id.flate_photo:
                checkvoicestate();
                initPhotoConfig();
                break;
            case R.id.iv_voice_play:
                //播放
                playVoice();
                break;
            // Resets the panel to the record state; the old file stays until the next press
            // empties it.
            case R.id.tv_record_again:
                checkvoicestate();
                //重新录音
                record_time_TV.setText("");
                voice_text_button_LL.setVisibility(View.GONE);
                voice_IV.setVisibility(View.VISIBLE);
                voice_play_IV.setVisibility(View.GONE);
                record_time_RPB.setProgress(0);
                record_time_RPB.setVisibility(View.GONE);
                break;
            case R.id.tv_voice_upload:
                //判读list中是否有语音 挑出不包含的把语音加上去
                ArrayList<FlateUploadBean> list = getVoice();
                Iterator<FlateUploadBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    FlateUploadBean flateUploadBean = iterator.next();
                    if("2".equals(flateUploadBean.type)){
                        GlobalUtil.shortToast("只能上传一条语音!");
                        return;
                    }
                }
                if(myRecAudioFile != null && myRecAudioFile.exists()){
                    ipublishPresenter.uploadVoice(myRecAudioFile.getAbsolutePath());
                }
                break;
        }
    }

    /**
     * Stops any recording and any playback; both calls are skipped when the helper is null.
     */
    private void checkvoicestate() {
        if (mediaRecorderVoice != null) {
            mediaRecorderVoice.stopRe();
        }
        if (mediaPlayVoice != null) {
            mediaPlayVoice.stop();
        }
    }

    /**
     * Parses the editor parts the same way uploadContent does; the upload button calls it only to
     * find an existing voice item (type "2").
     */
    private ArrayList<FlateUploadBean> getVoice() {
        HashMap<String,String> temp = new HashMap<>();
        ArrayList<FlateUploadBean> articleList = new ArrayList<>();
        List<String> list = content_ET.getListContent();

        if(list != null && list.size()>0){
            for (String s : list) {
                if (s.startsWith("<imgURL:")) {
                    String content = s.replaceAll("<img:", "").trim();
                    if ( !TextUtils.isEmpty(content)) {
                        FlateUploadBean imgBean = new FlateUploadBean(null,"1",content);
                        articleList.add(imgBean);
                    }
                } else if (s.startsWith("<voice>")) {
                    // Split example: "<voice>a.amr time:5<voice>" gives ["", "a.amr time:5"]
                    // because String.split drops trailing empties; the empty first element is
                    // skipped and index 1 becomes the voice item.
                    String[] arr = s.split("<voice>");
                    for(int i = 0; i<arr.length;i++){
                        if(!TextUtils.isEmpty(arr[i])){
                            if(i == 1){
                                FlateUploadBean voiceBean = new FlateUploadBean(null,"2",arr[i]);
                                articleList.add(voiceBean);
                            }else{
                                FlateUploadBean textBean = new FlateUploadBean(null,"0",arr[i]);
                                articleList.add(textBean);
                            }
                        }
                    }
                } else if (s.contains("<voice>")) {
                    // Text before a voice tag, such as "hi<voice>a.amr time:5<voice>", splits into
                    // ["hi", "a.amr time:5"]: index 0 becomes text (type "0") and index 1 voice
                    // (type "2").
                    String[] arr = s.split("<voice>");
                    if(arr != null){
                        for(int i = 0; i<arr.length;i++){
                            if(!TextUtils.isEmpty(arr[i])){
                                if(i == 1){
                                    FlateUploadBean voiceBean = new FlateUploadBean(null,"2",arr[i]);
                                    articleList.add(voiceBean);
                                }else{
                                    FlateUploadBean textBean = new FlateUploadBean(null,"0",arr[i]);
                                    articleList.add(textBean);
                                }
                            }
                        }
                    }
                } else if(!TextUtils.isEmpty( s)){
                    FlateUploadBean textBean = new FlateUploadBean(null,"0",s);
                    articleList.add(textBean);
                }
            }
        }
        return articleList;
    }


    /**
     * Turns the editor parts into typed items (text "0", image "1", voice "2"), serialises them
     * with Gson and, after the mode's checks, builds the request map and calls the presenter; only
     * text parts that are blank after trimming are dropped.
     */
    private void uploadContent() {
        HashMap<String,String> params = new HashMap<>();
        String article = "";
        ArrayList<FlateUploadBean> articleList = new ArrayList<>();
        List<String> list = content_ET.getListContent();

        if(list != null && list.size()>0){
            for (String s : list) {
                if (s.startsWith("<imgURL:")) {
                    // Image parts carry the "<imgURL:" prefix; removing it leaves the URL that
                    // uploadImgSuccess inserted.
                    String content = s.replaceAll("<imgURL:", "").trim();
                    if ( !TextUtils.isEmpty(content)) {
                        FlateUploadBean imgBean = new FlateUploadBean(null,"1",content);
                        articleList.add(imgBean);
                    }
                } else if (s.startsWith("<voice>")) {
                    String[] arr = s.split("<voice>");
                    for(int i = 0; i<arr.length;i++){
                        if(!TextUtils.isEmpty(arr[i])){
                            if(i == 1){
                                FlateUploadBean voiceBean = new FlateUploadBean(null,"2",arr[i]);
                                articleList.add(voiceBean);
                            }else{
                                FlateUploadBean textBean = new FlateUploadBean(null,"0",arr[i]);
                                articleList.add(textBean);
                            }
                        }
                    }
                } else if (s.contains("<voice>")) {
                    String[] arr = s.split("<voice>");
                    if(arr != null){
                        for(int i = 0; i<arr.length;i++){
                            if(!TextUtils.isEmpty(arr[i])){
                                if(i == 1){
                                    FlateUploadBean voiceBean = new FlateUploadBean(null,"2",arr[i]);
                                    articleList.add(voiceBean);
                                }else{
                                    FlateUploadBean textBean = new FlateUploadBean(null,"0",arr[i]);
                                    articleList.add(textBean);
                                }
                            }
                        }
                    }
                } else if( ! TextUtils.isEmpty(s.trim())){
                    FlateUploadBean textBean = new FlateUploadBean(null,"0",s);
                    articleList.add(textBean);
                }
            }
            Gson gson = new Gson();
            article = gson.toJson(articleList);
        }

        // Rejects a post whose JSON is blank, an empty array, or the single empty-text item that
        // an untouched editor yields.
        if(!TextUtils.isEmpty( article.trim()) && !"[{\"text\":\"\",\"type\":\"0\"}]".equals(article) && !"[]".equals(article) ){
            switch (current_status) {
                //回复帖子
                case ANSWER_NOTE:
                    // Answer mode requires a subject even though it replies to an existing topic.
                    if(TextUtils.isEmpty(subjcet_ET.getText().toString().trim())){
                        GlobalUtil.shortToast("标题不能为空!");
                        return;
                    }
                    params.put("title", subjcet_ET.getText().toString().trim());
                    // A known floor makes this a nested reply: articleId and parentId come from
                    // that floor; otherwise it replies to the topic with articleId from the topic
                    // object and no parent.
                    if(revertDetailBean != null){ //回复楼层不为空
                        params.put("quoteArticle","false");
                        params.put("articleId", "" + revertDetailBean.articleId);
                        params.put("parentId", "" + revertDetailBean.id);
                        // HashMap accepts null values, so absent ids reach the presenter as
                        // explicit null entries.
                        params.put("quoteId", null);
                        params.put("contents", article);
                    }else{
                        params.put("quoteArticle","false");
                        params.put("articleId", articleId );
                        params.put("parentId", null);
                        params.put("quoteId",null);
                        params.put("contents", article);
                    }
                    ipublishPresenter.revertNote(params);
                    break;
                //发布帖子
                case PUBLISH_NOTE:
                    // Publishing needs a chosen board (plateId not -1) and a subject, and sends
                    // the content under "articleContents" rather than "contents".
                    params.put("id",null);

                    if(plateId == -1){
                        GlobalUtil.shortToast("请选择板块!");
                        return;
                    }else{
                        params.put("plateId",plateId + "");
                    }

                    if(!TextUtils.isEmpty(subjcet_ET.getText().toString().trim())){
                        params.put("title", subjcet_ET.getText().toString().trim());
                    }else{
                        GlobalUtil.shortToast("标题不能为空!");
                        return;
                    }

                    params.put("articleContents",article);

                    ipublishPresenter.publishNote(params);
                    break;
                //引用帖子
                case QUOTE_NOTE:
                    // Quoting a floor sends quoteArticle false with quoteId set to that floor;
                    // quoting the topic sends quoteArticle true with no quoteId.
                    if(revertDetailBean != null){ //引用楼层不为空
                        params.put("quoteArticle","false");
                        params.put("title", subjcet_ET.getText().toString().trim());
                        params.put("articleId", "" + revertDetailBean.articleId);
                        params.put("parentId", null);
                        params.put("quoteId", "" + revertDetailBean.id);
                        params.put("contents", article);
                    }else{
                        params.put("quoteArticle","true");
                        params.put("title", subjcet_ET.getText().toString().trim());
                        params.put("articleId", articleId);
                        params.put("parentId", null);
                        params.put("quoteId", null);
                        params.put("contents", article);
                    }
                    ipublishPresenter.revertNote(params);
                    break;
            }
            // Logged after the presenter call, only when the content check passed.
            Log.i("帖子内容:", params.toString());
        }else{
            GlobalUtil.shortToast("内容不能为空!");
        }
    }

    //追加语音
    private void appendVoiceET(String path){
        String tempUrl = "<voice>" + path + " time:" + recordTime+"<voice>";
        content_ET.insertText(tempUrl);
    }

    private void initPhotoConfig() {
        // Single-selection picker with a camera tile first and no cropping; results come back to
        // onActivityResult under SELECT_PHOTO_REQUEST_CODE.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                //是否多选
                .multiSelect(false)
                .btnBgColor(getResources().getColor(R.color.color_c4))
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#ffffff"))
                //返回按钮,taskbar的返回按钮
                .backResId(R.mipmap.iv_back_2x)
                .title("选择图片")
                .titleColor(getResources().getColor(R.color.color_c2_dark))
                .titleBgColor(Color.parseColor("#ffffff"))
                .needCrop(false)
                //第一个是否显示相机
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(this, config, SELECT_PHOTO_REQUEST_CODE);
    }

    /**
     * Timestamp with leading underscore down to the second, formatted in the default locale; used
     * to name compressed image files.
     */
    private String getCurrentTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("_yyyyMMdd_HHmmss");
        return format.format(new Date());
    }

    @Override
    public void onBackPressed() {
        checkvoicestate();
        if (voice_RL.getVisibility() == View.GONE && pic_LL.getVisibility() == View.GONE) {
            super.onBackPressed();
        }else{
            if(voice_RL.getVisibility() != View.GONE){
                voice_RL.setVisibility(View.GONE);
            }
            if(pic_LL.getVisibility() != View.GONE){
                pic_LL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRecording(long time) {

    }

    @Override
    public void uploadImgSuccess(String o) {
        content_ET.insertImageByURL(UrlConstants.getImageHost()+o);
        File tempFile = new File(tempPath);
        if(tempFile.exists() && tempFile.length() > 0){
            tempFile.delete();
        }
    }

    @Override
    public void uploadImgFailure() {
        GlobalUtil.shortToast("图片上传失败,请重新上传!");
    }

    @Override
    public void uploadVoiceSuccess(String o) {
        appendVoiceET(o);
    }

    @Override
    public void uploadVoiceFailure() {
        GlobalUtil.shortToast("语音上传失败,请重新上传!");
    }

    @Override
    public void publishNoteSuccess(String o) {
        // The local broadcast lets other screens reload the list before this one closes.
        GlobalUtil.shortToast("发帖成功!");
        LocalBroadcasts.sendLocalBroadcast("action_update_flate_content");
        finish();
    }

    @Override
    public void publishNoteFailure() {
        GlobalUtil.shortToast("发帖失败!");
    }

    @Override
    public void revertNoteSuccess(String o) {
        if(current_status == ANSWER_NOTE){
            GlobalUtil.shortToast("回帖成功!");
        }else if(current_status == QUOTE_NOTE){
            GlobalUtil.shortToast("引用成功!");
        }
        LocalBroadcasts.sendLocalBroadcast("action_update_flate_content");
        finish();
    }

    @Override
    public void revertNoteFailure() {
        // Failure keeps the screen open with its content so the user can resend.
        if(current_status == ANSWER_NOTE){
            GlobalUtil.shortToast("回帖失败!");
        }else if(current_status == QUOTE_NOTE){
            GlobalUtil.shortToast("引用失败!");
        }
    }

    @Override
    protected void onPause() {
        if (mediaRecorderVoice != null) {
            mediaRecorderVoice.stopRe();
        }
        if (mediaPlayVoice != null) {
            mediaPlayVoice.stop();
        }
        super.onPause();
    }
}
