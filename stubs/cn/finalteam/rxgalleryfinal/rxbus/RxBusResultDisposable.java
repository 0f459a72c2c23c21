// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only.
package cn.finalteam.rxgalleryfinal.rxbus;

/**
 * A subscriber to the gallery's events.
 */
public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;
}
