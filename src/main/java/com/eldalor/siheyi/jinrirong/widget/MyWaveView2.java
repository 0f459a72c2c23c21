/*
 * Draws a filled wave: onDraw builds a closed path from the bottom-left corner, along one sine
 * period centred at half height, to the bottom-right corner, and fills it with a paint whose
 * colour subclasses choose through waveColor.
 */
package com.eldalor.siheyi.jinrirong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.eldalor.siheyi.R;

/**
 * A plain view that fills its lower part with one wave (a sine curve across its width).
 */
public class MyWaveView2 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MyWaveView2(Context context) {
        this(context, null);
    }

    public MyWaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // waveColor runs during construction, so an override must return a constant and not rely
        // on subclass fields.
        mPaint.setColor(ContextCompat.getColor(context, waveColor()));
    }

    protected int waveColor() {
        return R.color.widgets_wave;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float amplitude = h / 4f;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // The curve is sampled every 4 px; for h = 200 it spans y 50 to 150, and max(w, 1)
            // avoids dividing by zero when w is 0.
            mPath.lineTo(x, h / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(w, 1)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
