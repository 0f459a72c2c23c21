// A small working stand-in for the ConvenientBanner library (not served by any registry here),
// not the library's code: called members only.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder for each page of the banner.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
