// A small working stand-in for the ConvenientBanner library (not served by any registry here),
// not the library's code: called members only.
package com.bigkoo.convenientbanner.listener;

/**
 * A tap on a banner page, with the page's position in the list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
