package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Binds each view by id. Every field is required, so a missing view or a wrong type throws during
 * bind.
 */
public class AddressBookAct_ViewBinding implements Unbinder {
    private AddressBookAct target;

    @UiThread
    public AddressBookAct_ViewBinding(AddressBookAct target) {
        // Without an explicit source, the window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressBookAct_ViewBinding(AddressBookAct target, View source) {
        this.target = target;
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.flParentRecyclerContent = Utils.findRequiredViewAsType(source, R.id.fl_parent_recyclerContent, "field 'flParentRecyclerContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookAct target = this.target;
        // Unbinding is single-use; a second call throws. The fields are nulled so the views can be
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewContent = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.flParentRecyclerContent = null;
    }
}
