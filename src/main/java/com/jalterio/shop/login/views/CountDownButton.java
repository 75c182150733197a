package com.jalterio.shop.login.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalterio.shop.R;

/**
 * "获取验证码" button: toWaitRequest disables it and counts the seconds down in its text; at the
 * end the original text comes back and it is enabled again.
 */
public class CountDownButton extends AppCompatTextView {

    private CountDownTimer timer;
    /**
     * Text shown when no countdown runs, taken when the first countdown starts.
     */
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param millis how long the user must wait before asking for another code, e.g. 60000
     */
    public void toWaitRequest(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        if (normalText == null) {
            normalText = getText();
        }
        showBg(false);
        setText(getContext().getString(R.string.count_down_button_wait, (millis + 999) / 1000));
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(R.string.count_down_button_wait, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                showBg(true);
            }
        };
        timer.start();
    }

    /**
     * @param enable true: enabled, red text; false: disabled, grey text
     */
    public void showBg(boolean enable) {
        setEnabled(enable);
        setTextColor(ContextCompat.getColor(getContext(), enable ? R.color.color_c7 : R.color.color_c4));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
