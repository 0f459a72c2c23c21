/*
 * Wires RongKeStoreActivity's poster image and four clickable rows with ButterKnife. The rows call
 * savePoster, copyLink, sharePoster and shareLink through debouncing listeners, so rapid repeat
 * taps are dropped. Only the poster image becomes an activity field. The rows are kept in this
 * class just so unbind can remove their listeners. unbind clears the image field and every row
 * listener, and throws if called a second time.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class RongKeStoreActivity_ViewBinding implements Unbinder {
    private RongKeStoreActivity target;

    private View savePosterView;
    private View copyLinkView;
    private View sharePosterView;
    private View shareLinkView;

    @UiThread
    public RongKeStoreActivity_ViewBinding(RongKeStoreActivity target) {
        // The decor view is the search root, so this constructor needs the content layout to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RongKeStoreActivity_ViewBinding(final RongKeStoreActivity target, View source) {
        this.target = target;

        // The lookup throws if iv_poster is missing or is not an ImageView.
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        View view;
        // The four rows are bound to methods only, so only the clicks reach the activity and no
        // activity fields are assigned.
        view = Utils.findRequiredView(source, R.id.ll_save_poster, "method 'savePoster'");
        savePosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePoster();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'copyLink'");
        copyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_poster, "method 'sharePoster'");
        sharePosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePoster();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'shareLink'");
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLink();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RongKeStoreActivity target = this.target;
        // Because the field is cleared right after this check, a repeated unbind call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPoster = null;

        // Detaching each listener drops the reference from the row back to the target. The stored
        // row reference is then cleared as well.
        savePosterView.setOnClickListener(null);
        savePosterView = null;
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;
        sharePosterView.setOnClickListener(null);
        sharePosterView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
    }
}
