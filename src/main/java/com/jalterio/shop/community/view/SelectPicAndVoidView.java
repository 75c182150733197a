/*
 * Composite view for a post editor that lets the user pick images or record a voice clip and
 * insert either into an EditText supplied by setEditText. initViews inflates the layout, binds the
 * views and wires press-and-hold recording on voice_IV: pressing starts recording into one reused
 * file, and releasing stops it. onRecordFinish then swaps in play, retry and upload controls.
 * Playback callbacks drive recorderTime_TV and recordProgress_CPV, whose maximum comes from the
 * recorded length. Images are inserted by appendETNew as an ImageSpan over an imgURL tag, and
 * uploading a clip appends a plain-text voice tag.
 */
package com.jalterio.shop.community.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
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
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.utils.MFileUtils;
import com.jalterio.shop.community.utils.MediaPlayVoice;
import com.jalterio.shop.community.utils.MediaRecorderVoice;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

import selectphoto.ImageLoader;
import selectphoto.ImgSelActivity;
import selectphoto.ImgSelConfig;

public class SelectPicAndVoidView extends BenLinearLayout implements MediaRecorderVoice.OnRecordFinishListner,MediaRecorderVoice.OnRecordingListener {

    @BindView(R.id.iv_pic_selector)
    ImageView picSelector_IV;
    @BindView(R.id.iv_voice_recorder)
    ImageView voidRecorder_IV;
    @BindView(R.id.tv_record_time)
    TextView recorderTime_TV;
    @BindView(R.id.rpb_record_time)
    CircleProgressView recordProgress_CPV;
    @BindView(R.id.iv_voice)
    ImageView voice_IV;
    @BindView(R.id.iv_voice_play)
    ImageView play_IV;
    @BindView(R.id.tv_record_again)
    TextView recordAgain_TV;
    @BindView(R.id.tv_voice_upload)
    TextView upload_TV;
    @BindView(R.id.rl_voice_recorder_container)
    RelativeLayout voiceContainer_RL;
    @BindView(R.id.ll_voice_text_button)
    LinearLayout rButtonContainer_LL;
    //文件目录相关
    private File myRecAudioFile;
    //录音和播放相关
    private MediaPlayVoice mediaPlayVoice;
    private MediaRecorderVoice mediaRecorderVoice;
    /**
     * Target of every insert; it must be set through setEditText before a clip is uploaded or
     * appendETNew is called.
     */
    private EditText editText;
    /**
     * Last bitmap decoded by getBitmapMime; appendETNew reads this field rather than that method's
     * return value.
     */
    private Bitmap originBitmap;
    /**
     * Passed to the image picker so its thumbnails are loaded from file paths with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    public SelectPicAndVoidView(Context context) {
        super(context);
    }

    public SelectPicAndVoidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this as root attaches the layout's children directly to this view;
        // binding must follow so the ids can be found in the inflated tree.
        contentView = inflate(mContext, R.layout.view_community_post_topic_select_pic_void,this);
        ButterKnife.bind(this);

        // Runs before the touch listener is set because that listener uses mediaRecorderVoice and
        // myRecAudioFile, both assigned in initVoice.
        initVoice();

        voice_IV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Hides the retry and upload buttons while a new clip is being recorded.
                        rButtonContainer_LL.setVisibility(GONE);
                        // Deleting and recreating the same file on each press makes a new
                        // recording replace the previous one; an IOException is only logged, and
                        // recording still starts.
                        try {
                            myRecAudioFile.delete();
                            myRecAudioFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mediaRecorderVoice.startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                    // Lifting the finger, a cancelled gesture or a touch outside the view all stop
                    // the recorder.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        mediaRecorderVoice.stopRecord();
                        break;
                }
                // Returning false leaves the event to the view's own handling, so the click
                // listener bound to voice_IV still runs.
                return false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @OnClick({R.id.iv_pic_selector, R.id.iv_voice_recorder,R.id.iv_voice,R.id.iv_voice_play,R.id.tv_record_again,R.id.tv_voice_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_selector:
                // Opening the image picker closes the voice panel first, so only one input panel
                // is shown.
                if (voiceContainer_RL.getVisibility() != GONE) {
                    voiceContainer_RL.setVisibility(GONE);
                }
                initPhotoConfig();
                break;
            case R.id.iv_voice_recorder:
                // Toggles the voice panel; an INVISIBLE panel counts as not visible and is made
                // VISIBLE.
                voiceContainer_RL.setVisibility(voiceContainer_RL.getVisibility() != VISIBLE ? VISIBLE : GONE);
                break;
            case R.id.iv_voice_play:
                playVoice();
                break;
            case R.id.tv_voice_upload:
                uploadRecorder();
                break;
            case R.id.tv_record_again:
                recordAgain();
                break;
        }
    }

    private void uploadRecorder() {
        // Nothing is appended until a recording file exists at the fixed path.
        if (myRecAudioFile != null && myRecAudioFile.exists()) {
            appendVoiceET(myRecAudioFile.getAbsolutePath());
        }
    }

    /**
     * Returns the panel to its state before recording: playback stopped, record button back, play
     * button, retry and upload buttons and progress hidden, progress reset to 0. The file itself
     * stays until the next press deletes it.
     */
    private void recordAgain() {
        if (mediaPlayVoice != null) {
            mediaPlayVoice.stop();
        }
        recorderTime_TV.setText("");
        rButtonContainer_LL.setVisibility(GONE);
        voice_IV.setVisibility(VISIBLE);
        play_IV.setVisibility(GONE);
        recordProgress_CPV.setProgress(0);
        recordProgress_CPV.setVisibility(GONE);
    }

    private void appendVoiceET(String path) {
        // The clip is inserted as plain text: [voice] markers around a video tag holding the
        // absolute path. Unlike images, no span is attached, so the tag text stays visible in the
        // field.
        String tempUrl = "[voice]"
                + "<video src=\""
                + path
                + "\" />[voice]";
        SpannableString spannableString = new SpannableString(tempUrl);

        editText.append(spannableString);
    }

    private void initPhotoConfig() {
        // Builds a picker for up to 9 images with a camera option and no cropping, then starts it
        // from mContext, which must be an Activity for the cast, with request code 2.
        ImgSelConfig config = new ImgSelConfig.Builder(
                mContext, loader)
                .multiSelect(true)
                .btnBgColor(getResources().getColor(R.color.color_c4))
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.iv_back_2x)
                .title("选择图片")
                .titleColor(getResources().getColor(R.color.color_c2_dark))
                .titleBgColor(Color.parseColor("#ffffff"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity((Activity) mContext, config, 2);
    }

    private void playVoice() {
        if (mediaPlayVoice != null) {
            // One button both starts and stops playback, choosing by the player's current state;
            // it always plays the single recording file.
            if (mediaPlayVoice.isPlay()) {
                mediaPlayVoice.stop();
            } else {
                mediaPlayVoice.play(myRecAudioFile.getAbsolutePath());
            }
        }
    }

    private void initVoice() {

        // Directory path under the SD card root; the directory is created only when external
        // storage is mounted, but the recorder is pointed at it either way.
        String fir = MFileUtils.getSDCardRoot(mContext) + File.separator + "Ben_Community"+ File.separator +"voice"+ File.separator;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            MFileUtils.creatSDDir(File.separator + "Ben_Community"+ File.separator +"voice");
        }

        // Both helpers come from getSingle, and this view registers itself and anonymous callbacks
        // on them so their events update this view's controls.
        mediaPlayVoice = MediaPlayVoice.getSingle(mContext);
        mediaRecorderVoice = MediaRecorderVoice.getSingle(mContext);
        //录音完成后显示右侧view按钮
        mediaRecorderVoice.setOnRecordFinishListner(this);
        mediaRecorderVoice.setOnRecordingListener(this);

        //播放录音和暂停播放，录音播放也复用了
        mediaPlayVoice.setOnPlay(new MediaPlayVoice.OnPlay() {
            @Override
            public void onStart() {
                // Playback start swaps the play icon for the pause icon.
                play_IV.setBackgroundDrawable(getResources().getDrawable(R.mipmap.voice_pause_2x));
            }

            @Override
            public void onplay(long time) {
                // Each tick shows the elapsed time with a '' suffix and moves the circle.
                // onRecordFinish set the circle's maximum to the recorded length, so the circle
                // fills as playback nears the end.
                recorderTime_TV.setText(time + "''");
                recordProgress_CPV.setProgress((int) time);
            }
        });

        mediaPlayVoice.setOnFinish(new MediaPlayVoice.OnFinish() {
            //播放完成
            @Override
            public void onFinish(boolean isSuc, MediaPlayVoice mediaPlayVoice) {
                // Whether or not playback succeeded, finishing resets the icon, the progress and
                // the time text.
                play_IV.setBackgroundDrawable(getResources().getDrawable(R.mipmap.voice_paly_2x_trangle));
                recordProgress_CPV.setProgress(0);
                recorderTime_TV.setText("");
            }
        });

        // Kept so that every press, playback and upload uses the same file, which the recorder
        // builds from the directory above and the name voice_upload.
        myRecAudioFile = mediaRecorderVoice.setMyRecAudioFile(fir, "voice_upload");

    }

    @Override
    public void onRecordFinish(File audioFile, boolean isSuccess, long time) {
        // Replaces the record button with the play button and shows the retry and upload buttons.
        rButtonContainer_LL.setVisibility(VISIBLE);
        voice_IV.setVisibility(GONE);
        play_IV.setVisibility(VISIBLE);
        recordProgress_CPV.setVisibility(VISIBLE);
        // The recorded length becomes the circle's maximum, and playback ticks in the same unit
        // map onto it: with a length of 12, a tick of 6 draws half the circle.
        recordProgress_CPV.setMaxProgress((int) time);
    }

    @Override
    public void onRecording(long time) {
    }

    public void setEditText(EditText et) {
        this.editText = et;
        // The watcher makes every image span in the field tappable after each edit.
        editText.addTextChangedListener(new TextWatcher() {
            boolean isImg = false;
            int index = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each change, if the text ends with a tag closer, the watcher sets the
                // flag and records the current length.
                String content = editText.getText().toString();
                if (content.endsWith("/>")) {
                    isImg = true;
                    index = content.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final Spanned spanned = (editText.getText());
                // LinkMovementMethod is what routes taps to ClickableSpans; without it the spans
                // added below would not respond.
                editText.setMovementMethod(LinkMovementMethod.getInstance());
                ImageSpan[] imageSpans = editable.getSpans(0, editable.length(),
                        ImageSpan.class);
                // Each ImageSpan gets a ClickableSpan over the same range.
                for (final ImageSpan span : imageSpans) {
                    // start is captured by the click handler as it stands at this edit and is not
                    // updated if text before the image changes later.
                    final int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    //创建一个 ClickableSpan 对象
                    // 给新的span设置点击事件
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            GlobalUtil.shortToast("点击了图片" + start);
                            Log.i("RichEdit: ", editText.getText().toString());
                            // Moves the cursor to just before the image, clamped to 0: start 5
                            // gives 4, while start 1 and start 0 both give 0.
                            editText.setSelection(start - 1 > 0 ? start - 1 : 0);
                        }
                    };
                    //在图片span的同一范围上加上点击span
                    ((Spannable) spanned).setSpan(clickableSpan, start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    public void appendETNew(String path) {

        // Called for its side effect of setting originBitmap, which the ImageSpan below uses.
        getBitmapMime(path);

        ImageSpan imageSpan = new ImageSpan(mContext, originBitmap);

        String tempUrl = "<imgURL src=\""
                + path
                + "\" />";

        SpannableString spannableString = new SpannableString(tempUrl);
        // The span covers the whole tag, so the field shows the bitmap while its text keeps the
        // imgURL tag with the path.
        spannableString.setSpan(imageSpan, 0, tempUrl.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = editText.getSelectionStart(); //获取光标所在位置
        Editable edit_text = editText.getEditableText();//获取EditText的文字
        // A cursor at the end (index equal to length) or missing (negative) appends: a newline
        // first only if text exists, then the image. Otherwise a newline and the image go in at
        // the cursor; cursor 3 in "abcdef" yields "abc", a newline, the image, "def".
        if (index < 0 || index >= edit_text.length()) {
            if (edit_text.length() > 0) {
                edit_text.append("\n");
            }
            edit_text.append(spannableString);
        } else {
            edit_text.insert(index, "\n");
            edit_text.insert(index + 1, spannableString);
        }
        // The trailing newline goes at the end of the whole text, not right after an image
        // inserted mid-text, and the cursor then moves to the end.
        edit_text.append("\n");
        editText.setSelection(editText.length());
    }

    /**
     * Two-pass decode: the first pass reads only the size, and the second decodes pixels with a
     * sample factor. editText must already be measured. A zero width or height makes the ratio
     * unbounded.
     */
    private Bitmap getBitmapMime(String pathName) {

        BitmapFactory.Options op = new BitmapFactory.Options();

        int wRatio = 0;

        int hRatio = 0;
        // 设置为ture只获取图片大小
        op.inJustDecodeBounds = true;
        // 返回为空
        BitmapFactory.decodeFile(pathName, op);
        // The quotient is computed in floating point and rounded up. For example, 2500 /
        // 1000 gives 3.
        wRatio = (int) Math.ceil((double) op.outWidth / editText.getMeasuredWidth());
        hRatio = (int) Math.ceil((double) op.outHeight / editText.getMeasuredHeight());

		 /* 如果超过指定大小的话就缩小它 */

        if (wRatio > 1 || hRatio > 1) {

            // Scales when either ratio exceeds 1, using the larger one. The decoder rounds the
            // factor down to a power of two, so wRatio 3 and hRatio 2 decode at half size.
            if (wRatio > hRatio) {
                op.inSampleSize = wRatio;
            } else {
                op.inSampleSize = hRatio;
            }

        }
        // Turning bounds-only mode off makes the second decode return pixels, downsampled by
        // inSampleSize when it was set.
        op.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(pathName, op);
        // Stored in the field as well as returned, which is how appendETNew obtains it.
        originBitmap = bmp;
        return originBitmap;
    }
}
