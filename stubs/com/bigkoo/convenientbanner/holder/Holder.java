// A small working stand-in for the ConvenientBanner library (not served by any registry here),
// not the library's code: called members only.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: makes its view, then shows the page's item in it.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
