/*
 * Connects AlterRemarkAct's editNickName field to the edit_nick_name view and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AlterRemarkAct_ViewBinding implements Unbinder {
  private AlterRemarkAct target;

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterRemarkAct target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
