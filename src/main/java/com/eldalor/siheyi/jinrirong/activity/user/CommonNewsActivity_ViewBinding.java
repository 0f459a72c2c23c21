/*
 * Fills CommonNewsActivity's list view field from a root view and clears it again on unbind.
 * Lookup fails if the lv_news view is missing or is not a ListView, and a second unbind throws
 * because target is already null.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class CommonNewsActivity_ViewBinding implements Unbinder {

    private CommonNewsActivity target;

    @UiThread
    public CommonNewsActivity_ViewBinding(CommonNewsActivity target) {
        // Searches the whole window decor view for the list.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonNewsActivity_ViewBinding(CommonNewsActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
