/*
 * Connects UpdatePswAct's three password fields to the views with the matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * unbind can be called only once; a second call throws IllegalStateException.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class UpdatePswAct_ViewBinding implements Unbinder {
  private UpdatePswAct target;

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target) {
    // Uses the whole window's decor view as the root when looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target, View source) {
    this.target = target;

    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePswAct target = this.target;
    // target is cleared on the first call, so any later call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbind.
    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;
  }
}
