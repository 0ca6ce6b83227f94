/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 * Told when the conversation screen enters or leaves its multi-select ("more") mode.
 */
package io.rong.imkit.actions;

public interface OnMoreActionStateListener {
    void onShownMoreActionLayout();

    void onHiddenMoreActionLayout();
}
