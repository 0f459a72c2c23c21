/*
 * Rotates tips through a single-line, end-ellipsized text view. setTipList copies the list, shows
 * the first tip and schedules mTurn, which moves the index forward modulo the list size every
 * INTERVAL_MS (3000 ms) and reschedules itself. Attaching to a window restarts the schedule and
 * detaching cancels it, so no rotation runs while the view is detached.
 */
package com.eldalor.siheyi.jinrirong.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker that shows its tips in turn, one every few seconds, while it is on screen.
 */
public class LooperTextView extends AppCompatTextView {
    private static final long INTERVAL_MS = 3000;
    private final List<String> mTips = new ArrayList<>();
    private int mIndex;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // With zero or one tip the runnable stops rescheduling itself, so a single tip stays
            // fixed.
            if (mTips.size() > 1) {
                mIndex = (mIndex + 1) % mTips.size();
                setText(mTips.get(mIndex));
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTipList(List<String> tips) {
        // Cancelling first keeps repeated setTipList calls from queuing two rotations at once.
        removeCallbacks(mTurn);
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mIndex = 0;
        setText(mTips.isEmpty() ? "" : mTips.get(0));
        postDelayed(mTurn, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTurn);
        postDelayed(mTurn, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
