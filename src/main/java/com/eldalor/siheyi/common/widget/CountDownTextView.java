/*
 * Counts down by the second on a TextView. startCountDown saves the label, disables the view and
 * rewrites the text on each tick. stop runs at the end or when the view leaves its window; it
 * restores the label and re-enables the view.
 */
package com.eldalor.siheyi.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.eldalor.siheyi.R;

/**
 * A text button that counts down: while counting it shows the seconds left and takes no clicks;
 * at the end it shows its own text again and is enabled.
 */
public class CountDownTextView extends AppCompatTextView {
    private CharSequence mText;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown(int seconds) {
        // Restarting while a countdown is running cancels the old timer but keeps the label saved
        // the first time, so the countdown text is never saved as the label.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        setEnabled(false);
        showSeconds(seconds);
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a tick shows the whole seconds still left. For example, 4,200 ms
                // left gives (4200 + 999) / 1000 = 5.
                showSeconds((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    private void showSeconds(int seconds) {
        setText(getContext().getString(R.string.widgets_countdown, seconds));
    }

    private void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
