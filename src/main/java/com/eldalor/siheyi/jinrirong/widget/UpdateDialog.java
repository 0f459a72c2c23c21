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

    private UpdateDialog(Builder b) {
        super(b.mContext, b.mTitle, b.mContent, b.mSingleBtn,
                R.string.widgets_update_now, R.string.widgets_update_later, b.mListener);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private boolean mSingleBtn;
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setSingleBtn(boolean singleBtn) {
            mSingleBtn = singleBtn;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public UpdateDialog build() {
            return new UpdateDialog(this);
        }
    }
}
