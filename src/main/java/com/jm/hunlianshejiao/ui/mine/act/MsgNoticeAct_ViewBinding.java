/*
 * Binds MsgNoticeAct's sbSwitch field to its view for ButterKnife and clears it again on unbind.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.SwitchButton;
import com.jm.hunlianshejiao.R;

public class MsgNoticeAct_ViewBinding implements Unbinder {
    private MsgNoticeAct target;

    @UiThread
    public MsgNoticeAct_ViewBinding(MsgNoticeAct target) {
        // Looks views up from the activity's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgNoticeAct_ViewBinding(MsgNoticeAct target, View source) {
        this.target = target;

        target.sbSwitch = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'sbSwitch'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgNoticeAct target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbSwitch = null;
    }
}
