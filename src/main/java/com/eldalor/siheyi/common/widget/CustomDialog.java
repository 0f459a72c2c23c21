package com.eldalor.siheyi.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.eldalor.siheyi.R;

/**
 * A title, a message and confirm / cancel buttons; the buttons hand the dialog to the listener,
 * which decides whether it closes (without a listener either button closes it). With one button
 * only confirm shows.
 */
public class CustomDialog extends Dialog {

    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    protected CustomDialog(Context context, CharSequence title, CharSequence content, boolean singleBtn,
                           int confirmText, int cancelText, final OnButtonClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        cancel.setVisibility(singleBtn ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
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

        public CustomDialog build() {
            return new CustomDialog(mContext, mTitle, mContent, mSingleBtn,
                    R.string.widgets_confirm, R.string.widgets_cancel, mListener);
        }
    }
}
