/*
 * TextView that counts down the minutes and seconds left to pay. startCountDown turns the
 * remaining time into the minute and second fields and schedules a Timer that fires once a second.
 * Each tick posts a message to handler, which lowers the fields and rewrites the text on the
 * handler's thread. When both fields reach zero, the countdown stops and the listener's timeUp
 * runs; detaching the view also stops the timer.
 */
package com.jalterio.shop.order.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.product.views.PayCountDownView;

import java.util.Timer;
import java.util.TimerTask;

public class OrderCountDownTextView extends TextView {

    public static final String TAG = "OrderCountDownTextView";

    /**
     * Minute and second fill the two slots as plain numbers with no zero padding, e.g. 3 and 5
     * give "剩余3分5秒自动关闭".
     */
    private String tips = "剩余%s分%s秒自动关闭";
    private int minute = 0;
    private int second = 0;
    TimerTask timerTask;
    Timer timer;
    PayCountDownView.TimeOverListener listener;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timer == null) {
                return;
            }
            
            // Borrowing works like this: 2:00 becomes 1:59, and 0:01 becomes 0:00. The tick after
            // 0:00 stops and notifies, so timeUp fires one second after 0:00 is shown.
            if (minute == 0) {
                if (second == 0) {
                    stopCountDown();
                    if (listener != null) {
                        listener.timeUp();
                    }
                } else {
                    second--;
                    setTimeText();
                }
            } else {
                if (second == 0) {
                    second = 59;
                    minute--;
                    setTimeText();
                } else {
                    second--;
                    setTimeText();
                }
            }
        }
    };

    private void setTimeText() {
        setText(String.format(tips, String.valueOf(minute),
                String.valueOf(second)));
    }

    public OrderCountDownTextView(Context context) {
        this(context, null);
    }

    public OrderCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown(long deadLine) {
        // Remaining time is the deadline plus 15 minutes minus now; for example, a deadline 5
        // minutes in the past gives 600000 ms, i.e. 10:00.
        long gapTime = deadLine - System.currentTimeMillis() + 1000 *60 * 15;
        setStartTime(gapTime);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

        };
        // Cancels any earlier timer and removes its queued ticks, so two timers never lower the
        // same fields.
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(0);
        }
        timer = new Timer();
        // The first run is immediate, so the first text shown is one second below the computed
        // start. If the gap was not positive, the fields keep their old values, which are 0 on a
        // new or stopped view, so the first tick stops and calls timeUp.
        timer.schedule(timerTask, 0, 1000);
    }
    
    public void setStartTime(long time) {
        // A gap of zero or less hides the view instead of setting the fields.
        if (time > 0){
            minute = (int) DateTimeUtils.getMinutesFromLong(time);
            second = (int) DateTimeUtils.getSecondsFromLong(time);
            Log.i(TAG,"分:"+minute);
            Log.i(TAG,"秒:"+second);
        } else {
            setText("已取消");
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public void stopCountDown() {
        // The null checks let this run twice, for example from the final tick and again from
        // onDetachedFromWindow.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Zeroing the fields resets the countdown; a tick that is already queued is ignored once timer is null.
        minute = 0;
        second = 0;
        System.gc();
    }

    /**
     * The listener is kept across restarts; with null, the timeUp callback is skipped.
     */
    public void setListener(PayCountDownView.TimeOverListener listener) {
        this.listener = listener;
    }
}
