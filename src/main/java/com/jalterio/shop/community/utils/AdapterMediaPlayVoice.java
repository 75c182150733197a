/*
 * Plays voice clips from a local file, a content Uri, or a network URL that is first downloaded
 * into a cache folder, and each instance owns its own MediaPlayer. Every play path resets the
 * player, sets a source and prepares asynchronously. Audio starts in the prepared callback, which
 * sets isplaying and calls OnPlay.onStart. A Timer raises seconds on each tick and posts onplay to
 * the UI thread, and realPlayNet also reports the clip length through onTime. Completion runs
 * stop(), which cancels the ticker and reports OnFinish with true, while player errors report
 * false.
 */
package com.jalterio.shop.community.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.base.utils.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AdapterMediaPlayVoice {
    public void setOnPlay(OnPlay onPlay) {
        this.onPlay = onPlay;
    }

    /**
     * Becomes true only when a prepared callback starts audio, and becomes false on pause, stop or
     * error. pause(), stop() and stopRe() check it before touching the player.
     */
    private boolean isplaying;
    MediaPlayer mPlayer;
    private AdapterMediaPlayVoice self = null;
    private String tag = "MediaPlayVoice";

    /**
     * Replaced by play(String) and by realPlayNet's prepared callback. The previous timer is
     * cancelled first, so only one ticker updates seconds at a time.
     */
    private Timer timer = null;
    private Context context;

    /**
     * Tick count since the ticker was last restarted: 1-second ticks from play(String), 100 ms
     * ticks once realPlayNet's player is prepared.
     */
    public long seconds = 0;
    public OnPlay onPlay;
    private TimerTask timerTask;

    public interface OnPlay {
        public void onplay(long seconds);

        /**
         * Receives the clip length in 100 ms units, the same unit as realPlayNet's ticks.
         */
        public void onTime(int duration);

        public void onStart();

    }

    public interface OnFinish {
        /**
         * b is true when stop() ends running playback and false when the player reports an error.
         */
        public void onFinish(boolean b, AdapterMediaPlayVoice self);
    }


    /**
     * The ticker casts this context to AppCompatActivity whenever an OnPlay listener is set, so it
     * must be an activity in that case.
     */
    public AdapterMediaPlayVoice(Context context) {
        this.context = context;
        mPlayer = new MediaPlayer();
    }


    public boolean isPlay() {
        return isplaying;
    }


    /**
     * Counting starts as soon as this is called rather than when audio begins. The first tick
     * comes after 1000 ms, so seconds counts whole seconds.
     */
    public void play(String FileName) {
        seconds = 0;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                seconds++;
                if (onPlay != null) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            onPlay.onplay(seconds);
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);

        try {
            // A missing file becomes FileNotFoundException, which is an IOException. The catch
            // below then cancels the ticker already scheduled, and nothing is played.
            if (!new File(FileName).exists()) {
                throw new FileNotFoundException();
            }
            Log.d("mPlayer file", FileName);
            // reset() returns the player to the idle state that setDataSource requires, even if an
            // earlier clip was loaded or playing.
            mPlayer.reset();
            mPlayer.setDataSource(FileName);
            start();

        } catch (IOException e) {
            timer.cancel();
            isplaying = false;
            Log.e(tag, "播放失败:" + e);
        }
    }


    /**
     * Unlike play(String), this starts no ticker, so onplay is not called for Uri playback.
     */
    public void play(Context context, Uri uri) {
        try {
            Log.d("Community", "mPlayer play");
            mPlayer.reset();
            mPlayer.setDataSource(context, uri);
            Log.i("TAG", uri + "============");
            start();
        } catch (IOException e) {
            isplaying = false;
            Log.e(tag, "播放失败:" + e);
        }
    }


    /**
     * Attaches the listeners and then prepares asynchronously. A source must already be set on an
     * idle player, otherwise prepareAsync throws and the catch only logs it.
     */
    public void start() {
        Log.d("Community", "mPlayer start");
        try {
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                    Log.d("Community", "mPlayer onCompletion");
                    stop();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {

                    if (onFinish != null) {
                        onFinish.onFinish(false, AdapterMediaPlayVoice.this);
                    }
                    isplaying = false;
                    Log.e("Community", "mPlayer onError " + arg0 + "  " + arg1 + "  " + arg2);
                    // Returning false lets MediaPlayer go on to call the completion listener,
                    // whose stop() cancels the ticker. Because isplaying is already false, that
                    // stop() does not report onFinish a second time.
                    return false;
                }

            });
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer arg0) {
                    // Playback begins here rather than in start(), because prepareAsync returns
                    // before the player is ready.
                    arg0.start();
                    Log.d("Community", "mPlayer onPrepared");
                    isplaying = true;
                    if (onPlay != null) {
                        onPlay.onStart();
                    }

                }
            });


            mPlayer.prepareAsync();

        } catch (Exception e) {
            isplaying = false;
            Log.e("Community", "播放失败:" + e);
        }
    }

    /**
     * Sets a source without reset or prepare, so the player must be idle and start() must follow.
     * Any failure is only printed.
     */
    public void setDataSource(String FileName) {
        try {
            mPlayer.setDataSource(FileName);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public void pause() {
        if (isplaying) {
            mPlayer.pause();
            isplaying = false;
        }
    }

    /**
     * Same as stop() but without the onFinish callback, so listeners are not told the clip ended.
     */
    public void stopRe() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (isplaying) {
            isplaying = false;
            mPlayer.stop();


        }
    }

    /**
     * Runs on completion as well as from callers. onFinish(true) fires only if playback was
     * actually running.
     */
    public void stop() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (isplaying) {
            isplaying = false;
            mPlayer.stop();

            if (onFinish != null) {
                onFinish.onFinish(true, this);
                Log.d("Community", "mPlayer onFinish");
            }
        }
    }


    /**
     * Cancels and purges the ticker and stops playback. It then releases the player only when self
     * is non-null.
     */
    public void distroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        stop();
        if (mPlayer != null && self != null) {
            mPlayer.release();
            self = null;
        }
    }

    public OnFinish getOnFinish() {
        return onFinish;
    }

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    private OnFinish onFinish = null;

    /**
     * If the cached file already exists, the clip plays from disk. Otherwise it is downloaded to
     * that same path and played once the download completes.
     */
    public void playNet(String url) {
        if (isVideoSourceExists(url)) {
            realPlayNet(getSavedFiledPath(url));
        } else {
            downloadAndShow(url);
        }
    }

    /**
     * Unlike start(), the prepared listener here also reports the duration and restarts the ticker
     * at 100 ms, so ticks share onTime's unit.
     */
    public void realPlayNet(String path) {
        try {
            mPlayer.reset();
            Log.i("此次播放的音频文件路径为：", path);
            Uri video = Uri.parse(path);
            mPlayer.setDataSource(context, video);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {

                    if (onPlay != null) {
                        // getDuration() is in milliseconds. Dividing by 100 turns a 4250 ms clip
                        // into 42, with the remainder dropped by integer division.
                        int time = arg0.getDuration();
                        int i = time / 100;
                        onPlay.onTime(i);
                    }

                    seconds = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            seconds++;
                            if (onPlay != null) {
                                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        onPlay.onplay(seconds);
                                    }
                                });
                            }
                        }
                    };
                    // With a 100 ms period, seconds counts tenths. After 42 ticks, seconds equals
                    // the 42 sent to onTime, which is the end of that clip.
                    timer.schedule(timerTask, 100, 100);
                    // start() is skipped if the player already reports that it is playing.
                    if (!arg0.isPlaying()) {
                        arg0.start();
                    }

                    Log.d("Community", "mPlayer onPrepared");
                    isplaying = true;
                    if (onPlay != null) {
                        onPlay.onStart();
                    }

                }
            });

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {

                    Log.d("Community", "mPlayer onCompletion");
                    stop();

                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {

                    if (onFinish != null) {
                        onFinish.onFinish(false, AdapterMediaPlayVoice.this);
                    }
                    isplaying = false;
                    // Puts the player back in the idle state, so the next play can set a new
                    // source.
                    mPlayer.reset();
                    Log.e("Community", "mPlayer onError " + arg0 + "  " + arg1 + "  " + arg2);
                    return false;
                }
            });
            mPlayer.prepareAsync();

        } catch (IOException e) {
            isplaying = false;
            Log.e(tag, "播放失败:" + e);
        }
    }

    /**
     * A null or empty url does nothing. On a download error only the stack trace is printed, and
     * nothing is played or reported to OnFinish.
     */
    private void downloadAndShow(String url) {
        if (!TextUtils.isEmpty(url)) {
            //下载到本地缓存路径，完成后从该路径播放
            final String path = getSavedFiledPath(url);
            FileDownloader fileDownloader = FileDownloader.getImpl();
            fileDownloader.create(url)
                    .setPath(path)
                    .setListener(new FileDownloadSampleListener() {
                        @Override
                        protected void started(BaseDownloadTask task) {
                            super.started(task);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            super.error(task, e);
                            e.printStackTrace();
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.progress(task, soFarBytes, totalBytes);
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            super.completed(task);
                            // Plays from the cached path, so later playNet calls for the same URL
                            // find the file and skip the download.
                            realPlayNet(path);
                        }
                    })
                    .setCallbackProgressTimes(300)//配置回调频率
                    .setMinIntervalUpdateSpeed(400)//配置下载速度更新间隔
                    .start();
        }
    }

    /**
     * 获取已保存的文件路径
     */
    private String getSavedFiledPath(String fileUrl) {
        //将视频链接转化为视频名字
        Uri uri = Uri.parse(fileUrl);
        // Only the last path segment names the file, so URLs ending in the same name share one
        // cache file. For example, a URL ending in /voice/a1.amr is stored as the cache dir plus
        // "/video/a1.amr".
        String videoName = uri.getLastPathSegment();

        //检查SD卡状态
        String sdcardState = Environment.getExternalStorageState();
        String sdDir = null;
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(sdcardState);
        if (sdCardExist) {
            // The external cache is used when storage is mounted, and the app's internal cache
            // otherwise.
            sdDir = BenApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            sdDir = BenApplication.getInstance().getCacheDir().getAbsolutePath();
        }
        return sdDir + "/video" + File.separator + videoName;

    }

    /**
     * 检查视频源文件是否存在
     */
    private boolean isVideoSourceExists(String url) {
        return FileUtils.checkFileExist(getSavedFiledPath(url));
    }


}
