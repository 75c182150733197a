/*
 * Plays voice clips through one MediaPlayer held by a lazily created static instance, so every
 * caller of getSingle drives the same player. Playback runs from play to start to prepareAsync to
 * onPrepared, which starts audio, sets isplaying and calls OnPlay.onStart. Meanwhile a Timer
 * raises seconds every 100 ms and posts onplay to the UI thread. stop(), also run on completion,
 * cancels the timer and reports OnFinish. The stopRequested flag keeps a stop made during
 * preparation from being undone when preparation finishes, and distroy() releases the player and
 * clears the instance.
 */
package com.jalterio.shop.community.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayVoice {
    public void setOnPlay(OnPlay onPlay) {
        this.onPlay = onPlay;
    }

    private boolean isplaying;
    /**
     * Set by stop() and cleared just before each prepareAsync(). onPrepared checks it, so a stop
     * that arrives while preparing keeps the clip from starting.
     */
    private boolean stopRequested;
    MediaPlayer mPlayer;
    /**
     * Cleared by distroy(), after which getSingle builds a fresh instance with a new player.
     */
    private static MediaPlayVoice self = null;
    private String tag = "MediaPlayVoice";

    private Timer timer = null;
    private Context context;

    /**
     * Milliseconds into the current clip, or 0 if there is no player.
     */
    public int getCurrentPosition(){
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public int getDuration(){
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public long seconds = 0;
    public OnPlay onPlay;
    private TimerTask timerTask;

    public interface OnPlay {
        public void onplay(long seconds);

        public void onStart();

    }

    public interface OnFinish{
        public void onFinish(boolean b,MediaPlayVoice self);
    }


    private MediaPlayVoice(Context context) {
        this.context = context;
        mPlayer = new MediaPlayer();
    }

    /**
     * Only the first context is kept, and later contexts passed here are ignored until distroy()
     * clears the instance. The ticker casts that context to AppCompatActivity when OnPlay is set.
     */
    public static MediaPlayVoice getSingle(Context context){
        if(self ==null){
            self = new MediaPlayVoice(context);
        }
        return self;
    }

    public boolean isPlay(){
        return isplaying;
    }


    public void play(String FileName){
        seconds = 0;
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                seconds++;
                if(onPlay!=null){
                    ((AppCompatActivity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            onPlay.onplay(seconds);
                        }
                    });
                }
            }
        };
        // With a 100 ms period, seconds counts tenths: 25 ticks mean about 2.5 s since play was
        // called.
        timer.schedule(timerTask, 100, 100);

        try {
            // A missing file becomes FileNotFoundException, an IOException, so the catch cancels
            // the ticker just scheduled.
            if(!new File(FileName).exists()){
                throw new FileNotFoundException();
            }
            Log.d("mPlayer file", FileName);
            mPlayer.reset();
            mPlayer.setDataSource(FileName);
            start();
        } catch (IOException e) {
            isplaying = false;
            timer.cancel();
            Log.e(tag, "播放失败:" + e);
        }
    }


    public void play(Context context,Uri uri){
        try {
            Log.d("Community", "mPlayer play");
            mPlayer.reset();
            mPlayer.setDataSource(context,uri);
            Log.i("TAG",uri+"============");
            start();
        } catch (IOException e) {
            isplaying = false;
            Log.e(tag, "播放失败:" + e);
        }
    }


    public void start() {
        Log.d("Community","mPlayer start");
        try {
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                public void onCompletion(MediaPlayer arg0) {
                    Log.d("Community","mPlayer onCompletion");
                    stop();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
            {
                public boolean onError(MediaPlayer arg0, int arg1, int arg2)
                {

                    if(onFinish!=null){
                        // Returning false below lets MediaPlayer call the completion listener
                        // next. Its stop() cancels the ticker without a second onFinish, because
                        // isplaying is already false.
                        onFinish.onFinish(false,self);
                    }
                    isplaying = false;
                    Log.e("Community","mPlayer onError "+arg0+"  "+arg1+"  "+arg2);
                    return false;
                }

            });
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer arg0) {
                    // stop() ran after preparation began, so the player is left prepared but
                    // silent.
                    if (stopRequested) {
                        return;
                    }
                    arg0.start();
                    Log.d("Community","mPlayer onPrepared");
                    isplaying = true;
                    if(onPlay!=null){
                        onPlay.onStart();
                    }

                }
            });



            // Cleared right before preparing, so a stop from an earlier clip does not block this
            // one.
            stopRequested = false;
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


    public void stop() {
        stopRequested = true;
        if(timerTask!=null){
            timerTask.cancel();
        }

        if(timer!=null){
            timer.cancel();
        }

        // onFinish(true) fires only if audio was running, so a stop during preparation reports
        // nothing.
        if (isplaying) {
            isplaying = false;
            mPlayer.stop();
            if(onFinish!=null){
                onFinish.onFinish(true,self);
                Log.d("Community", "mPlayer onFinish");
            }
        }
    }

    public  void distroy(){
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        stop();
        // Releasing also clears the shared instance, so later getSingle calls get a new player.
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

}
