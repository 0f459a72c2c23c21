package com.eldalor.siheyi.jinrirong.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.eldalor.siheyi.R;

/**
 * The wave of the bookkeeping me page: MyWaveView2's wave in that page's colour.
 */
public class MyWaveView3 extends MyWaveView2 {

    public MyWaveView3(Context context) {
        super(context);
    }

    public MyWaveView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int waveColor() {
        return R.color.widgets_wave3;
    }
}
