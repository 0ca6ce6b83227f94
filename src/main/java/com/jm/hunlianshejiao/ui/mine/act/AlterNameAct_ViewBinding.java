/*
 * Binds AlterNameAct's editNickName field to the EditText with id edit_nick_name, found in the
 * activity's decor view or in a given root view, and nulls that field again on unbind.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AlterNameAct_ViewBinding implements Unbinder {
    private AlterNameAct target;

    @UiThread
    public AlterNameAct_ViewBinding(AlterNameAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlterNameAct_ViewBinding(AlterNameAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not an EditText.
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlterNameAct target = this.target;
        // unbind works once only; target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editNickName = null;
    }
}
