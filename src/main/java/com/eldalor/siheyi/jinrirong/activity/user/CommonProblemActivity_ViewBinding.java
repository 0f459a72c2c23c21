/*
 * Fills CommonProblemActivity's RecyclerView field from the rv_help_list view under a root view
 * and nulls it on unbind. Each step runs once: a missing or wrong-type view fails at binding, and
 * unbinding twice throws because target is cleared first.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {

    private CommonProblemActivity target;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
        this.target = target;

        target.mRvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help_list, "field 'mRvHelpList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so a repeated unbind hits the state check above.
        this.target = null;

        target.mRvHelpList = null;
    }
}
