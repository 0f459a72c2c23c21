package com.eldalor.siheyi.jinrirong.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eldalor.siheyi.R;

/**
 * Asks for the picture captcha before an SMS code is sent. OK hands the phone and the typed
 * captcha to the listener and leaves the dialog open: the caller dismisses it once the code is
 * sent. A tap on the picture loads a new one.
 */
public class VerifyCaptchaDialog extends DialogFragment {

    public interface OnVerifyListener {
        void onVerify(String phone, String captcha);
    }

    @BindView(R.id.cet_phone_num)
    EditText cetPhoneNum;
    @BindView(R.id.cet_captcha)
    EditText cetCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private OnVerifyListener mListener;
    private Unbinder mUnbinder;

    /**
     * captchaUrl is the captcha picture's address (null shows a blank picture); listener gets OK.
     */
    public static VerifyCaptchaDialog newInstance(String phone, String captchaUrl, OnVerifyListener listener) {
        VerifyCaptchaDialog dialog = new VerifyCaptchaDialog();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("captcha", captchaUrl);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_captcha, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        cetPhoneNum.setText(getArguments().getString("phone"));
        onCaptchaClicked();
        return view;
    }

    @OnClick(R.id.iv_captcha)
    void onCaptchaClicked() {
        String url = getArguments().getString("captcha");
        if (url != null) {
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivCaptcha);
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    void onOkClicked() {
        if (mListener != null) {
            mListener.onVerify(cetPhoneNum.getText().toString(), cetCaptcha.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
