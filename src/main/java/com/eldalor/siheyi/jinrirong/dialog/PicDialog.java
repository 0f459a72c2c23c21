package com.eldalor.siheyi.jinrirong.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;

/**
 * Shows one picture (a QR code, a poster) with a close mark and a view button; a tap on the
 * picture or the button closes the dialog and tells the listener.
 */
public class PicDialog extends DialogFragment {

    public interface OnViewClickListener {
        void onViewClick();
    }

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    private OnViewClickListener mListener;
    private Unbinder mUnbinder;

    /**
     * picUrl is what Glide loads (a URL or a file path); listener may be null.
     */
    public static PicDialog newInstance(String picUrl, OnViewClickListener listener) {
        PicDialog dialog = new PicDialog();
        Bundle args = new Bundle();
        args.putString("pic", picUrl);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pic, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        Glide.with(this).load(getArguments().getString("pic")).into(ivPic);
        return view;
    }

    @OnClick(R.id.iv_pic)
    void iv_pic() {
        onViewClick();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_view)
    void onViewClick() {
        dismiss();
        if (mListener != null) {
            mListener.onViewClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
