/*
 * Binds HomePage7Fragment's phone field to the tv_phone TextView found in the given view and
 * clears it again on unbind. The target is set to null on the first unbind, so a second call
 * throws instead of clearing anything twice.
 */
package com.eldalor.siheyi.jinrirong.fragment.ahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class HomePage7Fragment_ViewBinding implements Unbinder {
  private HomePage7Fragment target;

  @UiThread
  public HomePage7Fragment_ViewBinding(HomePage7Fragment target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage7Fragment target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
  }
}
