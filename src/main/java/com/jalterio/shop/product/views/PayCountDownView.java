/*
 * Counts down from a start time one second per tick and shows hours, minutes and seconds as pairs
 * of digit views. starCountDown splits the time into hour, minute and second; a java.util.Timer
 * then posts a message each second to a Handler, which decrements the fields with borrowing and
 * redraws. At zero the handler stops the countdown and calls the TimeOverListener. stopCountDown,
 * also run on detach, cancels the timer and drops queued ticks.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.DateTimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PayCountDownView extends BenLinearLayout {

    public static final String TAG = "PayCountDownView";
    @BindView(R.id.tv_pay_online_count_down_hour_ten)
    TextView hourTen_TV;
    @BindView(R.id.tv_pay_online_count_down_hour_num)
    TextView hourNum_TV;
    @BindView(R.id.tv_pay_online_count_down_minute_ten)
    TextView minuteTen_TV;
    @BindView(R.id.tv_pay_online_count_down_minute_num)
    TextView minuteNum_TV;
    @BindView(R.id.tv_pay_online_count_down_second_ten)
    TextView secondTen_TV;
    @BindView(R.id.tv_pay_online_count_down_second_num)
    TextView secondNum_TV;

    TimeOverListener listener;

    public void setListener(TimeOverListener listener) {
        this.listener = listener;
    }

    public PayCountDownView(Context context) {
        super(context);
    }

    public PayCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_pay_online_count_down, this);
        ButterKnife.bind(this);
        Log.e("PayCountDownView", "倒计时view的构造方法");
    }

    /**
     * Both are replaced on each start. timerTask is kept so stopCountDown can cancel it as well as
     * the timer.
     */
    Timer timer;
    TimerTask timerTask;


    //定时器：
    public void starCountDown(long startTime) {
        setStartTime(startTime);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        // The first tick fires at once with delay 0, so one second is taken off immediately: a
        // start of 1:00:00 shows 00:59:59 on the first tick.
        timer = new Timer();
        //启动定时器
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detaching keeps the timer thread from posting ticks for a view that has
        // left the window.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Ticks still queued are dropped so none reaches the all-zero branch after stopping.
        handler.removeMessages(0);
        hour = 0;
        minute = 0;
        second = 0;
        System.gc();
    }

    /**
     * -1 marks that no start time has been set yet; setTimeText shows negative values as 0.
     */
    int hour = -1;
    int minute = -1;
    int second = -1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. Ticks
     * from the timer thread are therefore handled there, and the fields and TextViews change only
     * on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Checks run from the largest unit down. Once hour and minute are 0, second counts
            // down to 0, and the tick after that ends the countdown.
            if (hour == 0) {
                if (minute == 0) {
                    //判断秒
                    if (second == 0) {
                        stopCountDown();
                        if(listener!=null){
                            listener.timeUp();
                        }
                        return;
                    } else {
                        second--;
                        setTimeText();
                    }
                } else {
                    if (second == 0) {
                        second = 59;
                        minute--;
                        setTimeText();
                        return;
                    } else {
                        second--;
                        setTimeText();
                    }
                }
            } else {
                // With hours left, a zero second borrows from minute and a zero minute borrows
                // from hour, e.g. 2:00:00 becomes 1:59:59.
                if (second == 0) {
                    second = 59;
                    if (minute == 0) {
                        minute = 59;
                        hour--;
                    } else {
                        minute--;
                    }
                } else {
                    second--;
                }
                setTimeText();
            }
        }
    };

    private void setTimeText() {
        setNum(hour < 0 ? 0 : hour, hourTen_TV, hourNum_TV);
        setNum(minute < 0 ? 0 : minute, minuteTen_TV, minuteNum_TV);
        setNum(second < 0 ? 0 : second, secondTen_TV, secondNum_TV);
    }

    public void setStartTime(long time) {

        hour = (int) DateTimeUtils.getHoursFromLong(time);
        minute = (int) DateTimeUtils.getMinutesFromLong(time);
        second = (int) DateTimeUtils.getSecondsFromLong(time);
        Log.i(TAG, "时:" + hour);
        Log.i(TAG, "份:" + minute);
        Log.i(TAG, "秒:" + second);
    }

    public void setNum(int num, TextView tenTV, TextView numTV) {
        // Single digits get "0" in the first view. Otherwise the first character goes to the first
        // view and the rest to the second, so 42 shows 4 and 2, and 123 shows 1 and 23.
        if (num < 10) {
            tenTV.setText("0");
            numTV.setText(String.valueOf(num));
        } else {
            tenTV.setText(String.valueOf(num).substring(0, 1));
            numTV.setText(String.valueOf(num).substring(1));
        }
    }

    public interface TimeOverListener{
        void timeUp();
    }
}
