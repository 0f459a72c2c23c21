package com.eldalor.siheyi.jinrirong.widget;

import android.content.Context;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.CustomDialog;

/**
 * The new-version notice: release notes, an update button and, unless the update is forced
 * (single button), a later button. The listener opens the download and closes the dialog as it
 * sees fit.
 */
public class UpdateDialog extends CustomDialog {

    public interface OnButtonClickListener extends CustomDialog.OnButtonClickListener {
    }

    private UpdateDialog(Context context, CharSequence title, CharSequence content, boolean singleBtn,
                         CustomDialog.OnButtonClickListener listener) {
        super(context, title, content, singleBtn, R.string.widgets_update_now, R.string.widgets_update_later, listener);
    }

    /**
     * CustomDialog's builder, building the update notice with its own button labels.
     */
    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public UpdateDialog build() {
            return new UpdateDialog(mContext, mTitle, mContent, mSingleBtn, mListener);
        }
    }
}
