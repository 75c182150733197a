/*
 * Records microphone audio to an AMR-NB file of at most one minute, through one shared instance
 * from getSingle. Callers set the file with setMyRecAudioFile and then call startRecord, which
 * starts a one-second Timer and the MediaRecorder. The timer reports elapsed seconds on the UI
 * thread and warns near the limit. stopRecord reports the result through OnRecordFinishListner,
 * and distory releases the recorder and clears the shared instance.
 */
package com.jalterio.shop.community.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Vibrator;
import android.util.Log;

import com.jalterio.shop.base.utils.GlobalUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 语音录制
 */
public class MediaRecorderVoice {
	private static MediaRecorderVoice self = null;
	private MediaRecorder mediaRecorder = null;
	private File myRecAudioFile;
	
	/**
	 * True only between a successful MediaRecorder.start and the next stop(), so stop() never
	 * calls MediaRecorder.stop on a recorder that did not start.
	 */
	public boolean isRecording = false;
	/**
	 * Set when starting fails with the permission-denied IOException text; it silences the
	 * too-short toast and the failure callback in stopRecord.
	 */
	public boolean isDeny;
	
	private final String SUFFIX = ".amr";
	private Context context = null;
	private Timer timer = null;
	private TimerTask timerTask;
	public long seconds = 0;

	Vibrator vib;

	private MediaRecorderVoice(Context c) {
		this.context = c;
		mediaRecorder = new MediaRecorder();// 创建mediaRecorder对象
		if (vib == null) {
			vib = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
		}

	}

	public static MediaRecorderVoice getSingle(Context c) {
		if (self == null) {
			self = new MediaRecorderVoice(c);
		}
		return self;
	}




	// 停止录音
	public void stopRecord() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		
		stop();

		// A take under one second, e.g. stopped before the first tick, is discarded: the file is
		// deleted, and listeners get a null file with isSuccess false only if the file existed and
		// there was no denial.
		if(seconds < 1){
			if (!isDeny) {
				GlobalUtil.shortToast("说话时间太短");
			}

			if (myRecAudioFile.exists()) {

				myRecAudioFile.delete();
				
				if (onRecordFinishListner != null&&!isDeny) {
					onRecordFinishListner.onRecordFinish(null, false, seconds);
				}
			}
		}else{
			
			
			if (onRecordFinishListner != null) {
				onRecordFinishListner.onRecordFinish(myRecAudioFile, true, seconds);
			}
		}
	}
	
	// 停止录音
		public void stopRe() {
			if (timerTask != null) {
				timerTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
			
			stop();

		}

	/**
	 * MediaRecorder.stop throws RuntimeException when too little audio was captured, so that case
	 * is only logged and the flag is still cleared.
	 */
	private void stop() {
		if (mediaRecorder != null) {
			if (isRecording) {
				try {
					mediaRecorder.stop();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				isRecording = false;
			}
		}

	}

	/**
	 * 销毁
	 */
	public void distory() {
		// Releases the recorder and nulls the shared instance, so this object must not be reused;
		// the next getSingle builds a new one.
		stop();
		if (vib != null) {
			vib.cancel();
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		isRecording = false;

		if (mediaRecorder != null) {
			mediaRecorder.release();
		}

		if (self != null) {
			self = null;
		}

	}

	/**
	 * 开始录音
	 */
	public void startRecord(){
		isDeny = false;
		seconds = 0;
		timer = new Timer();
		// The first tick is one second after start, so seconds counts whole elapsed seconds. The
		// task runs on the Timer thread, and UI work is posted through context, which must be an
		// Activity.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				seconds++;
				
				if (onRecordingListener != null) {
					((Activity) context).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							onRecordingListener.onRecording(seconds);
						}
					});

				}

				// Seconds 56 to 59 show a countdown of 60 minus seconds, e.g. 57 gives 3, with a
				// 100 ms vibration; at 60 the take ends through stopRecord on the UI thread.
				if (seconds > 55) {

					if (seconds >= 60) {
						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								stopRecord();
							}
						});

					} else {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GlobalUtil.shortToast("还剩" + (60 - seconds) + "秒");
								vib.cancel();
								vib.vibrate(100);
								
							}
						});
					}

				}

			}
		};

		
		// The timer starts before prepare, so a failing prepare or start must cancel it, which the
		// catch does through stopRe.
		timer.schedule(timerTask, 1000, 1000);

		try {
			mediaRecorder.reset();// 把各项参数恢复到初始状态
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 从麦克风源进行录音
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 设置输出格式
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 设置编码格式
			mediaRecorder.setMaxDuration(1000 * 60);
			// setMyRecAudioFile must have been called first.
			mediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
			mediaRecorder.prepare();// 准备上面各个步骤
			mediaRecorder.start();// 开始录音
			
			isRecording = true;
		} catch (Exception e) {
			// Only this exact exception text counts as a denial; any failure still cancels the
			// timer and reports a null file with isSuccess false.
			if(e.toString().equals("java.io.IOException: Permission deny!")){
				isDeny = true;
			}
			stopRe();
			if (onRecordFinishListner != null) {
				onRecordFinishListner.onRecordFinish(null, false , seconds);
			}
			e.printStackTrace();
		}
	}

	/**
	 * @param filepath 设置录音文件存放目录
	 */
	public File setMyRecAudioFile(String filepath) {
		return setMyRecAudioFile(filepath, UUID.randomUUID().toString());
	}
	
	/**
	 * @param filepath 设置录音文件存放目录
	 */
	public File setMyRecAudioFile(String filepath,String filename) {
		// Joined without a separator, so filepath needs a trailing one, e.g. "dir/" + id + ".amr".
		String filePathName = filepath+filename+SUFFIX ;
		Log.d("file", filePathName);
		myRecAudioFile = new File(filePathName);
		return myRecAudioFile;
	}

	public OnRecordFinishListner getOnRecordFinishListner() {
		return onRecordFinishListner;
	}

	public void setOnRecordFinishListner(OnRecordFinishListner onRecordFinishListner) {
		this.onRecordFinishListner = onRecordFinishListner;
	}

	private OnRecordFinishListner onRecordFinishListner = null;
	
	public interface OnRecordFinishListner {
		public void onRecordFinish(File file, boolean isSuccess , long time);
	}
	
	public void setOnRecordingListener(OnRecordingListener listener) {
		this.onRecordingListener  = listener;
	}
	
	private OnRecordingListener onRecordingListener = null;
	
	public interface OnRecordingListener {
		public void onRecording( long time);
	}

	
}
