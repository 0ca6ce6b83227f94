/*
 * ButterKnife binding for MyFollowAct. It finds the required RecyclerView in the given root view,
 * which defaults to the window's decor view. unbind later clears that field.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class MyFollowAct_ViewBinding implements Unbinder {
    private MyFollowAct target;

    @UiThread
    public MyFollowAct_ViewBinding(MyFollowAct target) {
        // Binds against the activity's whole window when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowAct_ViewBinding(MyFollowAct target, View source) {
        this.target = target;

        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewContent = null;
    }
}
