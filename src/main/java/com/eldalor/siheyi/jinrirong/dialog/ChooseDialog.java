/*
 * Shows a title and two choice texts passed in through newInstance, and closes itself when any of
 * the three buttons is pressed. The texts travel in the fragment arguments and are applied in
 * onCreateView. The listener lives only in a field, so a copy the system restores from its
 * arguments has no listener, and a choice there only closes the dialog.
 */
package com.eldalor.siheyi.jinrirong.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldalor.siheyi.R;

/**
 * Two choices and cancel, under an optional title; a choice closes the dialog and is handed to
 * the listener.
 */
public class ChooseDialog extends DialogFragment {

    public interface OnChoiceClickListener {
        void onChooseFirst();

        void onChooseSecond();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View titleLine;
    @BindView(R.id.tv_choice_one)
    TextView tvChoiceOne;
    @BindView(R.id.tv_choice_two)
    TextView tvChoiceTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnChoiceClickListener mListener;
    private Unbinder mUnbinder;

    /**
     * The dialog must be created here, because onCreateView reads the arguments without checking
     * them for null.
     */
    public static ChooseDialog newInstance(String title, String first, String second, OnChoiceClickListener listener) {
        ChooseDialog dialog = new ChooseDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("first", first);
        args.putString("second", second);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        String title = args.getString("title");
        tvTitle.setText(title);
        // The title and its line share one visibility value, so a null or empty title hides both
        // together.
        int titleVisibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        tvTitle.setVisibility(titleVisibility);
        titleLine.setVisibility(titleVisibility);
        tvChoiceOne.setText(args.getString("first"));
        tvChoiceTwo.setText(args.getString("second"));
        return view;
    }

    @OnClick(R.id.tv_choice_one)
    void onFirstClicked() {
        // dismiss is called before the callback, so the dialog is already closing when the
        // listener runs, for example when it opens another screen.
        dismiss();
        if (mListener != null) {
            mListener.onChooseFirst();
        }
    }

    @OnClick(R.id.tv_choice_two)
    void onSecondClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onChooseSecond();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so no code may use them after this point.
        mUnbinder.unbind();
    }
}
