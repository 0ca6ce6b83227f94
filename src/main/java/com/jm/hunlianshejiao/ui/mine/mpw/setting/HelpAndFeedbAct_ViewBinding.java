/*
 * ButterKnife view binding for HelpAndFeedbAct: the constructor looks up the problem field, the
 * contact field and the feedback button in the given view, which defaults to the window's decor
 * view, and stores them on the activity. unbind() nulls those fields and drops the target, so it
 * can run only once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class HelpAndFeedbAct_ViewBinding implements Unbinder {
    private HelpAndFeedbAct target;

    @UiThread
    public HelpAndFeedbAct_ViewBinding(HelpAndFeedbAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAndFeedbAct_ViewBinding(HelpAndFeedbAct target, View source) {
        this.target = target;

        target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.btnFeedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpAndFeedbAct target = this.target;
        // A second unbind() finds the target already null and throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etProblem = null;
        target.etContact = null;
        target.btnFeedback = null;
    }
}
