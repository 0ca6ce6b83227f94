/*
 * Single-method callback that receives a password string through onFinish.
 */
package com.jm.hunlianshejiao.widget.paywindow;

public interface OnPasswordFinishedListener {
    void onFinish(String password);
}
