/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
