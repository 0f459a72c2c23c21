package com.eldalor.siheyi.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.eldalor.siheyi.R;

/**
 * The privacy consent asked on start: agreeing stores isFirst so that it is not asked again,
 * refusing leaves the app.
 */
public class YinSiUtils {
    public static void showCompleteDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_yinsi);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_yinsi_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RXSPTool.putBoolean(activity, "isFirst", true);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_yinsi_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityManager.closeAll();
            }
        });
        dialog.show();
    }
}
